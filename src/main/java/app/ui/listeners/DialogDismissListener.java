/*
 * Dialog button handler that dismisses the AlertDialog given at construction; the pressed button,
 * passed as which, does not change the outcome.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

import com.shop.ini.fragments.SellerRegStepTwoFragment;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissListener implements DialogInterface.OnClickListener{

    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Dialog alertDialog = dialog;
        int defaultInt = SellerRegStepTwoFragment.DEFAULT_INT;
        // A null dialog is allowed and makes the click do nothing.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }
}
