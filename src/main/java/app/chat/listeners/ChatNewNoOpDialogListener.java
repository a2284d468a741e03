/*
 * Stateless dialog button listener with an empty click handler, reused through its single
 * INSTANCE.
 */
package app.chat.listeners;

import android.content.DialogInterface;

public final class ChatNewNoOpDialogListener implements DialogInterface.OnClickListener {
    public static final ChatNewNoOpDialogListener INSTANCE = new ChatNewNoOpDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int i) {
    }
}
