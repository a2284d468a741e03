/*
 * Runs on the UI thread when ChatDetailsActivity2 cannot reach an agent. It hides the chat area
 * and, unless the activity is finishing, shows a dialog with the agent-unavailable message. The
 * dialog's positive button hands off to Activity2CancelClick and its negative button to
 * SocketCloseClickListener.
 */
package app.chat.listeners;

import android.widget.LinearLayout;

import app.util.AppUtils;

import com.shop.ini.R;
import com.shop.ini.chat.ChatDetailsActivity2;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class ConnectionFailedDialogRunnable implements Runnable {
    public final ChatDetailsActivity2 activity;

    public ConnectionFailedDialogRunnable(ChatDetailsActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ChatDetailsActivity2 this0 = this.activity;
        ChatDetailsActivity2.Companion companion = ChatDetailsActivity2.Companion;
        Intrinsics.checkNotNullParameter(this0, "this$0");
        ((LinearLayout) this0.findCachedView(R.id.linearChat)).setVisibility(View.GONE);
        // A dialog cannot be shown for a finishing activity, so it is skipped then. The chat area
        // stays hidden either way.
        if (!this0.isFinishing()) {
            // A theme argument of 0 leaves the dialog on the activity's default Material alert
            // dialog theme.
            MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(this0, 0);
            String str = this0.getResources().getString(R.string.agennotavailable);
            materialAlertDialogBuilder.setMessage(str);
            materialAlertDialogBuilder.setPositiveButton(this0.getString(R.string.tryagain), new Activity2CancelClick(this0));
            materialAlertDialogBuilder.setNegativeButton(this0.getString(R.string.exit1), new SocketCloseClickListener(this0));
            materialAlertDialogBuilder.show();
            // The keyboard is hidden only inside this branch, so a finishing activity keeps its
            // current keyboard state.
            AppUtils.helpers.hideKeyboard(this0);
        }
    }
}
