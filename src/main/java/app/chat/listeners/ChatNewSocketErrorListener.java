/*
 * Socket.IO listener for the newer chat screen that posts ChatNewConnectionErrorTask to the UI
 * thread whenever its event fires. The event arguments are not read.
 */
package app.chat.listeners;

import com.shop.ini.chat.ChatDetailsActivityNew;

public final class ChatNewSocketErrorListener implements io.socket.emitter.Emitter.Listener {

    public final ChatDetailsActivityNew activity;

    @Override
    public final void call(java.lang.Object... args) {
        ChatDetailsActivityNew activity = this.activity;
        ChatDetailsActivityNew.Companion companion = ChatDetailsActivityNew.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            activity.runOnUiThread(new ChatNewConnectionErrorTask(activity));
        } catch (Exception e) {
            // A failure to post is printed and swallowed, so it never propagates into the socket's
            // event thread.
            e.printStackTrace();
            e.toString();
        }
    }

    public ChatNewSocketErrorListener(ChatDetailsActivityNew $activity) {
        super();
        this.activity = $activity;
    }
}
