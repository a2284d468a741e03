/*
 * Dialog button handler that ends the chat connection. It first disconnects the static
 * ChatDetailsActivity2.socket shared by all instances, then calls detachSocketListeners on the
 * activity; the button index is ignored.
 */
package app.chat.listeners;

import android.content.DialogInterface;

import com.shop.ini.chat.ChatDetailsActivity2;

public final class Activity2LogoutClick implements DialogInterface.OnClickListener {

    public final ChatDetailsActivity2 activity;

    public Activity2LogoutClick(ChatDetailsActivity2 chatDetailsActivity2) {
        this.activity = chatDetailsActivity2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ChatDetailsActivity2 chatDetailsActivity2 = this.activity;
        ChatDetailsActivity2.Companion companion = ChatDetailsActivity2.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatDetailsActivity2, "this$0");
        io.socket.client.Socket socket = ChatDetailsActivity2.socket;
        // checkNotNull throws NullPointerException when the shared static socket is still null, so
        // no listeners are detached in that case.
        kotlin.jvm.internal.Intrinsics.checkNotNull(socket);
        socket.disconnect();
        chatDetailsActivity2.detachSocketListeners();
    }
}
