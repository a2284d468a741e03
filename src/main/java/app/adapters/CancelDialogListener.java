/*
 * Stateless dialog button handler that only cancels the dialog it is attached to, so the single
 * INSTANCE can be shared.
 */
package app.adapters;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
