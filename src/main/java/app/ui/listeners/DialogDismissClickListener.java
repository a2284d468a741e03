package app.ui.listeners;

import android.content.DialogInterface;

/**
 * The logout dialog's "no": closes the dialog. It holds no state, so one shared INSTANCE serves.
 */
public final class DialogDismissClickListener implements DialogInterface.OnClickListener {
    public static final DialogDismissClickListener INSTANCE = new DialogDismissClickListener();

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
