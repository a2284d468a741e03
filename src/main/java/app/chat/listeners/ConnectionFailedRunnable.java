package app.chat.listeners;

import com.shop.ini.R;
import com.shop.ini.chat.ChatDetailsActivityFinal;

/**
 * Puts the chat into the connection-error state and offers a retry or exit dialog.
 */
public final class ConnectionFailedRunnable implements java.lang.Runnable {

    public final ChatDetailsActivityFinal activity;

    public ConnectionFailedRunnable(ChatDetailsActivityFinal $activity) {
        super();
        this.activity = $activity;
    }

    @Override
    public final void run() {
        ChatDetailsActivityFinal activity = this.activity;
        ChatDetailsActivityFinal.Companion unused = ChatDetailsActivityFinal.companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // isOnline and isOffline are both false and only connectionError is true, which marks a
        // failed connection rather than a known online or offline state.
        app.util.PreferenceUtility.isOnline = false;
        app.util.PreferenceUtility.isOffline = false;
        app.util.PreferenceUtility.connectionError = true;
        ((android.widget.LinearLayout) activity.findCachedView(R.id.linearChat)).setVisibility(8);
        // Android refuses to show a dialog for a finishing activity, so the dialog and error are
        // skipped then.
        if (!activity.isFinishing()) {
            com.google.android.material.dialog.MaterialAlertDialogBuilder dialog = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity, 0);
            dialog.a_4.e = activity.getString(R.string.sorry);
            dialog.a_4.g = activity.getResources().getString(R.string.unablecnnctspprt);
            dialog.a_4.l = false;
            dialog.h(activity.getString(R.string.tryagain),
                            new ChatRestartClickListener(activity));
            dialog.g(activity.getString(R.string.exit1),
                            new StopServiceClickListener(activity));
            dialog.f();
            app.util.AppUtils.helpers.showError(activity);
        }
    }
}
