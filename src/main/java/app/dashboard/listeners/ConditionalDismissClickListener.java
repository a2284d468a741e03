/*
 * Click handler that closes the fragment's order-not-received dialog when it exists and is
 * showing; a click with no dialog, or with a hidden one, does nothing.
 */
package app.dashboard.listeners;

import android.app.Dialog;
import android.view.View;

import com.shop.ini.fragments.home.DashboardTestFragment;

public final class ConditionalDismissClickListener implements View.OnClickListener {
    public final DashboardTestFragment fragment;

    public ConditionalDismissClickListener(DashboardTestFragment dashboardTestFragment) {
        this.fragment = dashboardTestFragment;
    }

    @Override
    public final void onClick(View it) {
        DashboardTestFragment dashboardTestFragment = this.fragment;
        // The dialog is read from the fragment on each click, so a dialog created after this
        // listener was built is still found.
        if (dashboardTestFragment.orderNotReceivedDialog != null) {
            Dialog dialog = dashboardTestFragment.orderNotReceivedDialog;
            if (dialog.isShowing()) {
                Dialog dialog2 = dashboardTestFragment.orderNotReceivedDialog;
                dialog2.dismiss();
            }
        }
    }
}
