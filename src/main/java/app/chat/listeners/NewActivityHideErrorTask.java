/*
 * UI-thread task that hides the connection error text on ChatDetailsActivityNew. It only sets
 * visibility to GONE, so repeated runs have no further effect.
 */
package app.chat.listeners;

import android.widget.TextView;

import com.shop.ini.R;
import com.shop.ini.chat.ChatDetailsActivityNew;
import android.view.View;

public final class NewActivityHideErrorTask implements Runnable {

    public final ChatDetailsActivityNew activity;

    public NewActivityHideErrorTask(ChatDetailsActivityNew chatDetailsActivityNew) {
        this.activity = chatDetailsActivityNew;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ChatDetailsActivityNew chatDetailsActivityNew = this.activity;
        ChatDetailsActivityNew.Companion companion = ChatDetailsActivityNew.Companion;
        // Throws NullPointerException if the activity given to the constructor was null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatDetailsActivityNew, "this$0");
        ((TextView) chatDetailsActivityNew.getCachedView(R.id.errorConnectionTv)).setVisibility(View.GONE);
    }
}
