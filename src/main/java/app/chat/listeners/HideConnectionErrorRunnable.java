/*
 * Sets the second chat screen's inline connection error text to GONE, removing it from layout, and
 * changes nothing else.
 */
package app.chat.listeners;

import com.shop.ini.R;
import com.shop.ini.chat.ChatDetailsActivity2;
import android.view.View;

/**
 * Hides the connection error text. Runs on the UI thread.
 */
public final class HideConnectionErrorRunnable implements java.lang.Runnable {

    /**
     * Screen whose cached view lookup finds the error text. The reference is held for the
     * runnable's lifetime.
     */
    public final ChatDetailsActivity2 activity;

    public HideConnectionErrorRunnable(ChatDetailsActivity2 $activity) {
        super();
        this.activity = $activity;
    }

    @Override
    public final void run() {
        ChatDetailsActivity2 activity = this.activity;
        ChatDetailsActivity2.Companion companion = ChatDetailsActivity2.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        ((android.widget.TextView) activity.findCachedView(R.id.errorConnectionTv)).setVisibility(View.GONE);
    }
}
