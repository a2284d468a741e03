/*
 * Observer that takes each emitted order review id, stores it on the fragment as orderRevId and
 * then asks the fragment to fetch that order's details.
 */
package app.dashboard.listeners;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import com.shop.ini.fragments.home.DashboardTestFragment;

public final class OrderIdObserver implements Observer {
    public final DashboardTestFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        DashboardTestFragment dashboardTestFragment = this.fragment;
        DashboardTestFragment.Companion companion = DashboardTestFragment.Companion;
        Intrinsics.checkNotNullParameter(dashboardTestFragment, "this$0");
        // A null value fails this check and a non-String fails the cast, both before the stored id
        // changes.
        Intrinsics.checkNotNullExpressionValue(obj, "it");
        dashboardTestFragment.orderRevId = (String) obj;
        dashboardTestFragment.fetchRevOrderDetails(dashboardTestFragment.orderRevId);
    }

    public OrderIdObserver(DashboardTestFragment dashboardTestFragment) {
        this.fragment = dashboardTestFragment;
    }
}
