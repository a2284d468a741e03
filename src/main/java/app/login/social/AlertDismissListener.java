/*
 * Dismisses the AlertDialog given to the constructor whenever a dialog button is clicked, and
 * ignores the DialogInterface passed to onClick.
 */
package app.login.social;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class AlertDismissListener implements DialogInterface.OnClickListener {
    public final AlertDialog alertDialog;

    public AlertDismissListener(AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Dialog alertDialog = this.alertDialog;
        // Throws if the constructor was given a null dialog, before dismiss is attempted.
        Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
        alertDialog.dismiss();
    }
}
