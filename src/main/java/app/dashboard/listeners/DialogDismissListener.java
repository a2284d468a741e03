/*
 * Click handler bound at construction to one dialog, which it dismisses on every click, whatever
 * view was clicked.
 */
package app.dashboard.listeners;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        Dialog dialog = this.dialog;
        dialog.dismiss();
    }
}
