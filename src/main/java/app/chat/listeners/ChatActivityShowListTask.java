/*
 * Switches ChatDetailsActivityFinal from its no-admin state to the chat view: it shows the message
 * list and input area and hides the no-admin image and text. It changes views, so it must be
 * posted to the UI thread.
 */
package app.chat.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.chat.ChatDetailsActivityFinal;

public final class ChatActivityShowListTask implements Runnable {
    public final ChatDetailsActivityFinal activity;

    @Override
    public final void run() {
        ((RecyclerView) activity.findCachedView(R.id.reyclerview_message_list)).setVisibility(View.VISIBLE);
        ((LinearLayout) activity.findCachedView(R.id.linearChat)).setVisibility(View.VISIBLE);
        ((ImageView) activity.findCachedView(R.id.noAdminImg)).setVisibility(View.GONE);
        ((TextView) activity.findCachedView(R.id.noAdmin)).setVisibility(View.GONE);
    }

    public ChatActivityShowListTask(ChatDetailsActivityFinal activity) {
        this.activity = activity;
    }
}
