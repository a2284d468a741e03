/*
 * Runs on the UI thread after a connection failure. It hides the chat input area, then, unless the
 * activity is already finishing, shows a dialog offering to retry or exit and stops the chat
 * service. Try again goes to Activity2DismissListener, which recreates the activity. Exit goes to
 * Activity2ExitClick, which disconnects the shared socket.
 */
package app.chat.listeners;

import android.widget.LinearLayout;

import com.shop.ini.R;
import com.shop.ini.chat.ChatDetailsActivity2;

import app.util.AppUtils;
import android.view.View;

public final class Activity2ConnectionFailedTask implements Runnable {

    public final ChatDetailsActivity2 activity;

    public Activity2ConnectionFailedTask(ChatDetailsActivity2 chatDetailsActivity2) {
        this.activity = chatDetailsActivity2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ChatDetailsActivity2 chatDetailsActivity2 = this.activity;
        ChatDetailsActivity2.Companion companion = ChatDetailsActivity2.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatDetailsActivity2, "this$0");
        ((LinearLayout) chatDetailsActivity2.findCachedView(R.id.linearChat)).setVisibility(View.GONE);
        // A dialog shown on a finishing activity may fail to attach to a window, so the dialog is
        // skipped in that case, and the service stop is skipped along with it.
        if (!chatDetailsActivity2.isFinishing()) {
            // The second argument 0 requests no theme override, so the builder uses the activity's
            // own dialog theme.
            com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(chatDetailsActivity2, 0);
            builder.setTitle(chatDetailsActivity2.getString(R.string.sorry));
            builder.setMessage(chatDetailsActivity2.getResources().getString(R.string.unablecnnctspprt));
            builder.setPositiveButton(chatDetailsActivity2.getString(R.string.tryagain), new Activity2DismissListener(chatDetailsActivity2));
            builder.setNegativeButton(chatDetailsActivity2.getString(R.string.exit1), new Activity2ExitClick(chatDetailsActivity2));
            builder.show();
            AppUtils.helpers.stopChatService(chatDetailsActivity2);
        }
    }
}
