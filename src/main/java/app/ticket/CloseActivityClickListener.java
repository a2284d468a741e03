/*
 * Click handler that closes the ticket details screen by calling finish() on its activity
 * directly, so callbacks registered on the back-press dispatcher are not consulted, unlike the
 * back buttons on the list and add screens.
 */
package app.ticket;

import android.app.Activity;
import android.view.View;

import com.shop.ini.ticket.TicketDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CloseActivityClickListener implements View.OnClickListener {

    public final TicketDetailsActivity activity;

    public CloseActivityClickListener(TicketDetailsActivity ticketDetailsActivity) {
        this.activity = ticketDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        kotlin.reflect.KProperty<Object>[] properties = TicketDetailsActivity.propertyRefs;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
