/*
 * Socket event listener for the second chat screen. It ignores the event arguments and posts a
 * disconnected-state runnable to the activity's UI thread, because socket callbacks can arrive off
 * that thread.
 */
package app.chat.listeners;

import com.shop.ini.chat.ChatDetailsActivity2;

public final class ChatDetails2SocketListener implements io.socket.emitter.Emitter.Listener {
    public final ChatDetailsActivity2 activity;

    public ChatDetails2SocketListener(ChatDetailsActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void call(Object[] args) {
        activity.runOnUiThread(new ChatActivity2DisconnectedRunnable(activity));
    }
}
