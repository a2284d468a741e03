package app.ticket;

import android.widget.TabHost;

import com.shop.ini.ticket.TicketListActivity;

import r.s.c.j_2;

public final class TabSelectRunnable implements Runnable {

    public final TicketListActivity activity;

    public TabSelectRunnable(TicketListActivity ticketListActivity) {
        this.activity = ticketListActivity;
    }

    @Override
    public final void run() {
        TicketListActivity activity = this.activity;
        r.v.g_2<Object>[] properties = TicketListActivity.delegateProperties;
        j_2.f(activity, "this$0");
        // Passes an empty tab id, where TabChangeListener passes the selected tab's id. Tab 0 is
        // selected only after the load has started.
        activity.loadTickets("");
        TabHost tabHost = activity.tabHost;
        j_2.c(tabHost);
        tabHost.setCurrentTab(0);
    }
}
