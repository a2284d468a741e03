/*
 * Runnable that hides the connection error text view of ChatDetailsActivity2; it changes a view,
 * so it must be run on the UI thread.
 */
package app.chat.listeners;

import android.view.View;
import android.widget.TextView;

import com.shop.ini.R;
import com.shop.ini.chat.ChatDetailsActivity2;

public final class ChatActivity2ClearErrorTask implements Runnable {
    public final ChatDetailsActivity2 activity;

    @Override
    public final void run() {
        ((TextView) activity.findCachedView(R.id.errorConnectionTv)).setVisibility(View.GONE);
    }

    public ChatActivity2ClearErrorTask(ChatDetailsActivity2 activity) {
        this.activity = activity;
    }
}
