/*
 * Socket.IO listener that ignores its arguments and posts Activity2NoAdminTask to the activity's
 * UI thread. This keeps the no-agent view changes off the socket's event thread.
 */
package app.chat.listeners;

import com.shop.ini.chat.ChatDetailsActivity2;

public final class Activity2PostUiPoster implements io.socket.emitter.Emitter.Listener {

    public final ChatDetailsActivity2 activity;

    public Activity2PostUiPoster(ChatDetailsActivity2 chatDetailsActivity2) {
        this.activity = chatDetailsActivity2;
    }

    @Override // io.socket.emitter.Emitter.Listener
    public final void call(Object[] args) {
        ChatDetailsActivity2 chatDetailsActivity2 = this.activity;
        ChatDetailsActivity2.Companion companion = ChatDetailsActivity2.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatDetailsActivity2, "this$0");
        try {
            chatDetailsActivity2.runOnUiThread(new Activity2NoAdminTask(chatDetailsActivity2));
        } catch (Exception e) {
            // A failure to post is printed and dropped, and the emitter never sees it.
            e.printStackTrace();
            e.toString();
        }
    }
}
