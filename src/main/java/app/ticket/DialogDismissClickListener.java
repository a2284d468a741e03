/*
 * Click handler for a dialog on the add-ticket screen: it dismisses the dialog and then finishes
 * the activity, so the user returns to the screen that launched the add form.
 */
package app.ticket;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.shop.ini.ticket.TicketAddActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final TicketAddActivity activity;

    public DialogDismissClickListener(Dialog dialog, TicketAddActivity ticketAddActivity) {
        this.dialog = dialog;
        this.activity = ticketAddActivity;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        Activity activity = this.activity;
        kotlin.reflect.KProperty<Object>[] properties = TicketAddActivity.propertyRefs;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The dialog is dismissed before finish() so it does not outlive the window of the
        // activity being torn down.
        dialog.dismiss();
        activity.finish();
    }
}
