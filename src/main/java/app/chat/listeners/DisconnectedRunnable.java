/*
 * Handles a lost chat connection in the final chat screen, acting only once thanks to the
 * activity's initialized flag. When connected is set, the first run hides the error text and input
 * row and shows a disconnected dialog. When connected is not set, the first run only reveals the
 * error text. Every later run does nothing.
 */
package app.chat.listeners;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.ini.R;
import com.shop.ini.chat.ChatDetailsActivityFinal;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class DisconnectedRunnable implements Runnable {
    public DisconnectedRunnable(ChatDetailsActivityFinal chatDetailsActivityFinal) {
        this.activity = chatDetailsActivityFinal;
    }

    @Override
    public final void run() {
        ChatDetailsActivityFinal activity = this.activity;
        ChatDetailsActivityFinal.Companion companion = ChatDetailsActivityFinal.companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Read once into a local, so both branch tests use the value from before it is set to
        // true.
        boolean initialized = activity.initialized;
        if (!initialized && activity.connected) {
            activity.initialized = true;
            String message = activity.getResources().getString(R.string.disconnectedfromchat);
            Intrinsics.checkNotNullExpressionValue(message, "this@ChatDetailsActivity\u2026ing.disconnectedfromchat)");
            ((TextView) activity.findCachedView(R.id.errorConnectionTv)).setVisibility(View.GONE);
            ((LinearLayout) activity.findCachedView(R.id.linearChat)).setVisibility(View.GONE);
            // The dialog is skipped while the activity is finishing, but the flag and the hidden
            // views still change.
            if (!activity.isFinishing()) {
                com.google.android.material.dialog.MaterialAlertDialogBuilder dialog =
                        new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity, 0);
                dialog.setMessage(message);
                dialog.setPositiveButton(activity.getString(R.string.ok), ChatActivityNoOpDialogListener.INSTANCE);
                dialog.show();
            }
        } else if (!initialized && !activity.connected) {
            activity.initialized = true;
            ((TextView) activity.findCachedView(R.id.errorConnectionTv)).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Screen whose flags and views run() reads and changes. It is set once in the constructor.
     */
    public final ChatDetailsActivityFinal activity;
}
