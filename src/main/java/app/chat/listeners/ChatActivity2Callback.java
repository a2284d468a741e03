/*
 * Socket.IO listener for ChatDetailsActivity2 that ignores the event's arguments and posts a
 * ChatActivity2ConnectionErrorTask to the activity's UI thread.
 */
package app.chat.listeners;

import com.shop.ini.chat.ChatDetailsActivity2;

import io.socket.emitter.Emitter.Listener;

import kotlin.jvm.internal.Intrinsics;

public final class ChatActivity2Callback implements Listener {
    public final ChatDetailsActivity2 activity;

    public ChatActivity2Callback(ChatDetailsActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void call(Object[] args) {
        ChatDetailsActivity2 this0 = this.activity;
        ChatDetailsActivity2.Companion companion = ChatDetailsActivity2.Companion;
        Intrinsics.checkNotNullParameter(this0, "this$0");
        try {
            this0.runOnUiThread(new ChatActivity2ConnectionErrorTask(this0));
        } catch (Exception e) {
            // A failure while posting is only printed, so it never propagates back into the
            // emitter's call.
            e.printStackTrace();
            e.toString();
        }
    }
}
