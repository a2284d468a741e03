package app.ticket;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.shop.ini.ticket.TicketAddActivity;
import com.shop.ini.ticket.TicketListActivity;

import r.s.c.j_2;

public final class OpenAddTicketClickListener implements View.OnClickListener {

    public final TicketListActivity activity;

    public OpenAddTicketClickListener(TicketListActivity ticketListActivity) {
        this.activity = ticketListActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        r.v.g_2<Object>[] properties = TicketListActivity.delegateProperties;
        j_2.f(activity, "this$0");
        // Starts TicketAddActivity with no extras. The list activity is not finished and stays
        // underneath.
        activity.startActivity(new Intent(activity, TicketAddActivity.class));
    }
}
