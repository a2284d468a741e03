/*
 * UI-thread task that switches the chat screen into its no-agent state. It hides the message list
 * and the input area and shows the no-admin image and text. Activity2PostUiPoster posts it from a
 * socket callback, so it runs on the main thread, where views may be changed.
 */
package app.chat.listeners;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.chat.ChatDetailsActivity2;
import android.view.View;

public final class Activity2NoAdminTask implements Runnable {

    public final ChatDetailsActivity2 activity;

    public Activity2NoAdminTask(ChatDetailsActivity2 chatDetailsActivity2) {
        this.activity = chatDetailsActivity2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ChatDetailsActivity2 chatDetailsActivity2 = this.activity;
        ChatDetailsActivity2.Companion companion = ChatDetailsActivity2.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatDetailsActivity2, "this$0");
        ((RecyclerView) chatDetailsActivity2.findCachedView(R.id.reyclerview_message_list)).setVisibility(View.GONE);
        ((LinearLayout) chatDetailsActivity2.findCachedView(R.id.linearChat)).setVisibility(View.GONE);
        ((ImageView) chatDetailsActivity2.findCachedView(R.id.noAdminImg)).setVisibility(View.VISIBLE);
        ((TextView) chatDetailsActivity2.findCachedView(R.id.noAdmin)).setVisibility(View.VISIBLE);
    }
}
