/*
 * Socket.IO listener for the newer chat screen that posts ChatNewHideErrorTask to the UI thread
 * whenever its event fires. The arguments are ignored.
 */
package app.chat.listeners;

import com.shop.ini.chat.ChatDetailsActivityNew;

public final class ChatNewSocketRefreshListener implements io.socket.emitter.Emitter.Listener {

    public final ChatDetailsActivityNew activity;

    @Override
    public final void call(java.lang.Object... args) {
        ChatDetailsActivityNew activity = this.activity;
        ChatDetailsActivityNew.Companion companion = ChatDetailsActivityNew.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // Unlike the sibling listeners, nothing here catches a failure, so an exception while
        // posting reaches the socket's thread.
        activity.runOnUiThread(new ChatNewHideErrorTask(activity));
    }

    public ChatNewSocketRefreshListener(ChatDetailsActivityNew $activity) {
        super();
        this.activity = $activity;
    }
}
