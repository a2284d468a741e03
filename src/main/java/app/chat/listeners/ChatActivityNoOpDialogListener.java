/*
 * Stateless dialog button listener with an empty click handler, shared through its single
 * INSTANCE.
 */
package app.chat.listeners;

import android.content.DialogInterface;

public final class ChatActivityNoOpDialogListener implements DialogInterface.OnClickListener {
    public static final ChatActivityNoOpDialogListener INSTANCE = new ChatActivityNoOpDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int i) {
    }
}
