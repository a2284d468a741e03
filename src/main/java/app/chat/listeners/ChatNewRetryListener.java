/*
 * Dialog button handler that retries the chat by finishing the current new chat screen and
 * starting a fresh instance. It passes the same appLocation under the chat_from extra key.
 */
package app.chat.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.shop.ini.R;
import com.shop.ini.chat.ChatDetailsActivityNew;

public final class ChatNewRetryListener implements DialogInterface.OnClickListener {
    public final ChatDetailsActivityNew activity;

    public ChatNewRetryListener(ChatDetailsActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ChatDetailsActivityNew activity = this.activity;
        // Restart the chat screen with the same origin
        activity.finish();
        // finish() only schedules the close, so the activity is still usable as the context for
        // building and starting the new intent.
        Intent intent = new Intent(activity, ChatDetailsActivityNew.class);
        intent.putExtra(activity.getString(R.string.chat_from), activity.appLocation);
        activity.startActivity(intent);
    }
}
