/*
 * Stateless dialog button listener whose click takes no action; the single shared INSTANCE serves
 * every use.
 */
package app.chat.listeners;

import android.content.DialogInterface;

public final class ChatActivity2DisconnectedOkListener implements DialogInterface.OnClickListener {
    public static final ChatActivity2DisconnectedOkListener INSTANCE = new ChatActivity2DisconnectedOkListener();

    @Override
    public final void onClick(DialogInterface dialog, int i) {
    }
}
