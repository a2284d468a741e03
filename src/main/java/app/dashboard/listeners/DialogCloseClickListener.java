/*
 * Click handler that dismisses the fragment's review dialog if it has been created and is
 * currently showing; otherwise the click has no effect.
 */
package app.dashboard.listeners;

import android.app.Dialog;
import android.view.View;

import com.shop.ini.fragments.home.DashboardTestFragment;

public final class DialogCloseClickListener implements View.OnClickListener {
    public final DashboardTestFragment fragment;

    public DialogCloseClickListener(DashboardTestFragment dashboardTestFragment) {
        this.fragment = dashboardTestFragment;
    }

    @Override
    public final void onClick(View it) {
        DashboardTestFragment dashboardTestFragment = this.fragment;
        // Looked up on every click rather than at construction, so the handler follows whichever
        // review dialog the fragment holds at that moment.
        if (dashboardTestFragment.reviewDialog != null) {
            Dialog dialog = dashboardTestFragment.reviewDialog;
            if (dialog.isShowing()) {
                Dialog dialog2 = dashboardTestFragment.reviewDialog;
                dialog2.dismiss();
            }
        }
    }
}
