/*
 * Dialog button handler that leaves the second chat screen. In order, it disconnects the shared
 * static socket, removes the activity's socket listeners, and finishes the activity.
 */
package app.chat.listeners;

import com.shop.ini.chat.ChatDetailsActivity2;

public final class LeaveChatConfirmListener implements android.content.DialogInterface.OnClickListener {

    public final ChatDetailsActivity2 activity;

    public LeaveChatConfirmListener(ChatDetailsActivity2 $activity) {
        super();
        this.activity = $activity;
    }

    @Override
    public final void onClick(android.content.DialogInterface it, int it2) {
        ChatDetailsActivity2 activity = this.activity;
        ChatDetailsActivity2.Companion companion = ChatDetailsActivity2.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        io.socket.client.Socket socket = ChatDetailsActivity2.socket;
        // Throws if the static socket was never set, before any of the three steps run.
        kotlin.jvm.internal.Intrinsics.checkNotNull(socket);
        socket.disconnect();
        activity.detachSocketListeners();
        activity.finish();
    }
}
