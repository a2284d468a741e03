/*
 * Socket listener for the final chat screen that ignores the event arguments and posts the
 * no-admin task to the UI thread. Any exception from posting is caught and printed, so it never
 * propagates back into the socket emitter.
 */
package app.chat.listeners;

import com.shop.ini.chat.ChatDetailsActivityFinal;

public final class ChatFinalSocketListener implements io.socket.emitter.Emitter.Listener {
    public final ChatDetailsActivityFinal activity;

    public ChatFinalSocketListener(ChatDetailsActivityFinal activity) {
        this.activity = activity;
    }

    @Override
    public final void call(Object[] args) {
        try {
            activity.runOnUiThread(new ChatFinalNoAdminTask(activity));
        } catch (Exception e) {
            e.printStackTrace();
            e.toString();
        }
    }
}
