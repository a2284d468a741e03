/*
 * Stateless dialog-button handler shared through INSTANCE; it dismisses the dialog that reports
 * the click and ignores which button index was pressed.
 */
package app.dashboard.listeners;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    public DismissClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
