/*
 * Dialog button handler that fully ends a chat in ChatDetailsActivityFinal. It disconnects the
 * application's socket when there is one, stops the chat service, clears chatStarted and refreshes
 * the options menu. It then resets all four PreferenceUtility chat flags and dismisses the dialog.
 */
package app.chat.listeners;

import android.content.DialogInterface;

import app.util.PreferenceUtility;

import com.shop.ini.application.MyApplication;
import com.shop.ini.chat.ChatDetailsActivityFinal;

import io.socket.client.Socket;

import kotlin.jvm.internal.Intrinsics;

public final class StopServiceClickListener implements DialogInterface.OnClickListener {
    public final ChatDetailsActivityFinal activity;

    public StopServiceClickListener(ChatDetailsActivityFinal activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ChatDetailsActivityFinal this0 = this.activity;
        ChatDetailsActivityFinal.Companion companion = ChatDetailsActivityFinal.companion;
        Intrinsics.checkNotNullParameter(this0, "this$0");
        MyApplication application = this0.myApplication;
        // A missing application or socket skips only the disconnect; the service stop and the flag
        // resets still run.
        if (application != null) {
            Socket socket = application.getSocket();
            if (socket != null) {
                socket.disconnect();
            }
        }

        this0.stopService(this0.getServiceIntent());
        ChatDetailsActivityFinal.chatStarted = false;
        this0.invalidateOptionsMenu();
        PreferenceUtility.chatInProgress = false;
        PreferenceUtility.connectionFailed = false;
        PreferenceUtility.agentConnected = false;
        PreferenceUtility.chatRequested = false;
        // The dialog is dismissed last, after all chat state has been reset.
        dialog.dismiss();
    }
}
