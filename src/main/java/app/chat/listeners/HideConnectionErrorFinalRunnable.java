package app.chat.listeners;

import android.widget.TextView;

import com.shop.ini.R;
import com.shop.ini.chat.ChatDetailsActivityFinal;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

/**
 * Hides the connection error text; the view also gives up its layout space. It touches views, so run it on the UI thread.
 */
public final class HideConnectionErrorFinalRunnable implements Runnable {
    public final ChatDetailsActivityFinal activity;

    public HideConnectionErrorFinalRunnable(ChatDetailsActivityFinal activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ChatDetailsActivityFinal this0 = this.activity;
        ChatDetailsActivityFinal.Companion companion = ChatDetailsActivityFinal.companion;
        Intrinsics.checkNotNullParameter(this0, "this$0");
        ((TextView) this0.findCachedView(R.id.errorConnectionTv)).setVisibility(View.GONE);
    }
}
