/*
 * Dialog button handler for the final chat activity. It resets the shared PreferenceUtility chat
 * flags, makes the chat area visible again and then asks the activity to restart the chat.
 */
package app.chat.listeners;

import android.content.DialogInterface;
import android.widget.LinearLayout;

import app.util.PreferenceUtility;

import com.shop.ini.R;
import com.shop.ini.chat.ChatDetailsActivityFinal;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class ChatRestartClickListener implements DialogInterface.OnClickListener {
    public final ChatDetailsActivityFinal activity;

    public ChatRestartClickListener(ChatDetailsActivityFinal activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ChatDetailsActivityFinal this0 = this.activity;
        ChatDetailsActivityFinal.Companion companion = ChatDetailsActivityFinal.companion;
        Intrinsics.checkNotNullParameter(this0, "this$0");
        // All three flags are cleared before restartChat runs, so the new session starts not
        // requested and not connected.
        PreferenceUtility.connectionFailed = false;
        PreferenceUtility.agentConnected = false;
        PreferenceUtility.chatRequested = false;
        ((LinearLayout) this0.findCachedView(R.id.linearChat)).setVisibility(View.VISIBLE);
        this0.restartChat();
    }
}
