/*
 * Makes the second chat screen's conversation usable again by toggling four cached views. It must
 * run on the UI thread, because view visibility may only change there.
 */
package app.chat.listeners;

import com.shop.ini.R;
import com.shop.ini.chat.ChatDetailsActivity2;
import android.view.View;

/**
 * Shows the message list and input row and hides the no-admin views. This is the reverse of
 * ShowNoAdminRunnable.
 */
public final class ShowChatViewRunnable implements java.lang.Runnable {

    /**
     * Screen whose findCachedView supplies the four views. The casts require those ids to resolve
     * to a RecyclerView, a LinearLayout, an ImageView and a TextView.
     */
    public final ChatDetailsActivity2 activity;

    public ShowChatViewRunnable(ChatDetailsActivity2 $activity) {
        super();
        this.activity = $activity;
    }

    @Override
    public final void run() {
        ChatDetailsActivity2 activity = this.activity;
        ChatDetailsActivity2.Companion companion = ChatDetailsActivity2.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        ((androidx.recyclerview.widget.RecyclerView) activity.findCachedView(R.id.reyclerview_message_list)).setVisibility(View.VISIBLE);
        ((android.widget.LinearLayout) activity.findCachedView(R.id.linearChat)).setVisibility(View.VISIBLE);
        ((android.widget.ImageView) activity.findCachedView(R.id.noAdminImg)).setVisibility(View.GONE);
        ((android.widget.TextView) activity.findCachedView(R.id.noAdmin)).setVisibility(View.GONE);
    }
}
