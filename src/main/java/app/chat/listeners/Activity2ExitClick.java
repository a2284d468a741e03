/*
 * Dialog button handler for the Exit choice in the connection-failed dialog. It disconnects the
 * static ChatDetailsActivity2.socket, which is shared by all instances, and then calls
 * detachSocketListeners on the activity.
 */
package app.chat.listeners;

import android.content.DialogInterface;

import com.shop.ini.chat.ChatDetailsActivity2;

public final class Activity2ExitClick implements DialogInterface.OnClickListener {

    public final ChatDetailsActivity2 activity;

    public Activity2ExitClick(ChatDetailsActivity2 chatDetailsActivity2) {
        this.activity = chatDetailsActivity2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ChatDetailsActivity2 chatDetailsActivity2 = this.activity;
        ChatDetailsActivity2.Companion companion = ChatDetailsActivity2.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatDetailsActivity2, "this$0");
        io.socket.client.Socket socket = ChatDetailsActivity2.socket;
        // Throws NullPointerException if the static socket was never created, so this handler
        // relies on a connection attempt having set it.
        kotlin.jvm.internal.Intrinsics.checkNotNull(socket);
        socket.disconnect();
        chatDetailsActivity2.detachSocketListeners();
    }
}
