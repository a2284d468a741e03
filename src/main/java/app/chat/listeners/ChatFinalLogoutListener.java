/*
 * Dialog button handler that resets the shared chat flags in PreferenceUtility and the final
 * screen's static chatStarted flag, then rebuilds the options menu and closes the dialog. Because
 * these flags are static, every reader sees the chat as ended, not only this activity.
 */
package app.chat.listeners;

import android.content.DialogInterface;

import app.util.PreferenceUtility;
import com.shop.ini.chat.ChatDetailsActivityFinal;

public final class ChatFinalLogoutListener implements DialogInterface.OnClickListener {
    public final ChatDetailsActivityFinal activity;

    public ChatFinalLogoutListener(ChatDetailsActivityFinal activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PreferenceUtility.isChatStarted = false;
        PreferenceUtility.isChatConnected = false;
        PreferenceUtility.isAgentJoined = false;
        PreferenceUtility.isChatRequested = false;
        ChatDetailsActivityFinal.chatStarted = false;
        // The menu is invalidated after the flags change, so the rebuilt menu reflects chatStarted
        // being false.
        activity.invalidateOptionsMenu();
        dialog.dismiss();
    }
}
