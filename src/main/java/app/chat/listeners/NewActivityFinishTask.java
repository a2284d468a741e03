/*
 * Socket.IO listener that ignores its arguments and posts ChatNewConnectionCheckTask to the UI
 * thread of ChatDetailsActivityNew.
 */
package app.chat.listeners;

import com.shop.ini.chat.ChatDetailsActivityNew;

public final class NewActivityFinishTask implements io.socket.emitter.Emitter.Listener {

    public final ChatDetailsActivityNew activity;

    public NewActivityFinishTask(ChatDetailsActivityNew chatDetailsActivityNew) {
        this.activity = chatDetailsActivityNew;
    }

    @Override // io.socket.emitter.Emitter.Listener
    public final void call(Object[] args) {
        ChatDetailsActivityNew chatDetailsActivityNew = this.activity;
        ChatDetailsActivityNew.Companion companion = ChatDetailsActivityNew.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatDetailsActivityNew, "this$0");
        // There is no try/catch here, so an exception from runOnUiThread propagates to the socket
        // emitter.
        chatDetailsActivityNew.runOnUiThread(new ChatNewConnectionCheckTask(chatDetailsActivityNew));
    }
}
