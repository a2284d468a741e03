/*
 * Deferred task for the ticket list screen that reloads with an empty tab id and then makes the
 * first tab current.
 */
package app.ticket;

import android.widget.TabHost;

import com.shop.ini.ticket.TicketListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TabSelectRunnable implements Runnable {

    public final TicketListActivity activity;

    public TabSelectRunnable(TicketListActivity ticketListActivity) {
        this.activity = ticketListActivity;
    }

    @Override
    public final void run() {
        TicketListActivity activity = this.activity;
        kotlin.reflect.KProperty<Object>[] properties = TicketListActivity.delegateProperties;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The reload with an empty id runs first; setCurrentTab then notifies any registered
        // tab-change listener only if the current tab actually changes.
        activity.reloadTab("");
        TabHost tabHost = activity.tabHost;
        Intrinsics.checkNotNull(tabHost);
        tabHost.setCurrentTab(0);
    }
}
