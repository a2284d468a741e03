/*
 * Dialog button handler that disconnects the static ChatDetailsActivityNew.socket and then calls
 * disconnectSocket on the activity, in that order. The button index is ignored.
 */
package app.chat.listeners;

import android.content.DialogInterface;

import com.shop.ini.chat.ChatDetailsActivityNew;

public final class NewActivityLogoutClick implements DialogInterface.OnClickListener {

    public final ChatDetailsActivityNew activity;

    public NewActivityLogoutClick(ChatDetailsActivityNew chatDetailsActivityNew) {
        this.activity = chatDetailsActivityNew;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ChatDetailsActivityNew chatDetailsActivityNew = this.activity;
        ChatDetailsActivityNew.Companion companion = ChatDetailsActivityNew.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatDetailsActivityNew, "this$0");
        io.socket.client.Socket socket = ChatDetailsActivityNew.socket;
        // checkNotNull throws NullPointerException when no socket has been created yet, so the
        // handler relies on one existing before the dialog is shown.
        kotlin.jvm.internal.Intrinsics.checkNotNull(socket);
        socket.disconnect();
        chatDetailsActivityNew.disconnectSocket();
    }
}
