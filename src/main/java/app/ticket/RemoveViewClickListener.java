/*
 * Click handler that removes one product-link row from the add-ticket form. It lowers the
 * activity's link count and detaches the row view that was captured when the handler was created,
 * so the count and the rows in the container change together.
 */
package app.ticket;

import android.view.View;
import android.widget.LinearLayout;

import com.shop.ini.ticket.TicketAddActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveViewClickListener implements View.OnClickListener {

    public final TicketAddActivity activity;
    public final View view;

    public RemoveViewClickListener(TicketAddActivity ticketAddActivity, View view) {
        this.activity = ticketAddActivity;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        TicketAddActivity activity = this.activity;
        View removedView = this.view;
        kotlin.reflect.KProperty<Object>[] properties = TicketAddActivity.propertyRefs;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.linkCount--;
        LinearLayout linearLayout = activity.productLinkContainer;
        Intrinsics.checkNotNull(linearLayout);
        linearLayout.indexOfChild(removedView);
        LinearLayout linearLayout2 = activity.productLinkContainer;
        Intrinsics.checkNotNull(linearLayout2);
        // The row removed is the captured view, not the view passed to onClick.
        linearLayout2.removeView(removedView);
    }
}
