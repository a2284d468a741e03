/*
 * Shared dialog button listener that cancels the dialog it is attached to, whichever button index
 * it receives.
 */
package app.chat.listeners;

import android.content.DialogInterface;

public final class ChatFinalCancelDialogListener implements DialogInterface.OnClickListener {
    public static final ChatFinalCancelDialogListener INSTANCE = new ChatFinalCancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
