/*
 * UI-thread task that records that no agent is available and updates ChatDetailsActivityFinal to
 * match. It writes the shared PreferenceUtility flags, copies chatOngoing into chatStarted,
 * refreshes the options menu and hides the input area. If the activity is still alive, it also
 * shows a dialog with a single Exit button and stops the chat service. FinalActivityPostAgentTask
 * posts it from a socket event, and Exit is handled by FinalActivityEndChatClick.
 */
package app.chat.listeners;

import android.widget.LinearLayout;

import com.shop.ini.R;
import com.shop.ini.chat.ChatDetailsActivityFinal;

import app.util.AppUtils;
import app.util.PreferenceUtility;
import android.view.View;

public final class FinalActivityAgentUnavailableTask implements Runnable {

    public final ChatDetailsActivityFinal activity;

    public FinalActivityAgentUnavailableTask(ChatDetailsActivityFinal chatDetailsActivityFinal) {
        this.activity = chatDetailsActivityFinal;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ChatDetailsActivityFinal chatDetailsActivityFinal = this.activity;
        ChatDetailsActivityFinal.Companion companion = ChatDetailsActivityFinal.companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatDetailsActivityFinal, "this$0");
        // After these three writes, agentUnavailable is the only one of the three static flags
        // that is true.
        PreferenceUtility.agentConnected = false;
        PreferenceUtility.agentUnavailable = true;
        PreferenceUtility.waitingForAgent = false;
        // The two checks together copy chatOngoing into chatStarted: false gives false and true
        // gives true.
        if (!PreferenceUtility.chatOngoing) {
            ChatDetailsActivityFinal.chatStarted = false;
        }
        if (PreferenceUtility.chatOngoing) {
            ChatDetailsActivityFinal.chatStarted = true;
        }
        // Called after chatStarted is updated, so the rebuilt menu sees the new value.
        chatDetailsActivityFinal.invalidateOptionsMenu();
        ((LinearLayout) chatDetailsActivityFinal.findCachedView(R.id.linearChat)).setVisibility(View.GONE);
        // For a finishing activity the dialog and the service stop are both skipped; the flags
        // above are still written.
        if (!chatDetailsActivityFinal.isFinishing()) {
            com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(chatDetailsActivityFinal, 0);
            builder.setMessage(chatDetailsActivityFinal.getResources().getString(R.string.agennotavailable));
            builder.setNegativeButton(chatDetailsActivityFinal.getString(R.string.exit1), new FinalActivityEndChatClick(chatDetailsActivityFinal));
            builder.show();
            AppUtils.helpers.stopChatService(chatDetailsActivityFinal);
        }
    }
}
