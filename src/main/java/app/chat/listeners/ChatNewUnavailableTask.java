/*
 * Tells the user of the new chat screen that no agent is available. It clears the static
 * chatActive flag, refreshes the menu and hides the input row. Unless the activity is finishing,
 * it then shows a dialog with only an exit button and stops the chat service.
 */
package app.chat.listeners;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.shop.ini.R;
import com.shop.ini.chat.ChatDetailsActivityNew;

import app.util.AppUtils;

public final class ChatNewUnavailableTask implements Runnable {
    public final ChatDetailsActivityNew activity;

    public ChatNewUnavailableTask(ChatDetailsActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ChatDetailsActivityNew activity = this.activity;
        ChatDetailsActivityNew.chatActive = false;
        activity.invalidateOptionsMenu();
        ((LinearLayout) activity.getCachedView(R.id.linearChat)).setVisibility(View.GONE);
        if (!activity.isFinishing()) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, 0);
            builder.setMessage(activity.getResources().getString(R.string.agennotavailable));
            // The dialog's only button is this negative one, which leaves through
            // ChatNewDisconnectClickListener. No retry is offered.
            builder.setNegativeButton(activity.getString(R.string.exit1), new ChatNewDisconnectClickListener(activity));
            builder.show();
            AppUtils.helpers.stopChatService(activity);
        }
    }
}
