/*
 * Runnable that hides the connection error text view of ChatDetailsActivity2, the same change
 * ChatActivity2ClearErrorTask makes; it must run on the UI thread.
 */
package app.chat.listeners;

import android.view.View;
import android.widget.TextView;

import com.shop.ini.R;
import com.shop.ini.chat.ChatDetailsActivity2;

public final class ChatActivity2HideErrorTask implements Runnable {
    public final ChatDetailsActivity2 activity;

    @Override
    public final void run() {
        ((TextView) activity.findCachedView(R.id.errorConnectionTv)).setVisibility(View.GONE);
    }

    public ChatActivity2HideErrorTask(ChatDetailsActivity2 activity) {
        this.activity = activity;
    }
}
