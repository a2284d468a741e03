/*
 * Reacts to a failed support connection in ChatDetailsActivityFinal on the UI thread. It hides the
 * chat area, disconnects the application's socket if there is one, stops the chat service, matches
 * chatStarted to PreferenceUtility.chatInProgress and refreshes the options menu. It then updates
 * the shared connection flags. Unless the activity is finishing, it shows an apology dialog whose
 * exit button goes to ChatFinalLogoutListener.
 */
package app.chat.listeners;

import android.widget.LinearLayout;


import app.util.AppUtils;
import app.util.PreferenceUtility;

import com.shop.ini.R;
import com.shop.ini.application.MyApplication;
import com.shop.ini.chat.ChatDetailsActivityFinal;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import io.socket.client.Socket;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class ServiceDisconnectRunnable implements Runnable {
    public final ChatDetailsActivityFinal activity;

    public ServiceDisconnectRunnable(ChatDetailsActivityFinal activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ChatDetailsActivityFinal this0 = this.activity;
        ChatDetailsActivityFinal.Companion companion = ChatDetailsActivityFinal.companion;
        Intrinsics.checkNotNullParameter(this0, "this$0");
        String.valueOf(PreferenceUtility.chatInProgress);
        ((LinearLayout) this0.findCachedView(R.id.linearChat)).setVisibility(View.GONE);
        MyApplication application = this0.myApplication;
        // The application or its socket may be null; either case skips only the disconnect, and
        // the service is still stopped.
        if (application != null) {
            Socket socket = application.getSocket();
            if (socket != null) {
                socket.disconnect();
            }
        }
        this0.stopService(this0.getServiceIntent());
        String.valueOf(PreferenceUtility.chatInProgress);
        boolean inProgress = PreferenceUtility.chatInProgress;
        // chatStarted ends up equal to chatInProgress, true or false, before invalidateOptionsMenu
        // asks for the menu to be rebuilt.
        if (!inProgress) {
            ChatDetailsActivityFinal.chatStarted = false;
        }
        if (inProgress) {
            ChatDetailsActivityFinal.chatStarted = true;
        }
        this0.invalidateOptionsMenu();
        AppUtils.helpers.hideKeyboard(this0);
        // Set the connection failure flag on each failure report; two reports in a row leave it true.
        PreferenceUtility.connectionFailed = true;
        // agentConnected and chatRequested are always cleared.
        PreferenceUtility.agentConnected = false;
        PreferenceUtility.chatRequested = false;
        if (!this0.isFinishing()) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this0, 0);
            String title = this0.getString(R.string.sorry);
            builder.setTitle(title);
            String message = this0.getResources().getString(R.string.unablecnnctspprt);
            builder.setMessage(message);
            // The dialog is cancelable, so back or an outside tap closes it without running the
            // exit handler.
            builder.setCancelable(true);
            builder.setNegativeButton(this0.getString(R.string.exit1), new ChatFinalLogoutListener(this0));
            builder.show();
            AppUtils.helpers.hideKeyboard(this0);
        }
    }
}
