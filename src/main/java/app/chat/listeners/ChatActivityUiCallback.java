/*
 * Socket.IO listener that ignores the event arguments and posts ShowNoAdminRunnable to
 * ChatDetailsActivityFinal's UI thread. Any exception while posting is printed and not passed back
 * to the emitter.
 */
package app.chat.listeners;

import com.shop.ini.chat.ChatDetailsActivityFinal;

import io.socket.emitter.Emitter.Listener;

public final class ChatActivityUiCallback implements Listener {
    public final ChatDetailsActivityFinal activity;

    @Override
    public final void call(Object[] args) {
        try {
            activity.runOnUiThread(new ShowNoAdminRunnable(activity));
        } catch (Exception e) {
            e.printStackTrace();
            e.toString();
        }
    }

    public ChatActivityUiCallback(ChatDetailsActivityFinal activity) {
        this.activity = activity;
    }
}
