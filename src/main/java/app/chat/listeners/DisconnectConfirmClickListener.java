/*
 * Confirm-button handler that disconnects the static socket shared by ChatDetailsActivityNew, then
 * lets the activity run its own disconnectSocket cleanup.
 */
package app.chat.listeners;

import android.content.DialogInterface;

import com.shop.ini.chat.ChatDetailsActivityNew;

import io.socket.client.Socket;

import kotlin.jvm.internal.Intrinsics;

public final class DisconnectConfirmClickListener implements DialogInterface.OnClickListener {
    public final ChatDetailsActivityNew activity;

    public DisconnectConfirmClickListener(ChatDetailsActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ChatDetailsActivityNew this0 = this.activity;
        ChatDetailsActivityNew.Companion companion = ChatDetailsActivityNew.Companion;
        Intrinsics.checkNotNullParameter(this0, "this$0");
        Socket socket = ChatDetailsActivityNew.socket;
        // If the shared socket is null, checkNotNull throws a NullPointerException here, before
        // the disconnect or the activity cleanup runs.
        Intrinsics.checkNotNull(socket);
        socket.disconnect();
        this0.disconnectSocket();
    }
}
