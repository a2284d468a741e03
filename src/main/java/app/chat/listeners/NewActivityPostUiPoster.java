/*
 * Socket.IO listener that ignores its arguments and posts ChatNewFailureDialogTask to the UI
 * thread of ChatDetailsActivityNew. The failure UI is therefore built on the main thread, not on
 * the socket's event thread.
 */
package app.chat.listeners;

import com.shop.ini.chat.ChatDetailsActivityNew;

public final class NewActivityPostUiPoster implements io.socket.emitter.Emitter.Listener {

    public final ChatDetailsActivityNew activity;

    public NewActivityPostUiPoster(ChatDetailsActivityNew chatDetailsActivityNew) {
        this.activity = chatDetailsActivityNew;
    }

    @Override // io.socket.emitter.Emitter.Listener
    public final void call(Object[] args) {
        ChatDetailsActivityNew chatDetailsActivityNew = this.activity;
        ChatDetailsActivityNew.Companion companion = ChatDetailsActivityNew.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatDetailsActivityNew, "this$0");
        try {
            chatDetailsActivityNew.runOnUiThread(new ChatNewFailureDialogTask(chatDetailsActivityNew));
        } catch (Exception e) {
            // An Exception while posting is printed and swallowed, so the emitter does not see it.
            e.printStackTrace();
            e.toString();
        }
    }
}
