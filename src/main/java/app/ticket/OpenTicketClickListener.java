/*
 * Click handler for one ticket card in the list: it opens the details screen for that ticket and
 * passes the ticket id and a closed flag as intent extras. The adapter supplies the host activity,
 * which must be the ticket list screen or the cast fails.
 */
package app.ticket;

import android.content.Intent;
import android.view.View;

import com.shop.ini.ticket.TicketDetailsActivity;
import com.shop.ini.ticket.TicketListActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class OpenTicketClickListener implements View.OnClickListener {

    public final TicketCard card;
    public final TicketListAdapter adapter;

    public OpenTicketClickListener(TicketCard ticketCard, TicketListAdapter ticketListAdapter) {
        this.card = ticketCard;
        this.adapter = ticketListAdapter;
    }

    @Override
    public final void onClick(View view) {
        TicketCard ticketCard = this.card;
        TicketListAdapter ticketListAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(ticketCard, "$card");
        Intrinsics.checkNotNullParameter(ticketListAdapter, "this$0");
        // Case-insensitive comparison of the status with "0"
        boolean closed = kotlin.text.StringsKt.equals(ticketCard.status, "0", true);
        TicketListActivity ticketListActivity = (TicketListActivity) ticketListAdapter.activity;
        String ticketId = ticketCard.id;
        Objects.requireNonNull(ticketListActivity);
        Intent intent = new Intent(ticketListActivity, TicketDetailsActivity.class);
        intent.putExtra("param_id", ticketId);
        // The flag is true only when the status equals "0", ignoring case; any other status,
        // including an empty one, opens the ticket as not closed.
        intent.putExtra("closed", closed);
        ticketListActivity.startActivity(intent);
    }
}
