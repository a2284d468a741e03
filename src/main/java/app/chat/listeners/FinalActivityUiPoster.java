package app.chat.listeners;

import com.shop.ini.chat.ChatDetailsActivityFinal;

/**
 * Socket event callback that ignores its arguments. It posts a ConnectionFailedRunnable to the UI
 * thread, because views may only be changed there.
 */
public final class FinalActivityUiPoster implements io.socket.emitter.Emitter.Listener {

    public final ChatDetailsActivityFinal activity;

    public FinalActivityUiPoster(ChatDetailsActivityFinal chatDetailsActivityFinal) {
        this.activity = chatDetailsActivityFinal;
    }

    @Override // io.socket.emitter.Emitter.Listener
    public final void call(Object[] args) {
        ChatDetailsActivityFinal chatDetailsActivityFinal = this.activity;
        ChatDetailsActivityFinal.Companion companion = ChatDetailsActivityFinal.companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatDetailsActivityFinal, "this$0");
        try {
            chatDetailsActivityFinal.runOnUiThread(new ConnectionFailedRunnable(chatDetailsActivityFinal));
        } catch (Exception e) {
            e.printStackTrace();
            e.toString();
        }
    }
}
