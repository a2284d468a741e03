package app.auth.flow;

import android.app.Dialog;
import android.content.DialogInterface;

import i.b.c.g_2;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final g_2 alertDialog;

    public DismissClickListener(g_2 alertDialog) {
        this.alertDialog = alertDialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Dialog alertDialog = this.alertDialog;
        alertDialog.dismiss();
    }
}
