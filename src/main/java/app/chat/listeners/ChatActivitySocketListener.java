/*
 * Socket.IO listener for the final chat screen. It ignores the event arguments and posts
 * ChatUnavailableTask to the UI thread, because views may only be touched on the main thread.
 */
package app.chat.listeners;

import com.shop.ini.chat.ChatDetailsActivityFinal;

public final class ChatActivitySocketListener implements io.socket.emitter.Emitter.Listener {

    public final ChatDetailsActivityFinal activity;

    @Override
    public final void call(java.lang.Object... args) {
        ChatDetailsActivityFinal activity = this.activity;
        ChatDetailsActivityFinal.Companion companion = ChatDetailsActivityFinal.companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            activity.runOnUiThread(new ChatUnavailableTask(activity));
        } catch (Exception e) {
            // A failure to post is printed and swallowed, so no exception propagates into the
            // socket's event thread.
            e.printStackTrace();
            e.toString();
        }
    }

    public ChatActivitySocketListener(ChatDetailsActivityFinal $activity) {
        super();
        this.activity = $activity;
    }
}
