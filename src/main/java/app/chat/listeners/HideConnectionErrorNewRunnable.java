/*
 * Used by ChatDetailsActivityNew. The view is found through the activity's getCachedView, so the
 * activity's layout holding errorConnectionTv must already be set when this runs.
 */
package app.chat.listeners;

import android.widget.TextView;

import com.shop.ini.R;
import com.shop.ini.chat.ChatDetailsActivityNew;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

/**
 * Hides the connection error text. It touches views, so run it on the UI thread.
 */
public final class HideConnectionErrorNewRunnable implements Runnable {
    public final ChatDetailsActivityNew activity;

    public HideConnectionErrorNewRunnable(ChatDetailsActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ChatDetailsActivityNew this0 = this.activity;
        ChatDetailsActivityNew.Companion companion = ChatDetailsActivityNew.Companion;
        // Throws if the stored activity is null, before any view is touched.
        Intrinsics.checkNotNullParameter(this0, "this$0");
        ((TextView) this0.getCachedView(R.id.errorConnectionTv)).setVisibility(View.GONE);
    }
}
