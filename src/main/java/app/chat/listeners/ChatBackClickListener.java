package app.chat.listeners;

import android.view.View;

import com.shop.ini.chat.ChatDetailsActivity;

/**
 * Back button for the chat screen; it calls onBackPressed on the activity directly.
 */
public final class ChatBackClickListener implements View.OnClickListener {
    public final ChatDetailsActivity activity;

    public ChatBackClickListener(ChatDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.onBackPressed();
    }
}
