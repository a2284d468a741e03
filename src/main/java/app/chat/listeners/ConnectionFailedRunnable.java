/*
 * Handles a failed support connection in the final chat screen. It clears PreferenceUtility's
 * shared isOnline and isOffline flags, sets connectionError and hides the input row. Unless the
 * activity is finishing, it shows a dialog that back presses and outside taps cannot dismiss. The
 * dialog offers a retry through ChatRestartClickListener or an exit through
 * StopServiceClickListener.
 */
package app.chat.listeners;

import com.shop.ini.R;
import com.shop.ini.chat.ChatDetailsActivityFinal;
import android.view.View;

public final class ConnectionFailedRunnable implements java.lang.Runnable {

    public final ChatDetailsActivityFinal activity;

    public ConnectionFailedRunnable(ChatDetailsActivityFinal $activity) {
        super();
        this.activity = $activity;
    }

    @Override
    public final void run() {
        ChatDetailsActivityFinal activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        app.util.PreferenceUtility.isOnline = false;
        app.util.PreferenceUtility.isOffline = false;
        app.util.PreferenceUtility.connectionError = true;
        ((android.widget.LinearLayout) activity.findCachedView(R.id.linearChat)).setVisibility(View.GONE);
        if (!activity.isFinishing()) {
            com.google.android.material.dialog.MaterialAlertDialogBuilder dialog = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity, 0);
            dialog.setTitle(activity.getString(R.string.sorry));
            dialog.setMessage(activity.getResources().getString(R.string.unablecnnctspprt));
            dialog.setCancelable(false);
            dialog.setPositiveButton(activity.getString(R.string.tryagain),
                            new ChatRestartClickListener(activity));
            dialog.setNegativeButton(activity.getString(R.string.exit1),
                            new StopServiceClickListener(activity));
            dialog.show();
            // The chat service is stopped only on the path that shows the dialog. While the
            // activity is finishing, the flags and the hidden row are the only effects.
            app.util.AppUtils.helpers.stopChatService(activity);
        }
    }
}
