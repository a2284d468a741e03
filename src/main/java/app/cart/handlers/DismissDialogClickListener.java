/*
 * Stateless dialog button handler that dismisses the dialog, whichever button was pressed.
 */
package app.cart.handlers;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements android.content.DialogInterface.OnClickListener {
    /**
     * Holds no state, so one shared instance serves every dialog.
     */
    public static final DismissDialogClickListener INSTANCE = new DismissDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
