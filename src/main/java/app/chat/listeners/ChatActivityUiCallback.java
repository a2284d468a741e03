package app.chat.listeners;

import com.shop.ini.chat.ChatDetailsActivity;

import io.socket.emitter.Emitter.Listener;

/**
 * Posts ShowNoAdminRunnable to the UI thread, ignoring the arguments; failures are printed and
 * swallowed.
 */
public final class ChatActivityUiCallback implements Listener {
    public final ChatDetailsActivity activity;

    @Override
    public final void call(Object[] args) {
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
