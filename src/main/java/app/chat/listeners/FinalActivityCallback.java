/*
 * Socket.IO listener for the final chat activity that ignores the event's arguments and posts a
 * ConnectionFailedRunnable to the activity's UI thread.
 */
package app.chat.listeners;

import com.shop.ini.chat.ChatDetailsActivityFinal;

import io.socket.emitter.Emitter.Listener;

import kotlin.jvm.internal.Intrinsics;

public final class FinalActivityCallback implements Listener {
    public final ChatDetailsActivityFinal activity;

    public FinalActivityCallback(ChatDetailsActivityFinal activity) {
        this.activity = activity;
    }

    @Override
    public final void call(Object[] args) {
        ChatDetailsActivityFinal this0 = this.activity;
        ChatDetailsActivityFinal.Companion companion = ChatDetailsActivityFinal.companion;
        Intrinsics.checkNotNullParameter(this0, "this$0");
        try {
            this0.runOnUiThread(new ConnectionFailedRunnable(this0));
        } catch (Exception e) {
            // A failure while posting is only printed, so it never propagates back into the
            // emitter's call.
            e.printStackTrace();
            e.toString();
        }
    }
}
