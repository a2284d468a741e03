/*
 * Shared dialog button listener whose onClick is empty, for buttons needing no action of their
 * own.
 */
package app.myorder;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
