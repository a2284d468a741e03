package app.chat.listeners;

import com.shop.ini.chat.ChatDetailsActivity;

import p.a.c.a.a_2;

/**
 * Posts ShowNoAdminRunnable to the UI thread, ignoring the arguments; failures are printed and
 * swallowed.
 */
public final class ChatActivityUiCallback implements a_2 {
    public final ChatDetailsActivity activity;

    @Override
    public final void a(Object[] args) {
        try {
            activity.runOnUiThread(new ShowNoAdminRunnable(activity));
        } catch (Exception e) {
            e.printStackTrace();
            e.toString();
        }
    }

    public ChatActivityUiCallback(ChatDetailsActivity activity) {
        this.activity = activity;
    }
}
