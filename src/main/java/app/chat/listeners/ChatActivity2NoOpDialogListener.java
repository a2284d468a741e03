/*
 * Stateless dialog button listener that does nothing on click; one shared INSTANCE is reused
 * everywhere.
 */
package app.chat.listeners;

import android.content.DialogInterface;

public final class ChatActivity2NoOpDialogListener implements DialogInterface.OnClickListener {
    public static final ChatActivity2NoOpDialogListener INSTANCE = new ChatActivity2NoOpDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int i) {
    }
}
