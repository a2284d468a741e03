/*
 * Shared dialog button listener with an empty onClick, so that button runs no code of its own.
 */
package app.myorder;

import android.content.DialogInterface;

public final class ReturnItemDialogListener implements DialogInterface.OnClickListener {
    public static final ReturnItemDialogListener INSTANCE = new ReturnItemDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
