/*
 * Socket.IO listener that ignores its arguments and posts FinalActivityRefreshTask to
 * ChatDetailsActivityFinal's UI thread; any exception while posting is printed and not passed back
 * to the emitter.
 */
package app.chat.listeners;

import com.shop.ini.chat.ChatDetailsActivityFinal;

import io.socket.emitter.Emitter.Listener;

public final class ChatFinalUiCallback implements Listener {
    public final ChatDetailsActivityFinal activity;

    @Override
    public final void call(Object[] objects) {
        try {
            activity.runOnUiThread(new FinalActivityRefreshTask(activity));
        } catch (Exception e) {
            e.printStackTrace();
            e.toString();
        }
    }

    public ChatFinalUiCallback(ChatDetailsActivityFinal activity) {
        this.activity = activity;
    }
}
