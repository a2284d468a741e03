/*
 * Handles a failed support connection for ChatDetailsActivity2: it hides the chat input area and
 * then, unless the activity is finishing, shows a sorry dialog with try again and exit buttons and
 * hides the keyboard. It changes views, so it must run on the UI thread.
 */
package app.chat.listeners;

import android.view.View;
import android.widget.LinearLayout;

import app.util.AppUtils;

import com.shop.ini.R;
import com.shop.ini.chat.ChatDetailsActivity2;

public final class ChatActivity2ConnectionErrorTask implements Runnable {
    public final ChatDetailsActivity2 activity;

    @Override
    public final void run() {
        ((LinearLayout) activity.findCachedView(R.id.linearChat)).setVisibility(View.GONE);
        // A dialog on a finishing activity has no window to attach to, so that step is skipped;
        // the input area is hidden either way.
        if (!activity.isFinishing()) {
            com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity, 0);
            builder.setTitle(activity.getString(R.string.sorry));
            builder.setMessage(activity.getResources().getString(R.string.unablecnnctspprt));
            // Try again goes to Activity2DismissClick and exit to Activity2LogoutClick, both bound
            // to this same activity.
            builder.setPositiveButton(activity.getString(R.string.tryagain), new Activity2DismissClick(activity));
            builder.setNegativeButton(activity.getString(R.string.exit1), new Activity2LogoutClick(activity));
            builder.show();

            AppUtils.helpers.hideKeyboard(activity);
        }
    }

    public ChatActivity2ConnectionErrorTask(ChatDetailsActivity2 activity) {
        this.activity = activity;
    }
}
