/*
 * Click handler on the ticket list screen that launches the add-ticket screen with an explicit
 * intent and no extras. The list activity is not finished, so it stays on the back stack and
 * leaving the add screen returns to the list.
 */
package app.ticket;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.shop.ini.ticket.TicketAddActivity;
import com.shop.ini.ticket.TicketListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenAddTicketClickListener implements View.OnClickListener {

    public final TicketListActivity activity;

    public OpenAddTicketClickListener(TicketListActivity ticketListActivity) {
        this.activity = ticketListActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        kotlin.reflect.KProperty<Object>[] properties = TicketListActivity.delegateProperties;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.startActivity(new Intent(activity, TicketAddActivity.class));
    }
}
