/*
 * Reacts to the chat socket dropping in the second chat screen, using the activity's isLoadingMore
 * flag as a run-once guard. The first run after the flag is clear does one of two things. When
 * isFirstLoad is set, it hides the input row and error text and shows a disconnected dialog. When
 * isFirstLoad is not set, it only shows the inline connection error text. Later runs do nothing
 * until the flag is cleared again.
 */
package app.chat.listeners;

import com.shop.ini.R;
import com.shop.ini.chat.ChatDetailsActivity2;
import android.view.View;

public final class ChatActivity2DisconnectedRunnable implements java.lang.Runnable {

    public final ChatDetailsActivity2 activity;

    public ChatActivity2DisconnectedRunnable(ChatDetailsActivity2 $activity) {
        super();
        this.activity = $activity;
    }

    @Override
    public final void run() {
        ChatDetailsActivity2 activity = this.activity;
        ChatDetailsActivity2.Companion companion = ChatDetailsActivity2.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // The two tests split three cases. If isLoadingMore is already true, nothing happens. If
        // it is false and isFirstLoad is true, the else branch runs. If both are false, the error
        // text is shown.
        if (activity.isLoadingMore || !activity.isFirstLoad) {
            if (!activity.isLoadingMore && !activity.isFirstLoad) {
                activity.isLoadingMore = true;
                ((android.widget.TextView) activity.findCachedView(R.id.errorConnectionTv)).setVisibility(View.VISIBLE);
            }
        } else {
            activity.isLoadingMore = true;
            java.lang.String it = activity.getResources().getString(R.string.disconnectedfromchat);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "this@ChatDetailsActivity\u2026ing.disconnectedfromchat)");
            ((android.widget.TextView) activity.findCachedView(R.id.errorConnectionTv)).setVisibility(View.GONE);
            ((android.widget.LinearLayout) activity.findCachedView(R.id.linearChat)).setVisibility(View.GONE);
            // The dialog is skipped while the activity is finishing, but the flag and the hidden
            // views still take effect.
            if (!activity.isFinishing()) {
                com.google.android.material.dialog.MaterialAlertDialogBuilder dialog = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity, 0);
                dialog.setMessage(it);
                dialog.setPositiveButton(activity.getString(R.string.ok),
                                app.chat.listeners.ChatActivity2DisconnectedOkListener.INSTANCE);
                dialog.show();
            }
        }
    }
}
