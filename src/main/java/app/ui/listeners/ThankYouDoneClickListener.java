/*
 * Closes the given thank-you dialog when its done view is tapped; it does nothing else.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

public final class ThankYouDoneClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public ThankYouDoneClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        dialog.dismiss();
    }
}
