/*
 * Socket listener for the new chat screen that ignores the event arguments and posts a task hiding
 * the connection error to the activity's UI thread.
 */
package app.chat.listeners;

import com.shop.ini.chat.ChatDetailsActivityNew;

public final class ChatNewSocketListener implements io.socket.emitter.Emitter.Listener {
    public final ChatDetailsActivityNew activity;

    public ChatNewSocketListener(ChatDetailsActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void call(Object[] args) {
        activity.runOnUiThread(new NewActivityHideErrorTask(activity));
    }
}
