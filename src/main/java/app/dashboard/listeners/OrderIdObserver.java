package app.dashboard.listeners;

import com.shop.ini.fragments.home.DashboardTestFragment;

public final class OrderIdObserver implements i.q.q_2 {
    public final DashboardTestFragment fragment;

    @Override
    public final void a(Object obj) {
        DashboardTestFragment dashboardTestFragment = this.fragment;
        DashboardTestFragment.Companion companion = DashboardTestFragment.Companion;
        r.s.c.j_2.f(dashboardTestFragment, "this$0");
        r.s.c.j_2.e(obj, "it");
        // Stores the emitted review id on the fragment, then fetches that order's details with the
        // same id.
        dashboardTestFragment.orderRevId = (String) obj;
        dashboardTestFragment.fetchRevOrderDetails(dashboardTestFragment.orderRevId);
    }

    public OrderIdObserver(DashboardTestFragment dashboardTestFragment) {
        this.fragment = dashboardTestFragment;
    }
}
