/*
 * Socket.IO event listener that ignores the event's arguments and passes a
 * HideConnectionErrorRunnable to the activity's runOnUiThread, since the view change it makes must
 * happen on the UI thread rather than the emitter's thread.
 */
package app.chat.listeners;

import com.shop.ini.chat.ChatDetailsActivity2;

import io.socket.emitter.Emitter.Listener;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityCallback implements Listener {
    public final ChatDetailsActivity2 activity;

    public ActivityCallback(ChatDetailsActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void call(Object[] args) {
        ChatDetailsActivity2 this0 = this.activity;
        ChatDetailsActivity2.Companion companion = ChatDetailsActivity2.Companion;
        Intrinsics.checkNotNullParameter(this0, "this$0");
        this0.runOnUiThread(new HideConnectionErrorRunnable(this0));
    }
}
