/*
 * Resets ChatDetailsActivityFinal to an empty, active chat. It clears the messages and refreshes
 * the adapter, sets the static chatStarted flag, rebuilds the options menu and updates the older
 * chat button. It then shows the list and input area and hides the no-admin views. It changes
 * views, so it belongs on the UI thread.
 */
package app.chat.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.chat.ChatDetailsActivityFinal;

public final class ChatFinalResetTask implements Runnable {
    public final ChatDetailsActivityFinal activity;

    @Override
    public final void run() {
        activity.messages.clear();
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findCachedView(R.id.reyclerview_message_list)).getAdapter();
        if (adapter != null) {
            // After clear() the adapter must be told, or it would still show the removed rows.
            adapter.notifyDataSetChanged();
        }
        // chatStarted is static, so every instance sees it; it is set before the menu is rebuilt
        // on the next line.
        ChatDetailsActivityFinal.chatStarted = true;
        activity.invalidateOptionsMenu();
        ((RecyclerView) activity.findCachedView(R.id.reyclerview_message_list)).setVisibility(View.VISIBLE);
        activity.updateOlderChatButton(true);
        ((LinearLayout) activity.findCachedView(R.id.linearChat)).setVisibility(View.VISIBLE);
        ((ImageView) activity.findCachedView(R.id.noAdminImg)).setVisibility(View.GONE);
        ((TextView) activity.findCachedView(R.id.noAdmin)).setVisibility(View.GONE);
    }

    public ChatFinalResetTask(ChatDetailsActivityFinal activity) {
        this.activity = activity;
    }
}
