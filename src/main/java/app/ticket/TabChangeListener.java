/*
 * Tab listener for the ticket list screen that reloads content for whichever tab becomes current.
 */
package app.ticket;

import android.widget.TabHost;

import com.shop.ini.ticket.TicketListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TabChangeListener implements TabHost.OnTabChangeListener {
    public final TicketListActivity activity;

    public TabChangeListener(TicketListActivity ticketListActivity) {
        this.activity = ticketListActivity;
    }

    @Override
    public final void onTabChanged(String tabId) {
        TicketListActivity activity = this.activity;
        kotlin.reflect.KProperty<Object>[] properties = TicketListActivity.delegateProperties;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(tabId, "tabId");
        // The tab id is the tag the tab was registered with, and it goes unchanged to reloadTab,
        // so reloadTab must recognise those same tags.
        activity.reloadTab(tabId);
    }
}
