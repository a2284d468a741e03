/*
 * Click handler that asks the second chat screen to confirm leaving by calling its confirmLeave
 * method. It holds no state beyond the activity.
 */
package app.chat.listeners;

import android.view.View;

import com.shop.ini.chat.ChatDetailsActivity2;

public final class ChatDetails2ClickListener implements View.OnClickListener {
    public final ChatDetailsActivity2 activity;

    public ChatDetails2ClickListener(ChatDetailsActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.confirmLeave();
    }
}
