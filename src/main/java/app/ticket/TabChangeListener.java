package app.ticket;

import android.widget.TabHost;

import com.shop.ini.ticket.TicketListActivity;

import r.s.c.j_2;

public final class TabChangeListener implements TabHost.OnTabChangeListener {
    public final TicketListActivity activity;

    public TabChangeListener(TicketListActivity ticketListActivity) {
        this.activity = ticketListActivity;
    }

    @Override
    public final void onTabChanged(String tabId) {
        TicketListActivity activity = this.activity;
        r.v.g_2<Object>[] properties = TicketListActivity.delegateProperties;
        j_2.f(activity, "this$0");
        j_2.e(tabId, "tabId");
        // The tab id is passed unchanged to loadTickets, so every tab change starts a new load.
        activity.loadTickets(tabId);
    }
}
