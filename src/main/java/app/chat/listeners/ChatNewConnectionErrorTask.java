/*
 * Handles a failed support connection for ChatDetailsActivityNew. It clears the static chatActive
 * flag, rebuilds the options menu and hides the input area. Unless the activity is finishing, it
 * then shows a sorry dialog whose try again button uses ClearChatClickListener and whose exit
 * button uses NewActivityLogoutClick, and it hides the keyboard.
 */
package app.chat.listeners;

import android.view.View;
import android.widget.LinearLayout;

import app.util.AppUtils;

import com.shop.ini.R;
import com.shop.ini.chat.ChatDetailsActivityNew;

public final class ChatNewConnectionErrorTask implements Runnable {
    public final ChatDetailsActivityNew activity;

    @Override
    public final void run() {
        // chatActive is static, so every instance of the activity sees the chat as inactive from
        // here on.
        ChatDetailsActivityNew.chatActive = false;
        activity.invalidateOptionsMenu();
        ((LinearLayout) activity.findCachedView(R.id.linearChat)).setVisibility(View.GONE);
        // For a finishing activity the dialog is skipped; the flag and the hidden input area still
        // take effect.
        if (!activity.isFinishing()) {
            com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity, 0);
            builder.setTitle(activity.getString(R.string.sorry));
            builder.setMessage(activity.getResources().getString(R.string.unablecnnctspprt));
            builder.setPositiveButton(activity.getString(R.string.tryagain), new ClearChatClickListener(activity));
            builder.setNegativeButton(activity.getString(R.string.exit1), new NewActivityLogoutClick(activity));
            builder.show();
            AppUtils.helpers.hideKeyboard(activity);
        }
    }

    public ChatNewConnectionErrorTask(ChatDetailsActivityNew activity) {
        this.activity = activity;
    }
}
