package app.login.social;

import android.app.Dialog;
import android.content.DialogInterface;

import i.b.c.g_2;

import kotlin.jvm.internal.Intrinsics;

public final class AlertDismissListener implements DialogInterface.OnClickListener {
    public final g_2 alertDialog;

    public AlertDismissListener(g_2 alertDialog) {
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Dialog alertDialog = this.alertDialog;
        Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
        alertDialog.dismiss();
    }
}
