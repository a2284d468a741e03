/*
 * Puts the new chat screen into its no-agent state on the UI thread. It clears the static
 * chatActive flag, refreshes the menu, hides the message list and input row, and shows the
 * no-admin image and text. No dialog is shown and the chat service is not stopped here.
 */
package app.chat.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.chat.ChatDetailsActivityNew;

public final class ChatNewNoAdminTask implements Runnable {
    public final ChatDetailsActivityNew activity;

    public ChatNewNoAdminTask(ChatDetailsActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ChatDetailsActivityNew activity = this.activity;
        ChatDetailsActivityNew.chatActive = false;
        // The menu is rebuilt after chatActive is cleared, so it reflects the chat as inactive.
        activity.invalidateOptionsMenu();
        ((RecyclerView) activity.getCachedView(R.id.reyclerview_message_list)).setVisibility(View.GONE);
        ((LinearLayout) activity.getCachedView(R.id.linearChat)).setVisibility(View.GONE);
        ((ImageView) activity.getCachedView(R.id.noAdminImg)).setVisibility(View.VISIBLE);
        ((TextView) activity.getCachedView(R.id.noAdmin)).setVisibility(View.VISIBLE);
    }
}
