/*
 * Stateless dialog button handler; the private constructor leaves the static instance as the only
 * one, reused across dialogs.
 */
package app.util;

import android.content.DialogInterface;

/**
 * Closes the dialog whose button was pressed.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public static final DialogDismissListener instance = new DialogDismissListener();

    private DialogDismissListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
