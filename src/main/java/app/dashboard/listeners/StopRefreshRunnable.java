/*
 * Runnable that stops the fragment's pull-to-refresh spinner when it runs.
 */
package app.dashboard.listeners;

import kotlin.jvm.internal.Intrinsics;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.shop.ini.fragments.home.DashboardTestFragment;

public final class StopRefreshRunnable implements Runnable {
    public final DashboardTestFragment fragment;

    @Override
    public final void run() {
        DashboardTestFragment dashboardTestFragment = this.fragment;
        Intrinsics.checkNotNullParameter(dashboardTestFragment, "this$0");
        SwipeRefreshLayout swipeRefreshLayout = dashboardTestFragment.swipeContainer;
        // swipeContainer is a late-set field; running this before the fragment assigns it throws
        // UninitializedPropertyAccessException.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("swipe_container");
            throw null;
        }
    }

    public StopRefreshRunnable(DashboardTestFragment dashboardTestFragment) {
        this.fragment = dashboardTestFragment;
    }
}
