/*
 * Socket.IO listener that ignores its arguments and posts FinalActivityAgentUnavailableTask to the
 * UI thread. There, the agent-unavailable flags, menu and dialog are updated.
 */
package app.chat.listeners;

import com.shop.ini.chat.ChatDetailsActivityFinal;

public final class FinalActivityPostAgentTask implements io.socket.emitter.Emitter.Listener {

    public final ChatDetailsActivityFinal activity;

    public FinalActivityPostAgentTask(ChatDetailsActivityFinal chatDetailsActivityFinal) {
        this.activity = chatDetailsActivityFinal;
    }

    @Override // io.socket.emitter.Emitter.Listener
    public final void call(Object[] args) {
        ChatDetailsActivityFinal chatDetailsActivityFinal = this.activity;
        ChatDetailsActivityFinal.Companion companion = ChatDetailsActivityFinal.companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatDetailsActivityFinal, "this$0");
        try {
            chatDetailsActivityFinal.runOnUiThread(new FinalActivityAgentUnavailableTask(chatDetailsActivityFinal));
        } catch (Exception e) {
            e.printStackTrace();
            e.toString();
        }
    }
}
