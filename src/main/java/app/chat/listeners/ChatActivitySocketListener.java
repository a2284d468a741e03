package app.chat.listeners;

import com.shop.ini.chat.ChatDetailsActivity;

/**
 * Socket callbacks may arrive off the UI thread, so ChatUnavailableTask is posted with
 * runOnUiThread. A failure while posting is printed and swallowed.
 */
public final class ChatActivitySocketListener implements io.socket.emitter.Emitter.Listener {

    public final ChatDetailsActivity activity;

    @Override
    public final void call(java.lang.Object... args) {
        ChatDetailsActivity activity = this.activity;
        ChatDetailsActivity.Companion companion = ChatDetailsActivity.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            activity.runOnUiThread(new ChatUnavailableTask(activity));
        } catch (Exception e) {
            e.printStackTrace();
            e.toString();
        }
    }

    public ChatActivitySocketListener(ChatDetailsActivity $activity) {
        super();
        this.activity = $activity;
    }
}
