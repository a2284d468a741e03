package app.chat.listeners;

import com.shop.ini.R;
import com.shop.ini.chat.ChatDetailsActivity;

/**
 * Hides the list and input row and shows the no-admin image and text. 8 is View.GONE and 0 is
 * View.VISIBLE.
 */
public final class ShowNoAdminRunnable implements java.lang.Runnable {

    public final ChatDetailsActivity activity;

    public ShowNoAdminRunnable(ChatDetailsActivity $activity) {
        super();
        this.activity = $activity;
    }

    @Override
    public final void run() {
        ChatDetailsActivity activity = this.activity;
        ChatDetailsActivity.Companion companion = ChatDetailsActivity.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        ((androidx.recyclerview.widget.RecyclerView) activity.findCachedView(R.id.reyclerview_message_list)).setVisibility(8);
        ((android.widget.LinearLayout) activity.findCachedView(R.id.linearChat)).setVisibility(8);
        ((android.widget.ImageView) activity.findCachedView(R.id.noAdminImg)).setVisibility(0);
        ((android.widget.TextView) activity.findCachedView(R.id.noAdmin)).setVisibility(0);
    }
}
