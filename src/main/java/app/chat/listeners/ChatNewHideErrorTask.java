/*
 * Runnable that hides the connection error text view of ChatDetailsActivityNew; since it changes a
 * view, it must be run on the UI thread.
 */
package app.chat.listeners;

import android.view.View;
import android.widget.TextView;

import com.shop.ini.R;
import com.shop.ini.chat.ChatDetailsActivityNew;

public final class ChatNewHideErrorTask implements Runnable {
    public final ChatDetailsActivityNew activity;

    @Override
    public final void run() {
        ((TextView) activity.findCachedView(R.id.errorConnectionTv)).setVisibility(View.GONE);
    }

    public ChatNewHideErrorTask(ChatDetailsActivityNew activity) {
        this.activity = activity;
    }
}
