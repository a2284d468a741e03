/*
 * Click handler for the add-ticket screen's back control: it passes the press to the activity's
 * back-press dispatcher, so any registered back callbacks get to handle it before the default
 * behaviour closes the screen.
 */
package app.ticket;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.shop.ini.ticket.TicketAddActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AddTicketBackClickListener implements View.OnClickListener {

    public final TicketAddActivity activity;

    public AddTicketBackClickListener(TicketAddActivity ticketAddActivity) {
        this.activity = ticketAddActivity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity activity = this.activity;
        kotlin.reflect.KProperty<Object>[] properties = TicketAddActivity.propertyRefs;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
