/*
 * A view click listener that closes the dialog it was built with, whichever view was clicked.
 */
package app.onboarding;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(android.view.View it) {
        dialog.dismiss();
    }
}
