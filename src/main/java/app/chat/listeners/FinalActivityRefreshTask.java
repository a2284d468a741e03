/*
 * Runnable that restarts the chat by calling restartChat on the ChatDetailsActivityFinal it holds.
 * run does no posting itself, so the thread is chosen by whoever schedules it.
 */
package app.chat.listeners;

import com.shop.ini.chat.ChatDetailsActivityFinal;

public final class FinalActivityRefreshTask implements Runnable {

    public final ChatDetailsActivityFinal activity;

    public FinalActivityRefreshTask(ChatDetailsActivityFinal chatDetailsActivityFinal) {
        this.activity = chatDetailsActivityFinal;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ChatDetailsActivityFinal chatDetailsActivityFinal = this.activity;
        ChatDetailsActivityFinal.Companion companion = ChatDetailsActivityFinal.companion;
        // Throws before restartChat if the stored activity is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatDetailsActivityFinal, "this$0");
        chatDetailsActivityFinal.restartChat();
    }
}
