/*
 * Dialog button listener that first disconnects the static socket of ChatDetailsActivityNew and
 * then calls the activity's disconnectSocket, whichever button index it gets.
 */
package app.chat.listeners;

import android.content.DialogInterface;

import com.shop.ini.chat.ChatDetailsActivityNew;

public final class ChatNewDisconnectClickListener implements DialogInterface.OnClickListener {
    public final ChatDetailsActivityNew activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ChatDetailsActivityNew.socket.disconnect();
        activity.disconnectSocket();
    }

    public ChatNewDisconnectClickListener(ChatDetailsActivityNew activity) {
        this.activity = activity;
    }
}
