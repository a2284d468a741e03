/*
 * Click handler for the older chat button. It puts the activity's pending messages ahead of the
 * current ones, keeping only those that match the current user type. It then hides the button and
 * tells the list adapter how many rows were inserted at the top. It also adds all pending messages
 * to AppConfig.cartItems and sets AppConfig.isLoggedIn.
 */
package app.chat.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.AppConfig;

import com.shop.ini.R;
import com.shop.ini.chat.ChatDetailsActivityFinal;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class ChatFinalOlderChatClickListener implements View.OnClickListener {
    public final ChatDetailsActivityFinal activity;

    @Override
    public final void onClick(View view) {
        // All pending messages are added here, whatever their user type; the type filter below
        // applies only to the on-screen list.
        AppConfig.cartItems.addAll(activity.pendingMessages);
        AppConfig.isLoggedIn = true;
        ((AppCompatButton) activity.findCachedView(R.id.olderChatBtn)).setVisibility(View.GONE);
        // The current messages are copied because the list is cleared and rebuilt in place.
        ArrayList<ChatMessage> messList = new ArrayList<>();
        messList.addAll(activity.messages);
        activity.messages.clear();
        // Older messages of the current user type go before the current ones
        int size = activity.pendingMessages.size();
        for (int i = 0; i < size; i++) {
            // When isLoggedInValue is "true", only userIds that are neither "guest" nor empty are
            // kept; otherwise only "guest" is kept. For userIds ["guest","42",""], "42" is kept
            // when logged in and "guest" when not.
            if (StringsKt.equals(activity.isLoggedInValue, "true", false)) {
                if (!activity.pendingMessages.get(i).userId.equals("guest")
                        && !activity.pendingMessages.get(i).userId.equals("")) {
                    activity.messages.add(activity.pendingMessages.get(i));
                }
            } else {
                if (activity.pendingMessages.get(i).userId.equals("guest")) {
                    activity.messages.add(activity.pendingMessages.get(i));
                }
            }
        }
        // The current messages go back after the older ones, so the order is older messages, then
        // current.
        activity.messages.addAll(messList);
        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        // stackFromEnd anchors the content to the bottom, so the latest message stays in view.
        manager.setStackFromEnd(true);
        ((RecyclerView) activity.findCachedView(R.id.reyclerview_message_list)).setLayoutManager(manager);
        RecyclerView.Adapter adapter = ((RecyclerView) activity.findCachedView(R.id.reyclerview_message_list)).getAdapter();
        if (adapter != null) {
            // The inserted count is the new size minus the copied size: with 3 current and 2 kept
            // older messages, 5 - 3 = 2 rows at positions 0 and 1.
            adapter.notifyItemRangeInserted(0, activity.messages.size() - messList.size());
        }
        ((RecyclerView) activity.findCachedView(R.id.reyclerview_message_list)).scrollToPosition(activity.messages.size() - 1);
    }

    public ChatFinalOlderChatClickListener(ChatDetailsActivityFinal activity) {
        this.activity = activity;
    }
}
