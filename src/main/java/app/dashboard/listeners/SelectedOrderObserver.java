package app.dashboard.listeners;

import com.shop.ini.fragments.home.DashboardTestFragment;

/**
 * Reacts to a new not-received order id by loading that order's details.
 */
public final class SelectedOrderObserver implements i.q.q_2 {
    public final DashboardTestFragment fragment;

    @Override
    public final void a(Object obj) {
        DashboardTestFragment dashboardTestFragment = this.fragment;
        DashboardTestFragment.Companion companion = DashboardTestFragment.Companion;
        r.s.c.j_2.f(dashboardTestFragment, "this$0");
        r.s.c.j_2.e(obj, "it");
        // The id is stored on the fragment before the fetch, so later code reads the same id the
        // request used.
        dashboardTestFragment.orderNotRevId = (String) obj;
        dashboardTestFragment.fetchNotReceivedOrderDetails(dashboardTestFragment.orderNotRevId);
    }

    public SelectedOrderObserver(DashboardTestFragment dashboardTestFragment) {
        this.fragment = dashboardTestFragment;
    }
}
