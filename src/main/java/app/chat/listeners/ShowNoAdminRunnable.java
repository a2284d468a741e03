/*
 * Switches the final chat screen to its no-admin state by toggling four cached views. GONE removes
 * the list and the input row from layout, so the image and text take their space. This must run on
 * the UI thread.
 */
package app.chat.listeners;

import com.shop.ini.R;
import com.shop.ini.chat.ChatDetailsActivityFinal;
import android.view.View;

/**
 * Hides the list and input row and shows the no-admin image and text.
 */
public final class ShowNoAdminRunnable implements java.lang.Runnable {

    public final ChatDetailsActivityFinal activity;

    public ShowNoAdminRunnable(ChatDetailsActivityFinal $activity) {
        super();
        this.activity = $activity;
    }

    /**
     * Each run sets the same four visibilities, so repeated posts leave the screen unchanged.
     */
    @Override
    public final void run() {
        ChatDetailsActivityFinal activity = this.activity;
        ChatDetailsActivityFinal.Companion companion = ChatDetailsActivityFinal.companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        ((androidx.recyclerview.widget.RecyclerView) activity.findCachedView(R.id.reyclerview_message_list)).setVisibility(View.GONE);
        ((android.widget.LinearLayout) activity.findCachedView(R.id.linearChat)).setVisibility(View.GONE);
        ((android.widget.ImageView) activity.findCachedView(R.id.noAdminImg)).setVisibility(View.VISIBLE);
        ((android.widget.TextView) activity.findCachedView(R.id.noAdmin)).setVisibility(View.VISIBLE);
    }
}
