/*
 * Socket.IO listener for the second chat screen. It ignores the event arguments and posts
 * ConnectionFailedDialogRunnable to the UI thread, because emitter callbacks arrive off the main
 * thread.
 */
package app.chat.listeners;

import com.shop.ini.chat.ChatDetailsActivity2;

public final class ChatActivity2SocketListener implements io.socket.emitter.Emitter.Listener {

    public final ChatDetailsActivity2 activity;

    @Override
    public final void call(java.lang.Object... args) {
        ChatDetailsActivity2 activity = this.activity;
        ChatDetailsActivity2.Companion companion = ChatDetailsActivity2.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            activity.runOnUiThread(new ConnectionFailedDialogRunnable(activity));
        } catch (Exception e) {
            // A failure to post is printed and swallowed, so no exception reaches the socket's
            // event thread.
            e.printStackTrace();
            e.toString();
        }
    }

    public ChatActivity2SocketListener(ChatDetailsActivity2 $activity) {
        super();
        this.activity = $activity;
    }
}
