/*
 * Closes the AlertDialog given to the constructor when any of its buttons is pressed.
 */
package app.auth.flow;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final AlertDialog alertDialog;

    public DismissClickListener(AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Dialog alertDialog = this.alertDialog;
        alertDialog.dismiss();
    }
}
