/*
 * Handles a failed support connection on the new chat screen. It clears the static chatActive
 * flag, refreshes the menu and hides the input row. If the activity is not finishing, it shows a
 * dialog whose retry button restarts the screen through ChatNewRetryListener and whose exit button
 * goes through DisconnectConfirmClickListener.
 */
package app.chat.listeners;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.shop.ini.R;
import com.shop.ini.chat.ChatDetailsActivityNew;

import app.util.AppUtils;

public final class ChatNewFailureDialogTask implements Runnable {
    public final ChatDetailsActivityNew activity;

    public ChatNewFailureDialogTask(ChatDetailsActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ChatDetailsActivityNew activity = this.activity;
        ChatDetailsActivityNew.chatActive = false;
        activity.invalidateOptionsMenu();
        ((LinearLayout) activity.getCachedView(R.id.linearChat)).setVisibility(View.GONE);
        if (!activity.isFinishing()) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, 0);
            builder.setTitle(activity.getString(R.string.sorry));
            builder.setMessage(activity.getResources().getString(R.string.unablecnnctspprt));
            builder.setPositiveButton(activity.getString(R.string.tryagain), new ChatNewRetryListener(activity));
            builder.setNegativeButton(activity.getString(R.string.exit1), new DisconnectConfirmClickListener(activity));
            builder.show();
            // The chat service is stopped only inside this branch, so when the activity is already
            // finishing this task leaves the service running.
            AppUtils.helpers.stopChatService(activity);
        }
    }
}
