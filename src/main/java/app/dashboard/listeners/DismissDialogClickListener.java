/*
 * Click handler that closes the fragment's order-not-received dialog if it exists and is showing;
 * at any other time a click does nothing.
 */
package app.dashboard.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.view.View;

import com.shop.ini.fragments.home.DashboardTestFragment;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final DashboardTestFragment fragment;

    @Override
    public final void onClick(View view) {
        DashboardTestFragment dashboardTestFragment = this.fragment;
        DashboardTestFragment.Companion companion = DashboardTestFragment.Companion;
        Intrinsics.checkNotNullParameter(dashboardTestFragment, "this$0");
        // The dialog field stays null until the fragment builds the dialog, so it is checked
        // before isShowing is called, and dismiss runs only while the dialog is on screen.
        if (dashboardTestFragment.orderNotReceivedDialog != null) {
            Dialog orderNotReceivedDialog = dashboardTestFragment.orderNotReceivedDialog;
            Intrinsics.checkNotNull(orderNotReceivedDialog);
            if (orderNotReceivedDialog.isShowing()) {
                Dialog orderNotReceivedDialog2 = dashboardTestFragment.orderNotReceivedDialog;
                Intrinsics.checkNotNull(orderNotReceivedDialog2);
                orderNotReceivedDialog2.dismiss();
            }
        }
    }

    /**
     * The fragment is not checked here; a null fragment fails on the first click instead.
     */
    public DismissDialogClickListener(DashboardTestFragment dashboardTestFragment) {
        this.fragment = dashboardTestFragment;
    }
}
