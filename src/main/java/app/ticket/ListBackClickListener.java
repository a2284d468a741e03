/*
 * Click handler for the ticket list screen's back control: it forwards the press to the activity's
 * back-press dispatcher, so registered callbacks get the first chance to handle it before the
 * default behaviour closes the screen.
 */
package app.ticket;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.shop.ini.ticket.TicketListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ListBackClickListener implements View.OnClickListener {

    public final TicketListActivity activity;

    public ListBackClickListener(TicketListActivity ticketListActivity) {
        this.activity = ticketListActivity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity activity = this.activity;
        kotlin.reflect.KProperty<Object>[] properties = TicketListActivity.delegateProperties;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
