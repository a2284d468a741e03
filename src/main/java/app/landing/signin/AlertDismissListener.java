/*
 * A dialog button listener that closes the alert dialog it was built with, whichever button was
 * pressed.
 */
package app.landing.signin;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class AlertDismissListener implements DialogInterface.OnClickListener {

    public final AlertDialog alertDialog;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        final Dialog dialog = this.alertDialog;
        Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
        // Dismisses the stored dialog, not the dialogInterface argument, and ignores the button
        // index i.
        dialog.dismiss();
    }

    public AlertDismissListener(final AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }
}
