/*
 * Shows a titled dialog on the final chat screen saying no agent is available, with an OK button
 * handled by a shared listener. It changes no flags, views or services.
 */
package app.chat.listeners;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.shop.ini.R;
import com.shop.ini.chat.ChatDetailsActivityFinal;

/**
 * Tells the user no agent is available; like the other screen, this task checks whether
 * the activity is finishing.
 */
public final class ChatUnavailableTask implements Runnable {
    public final ChatDetailsActivityFinal activity;

    public ChatUnavailableTask(ChatDetailsActivityFinal activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ChatDetailsActivityFinal activity = this.activity;
        // isDestroyed is checked as well as isFinishing, because a destroyed activity has no
        // window for the dialog to attach to.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, 0);
        builder.setTitle(activity.getString(R.string.sorry));
        builder.setMessage(activity.getResources().getString(R.string.agennotavailable));
        builder.setPositiveButton(activity.getString(R.string.ok), ChatActivityNoOpDialogListener.INSTANCE);
        builder.show();
    }
}
