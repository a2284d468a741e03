/*
 * UI-thread task that switches ChatDetailsActivityNew into its active-chat state. It sets the
 * static chatActive flag, rebuilds the options menu, shows the message list and input area, and
 * hides the no-admin image and text.
 */
package app.chat.listeners;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.chat.ChatDetailsActivityNew;
import android.view.View;

public final class NewActivityShowMessagesTask implements Runnable {

    public final ChatDetailsActivityNew activity;

    public NewActivityShowMessagesTask(ChatDetailsActivityNew chatDetailsActivityNew) {
        this.activity = chatDetailsActivityNew;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ChatDetailsActivityNew chatDetailsActivityNew = this.activity;
        ChatDetailsActivityNew.Companion companion = ChatDetailsActivityNew.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatDetailsActivityNew, "this$0");
        // Set before invalidateOptionsMenu, so the rebuilt menu sees the chat as active.
        ChatDetailsActivityNew.chatActive = true;
        chatDetailsActivityNew.invalidateOptionsMenu();
        ((RecyclerView) chatDetailsActivityNew.getCachedView(R.id.reyclerview_message_list)).setVisibility(View.VISIBLE);
        ((LinearLayout) chatDetailsActivityNew.getCachedView(R.id.linearChat)).setVisibility(View.VISIBLE);
        ((ImageView) chatDetailsActivityNew.getCachedView(R.id.noAdminImg)).setVisibility(View.GONE);
        ((TextView) chatDetailsActivityNew.getCachedView(R.id.noAdmin)).setVisibility(View.GONE);
    }
}
