/*
 * Socket event listener for the second chat screen. It discards the event arguments and hands an
 * error-clearing task to the activity's UI thread, where view changes must happen.
 */
package app.chat.listeners;

import com.shop.ini.chat.ChatDetailsActivity2;

public final class ChatDetails2SocketUpdateListener implements io.socket.emitter.Emitter.Listener {
    public final ChatDetailsActivity2 activity;

    public ChatDetails2SocketUpdateListener(ChatDetailsActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void call(Object[] args) {
        activity.runOnUiThread(new ChatActivity2ClearErrorTask(activity));
    }
}
