/*
 * UI-thread task that hides the connection error text on ChatDetailsActivityFinal. It only sets
 * visibility to GONE, so running it when the text is already hidden changes nothing.
 */
package app.chat.listeners;

import android.widget.TextView;

import com.shop.ini.R;
import com.shop.ini.chat.ChatDetailsActivityFinal;
import android.view.View;

public final class FinalActivityHideErrorTask implements Runnable {

    public final ChatDetailsActivityFinal activity;

    public FinalActivityHideErrorTask(ChatDetailsActivityFinal chatDetailsActivityFinal) {
        this.activity = chatDetailsActivityFinal;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ChatDetailsActivityFinal chatDetailsActivityFinal = this.activity;
        ChatDetailsActivityFinal.Companion companion = ChatDetailsActivityFinal.companion;
        // Throws NullPointerException if the activity given to the constructor was null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatDetailsActivityFinal, "this$0");
        ((TextView) chatDetailsActivityFinal.findCachedView(R.id.errorConnectionTv)).setVisibility(View.GONE);
    }
}
