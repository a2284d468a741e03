/*
 * Socket.IO listener for ChatDetailsActivityNew that ignores the event's arguments and posts a
 * ChatNewNoAdminTask to the activity's UI thread.
 */
package app.chat.listeners;

import com.shop.ini.chat.ChatDetailsActivityNew;

import io.socket.emitter.Emitter.Listener;

import kotlin.jvm.internal.Intrinsics;

public final class NewActivityCallback implements Listener {
    public final ChatDetailsActivityNew activity;

    public NewActivityCallback(ChatDetailsActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void call(Object[] args) {
        ChatDetailsActivityNew this0 = this.activity;
        ChatDetailsActivityNew.Companion companion = ChatDetailsActivityNew.Companion;
        Intrinsics.checkNotNullParameter(this0, "this$0");
        try {
            this0.runOnUiThread(new ChatNewNoAdminTask(this0));
        } catch (Exception e) {
            // A failure while posting is only printed, so it never propagates back into the
            // emitter's call.
            e.printStackTrace();
            e.toString();
        }
    }
}
