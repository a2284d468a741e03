/*
 * Dialog button handler that ends the chat session. It clears all four shared PreferenceUtility
 * chat flags, disconnects the application-wide socket when present and stops the chat service. It
 * then resets chatStarted, rebuilds the menu and closes the dialog.
 */
package app.chat.listeners;

import android.content.DialogInterface;

import com.shop.ini.application.MyApplication;
import com.shop.ini.chat.ChatDetailsActivityFinal;

import app.util.PreferenceUtility;

public final class FinalActivityEndChatClick implements DialogInterface.OnClickListener {

    public final ChatDetailsActivityFinal activity;

    public FinalActivityEndChatClick(ChatDetailsActivityFinal chatDetailsActivityFinal) {
        this.activity = chatDetailsActivityFinal;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ChatDetailsActivityFinal chatDetailsActivityFinal = this.activity;
        ChatDetailsActivityFinal.Companion companion = ChatDetailsActivityFinal.companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatDetailsActivityFinal, "this$0");
        PreferenceUtility.chatOngoing = false;
        PreferenceUtility.agentConnected = false;
        PreferenceUtility.agentUnavailable = false;
        PreferenceUtility.waitingForAgent = false;
        // The socket is only disconnected when the activity holds an application reference and
        // MyApplication.socket is non-null; otherwise no network call is made.
        if (chatDetailsActivityFinal.myApplication != null) {
            io.socket.client.Socket socket = MyApplication.socket;
            if (socket != null) {
                socket.disconnect();
            }
        }
        chatDetailsActivityFinal.getServiceIntent();
        // stopService returns false and has no effect when the service is not running.
        chatDetailsActivityFinal.stopService(chatDetailsActivityFinal.getServiceIntent());
        ChatDetailsActivityFinal.chatStarted = false;
        // The menu is rebuilt only after chatStarted is false, so it reflects the ended chat.
        chatDetailsActivityFinal.invalidateOptionsMenu();
        dialogInterface.dismiss();
    }
}
