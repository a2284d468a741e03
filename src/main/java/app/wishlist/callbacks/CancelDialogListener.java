/*
 * Shared dialog click handler that cancels the dialog whichever button was pressed; one static
 * instance serves every caller.
 */
package app.wishlist.callbacks;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener instance = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
