/*
 * Switches the final chat screen into its no-agent state; it touches views and so belongs on the
 * UI thread. It clears the static chatStarted flag, refreshes the menu, hides the message list,
 * loader and input row, and shows the no-admin image and text. The screen's socket listener posts
 * it.
 */
package app.chat.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.chat.ChatDetailsActivityFinal;

public final class ChatFinalNoAdminTask implements Runnable {
    public final ChatDetailsActivityFinal activity;

    public ChatFinalNoAdminTask(ChatDetailsActivityFinal activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ChatDetailsActivityFinal activity = this.activity;
        ChatDetailsActivityFinal.chatStarted = false;
        // Invalidation follows the flag reset, so the next menu build sees the chat as stopped.
        activity.invalidateOptionsMenu();
        ((RecyclerView) activity.getCachedView(R.id.reyclerview_message_list)).setVisibility(View.GONE);
        activity.showLoader(false);
        ((LinearLayout) activity.getCachedView(R.id.linearChat)).setVisibility(View.GONE);
        ((ImageView) activity.getCachedView(R.id.noAdminImg)).setVisibility(View.VISIBLE);
        ((TextView) activity.getCachedView(R.id.noAdmin)).setVisibility(View.VISIBLE);
    }
}
