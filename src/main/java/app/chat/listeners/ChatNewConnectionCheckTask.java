/*
 * Reacts once to a connection event on the new chat screen, using the activity's connectionHandled
 * flag as a one-shot latch. If the chat was connected, it hides the error label and input row and
 * shows a disconnected dialog. If not, it only reveals the connection error label.
 */
package app.chat.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.shop.ini.R;
import com.shop.ini.chat.ChatDetailsActivityNew;

public final class ChatNewConnectionCheckTask implements Runnable {
    public final ChatDetailsActivityNew activity;

    public ChatNewConnectionCheckTask(ChatDetailsActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ChatDetailsActivityNew activity = this.activity;
        // Both branches set connectionHandled to true, so repeated posts of this task do nothing
        // until something else resets the flag.
        boolean handled = activity.connectionHandled;
        if (!handled && activity.isChatConnected) {
            activity.connectionHandled = true;
            String message = activity.getResources().getString(R.string.disconnectedfromchat);
            ((TextView) activity.getCachedView(R.id.errorConnectionTv)).setVisibility(View.GONE);
            ((LinearLayout) activity.getCachedView(R.id.linearChat)).setVisibility(View.GONE);
            // The dialog is skipped for a finishing activity, since showing a window there can
            // fail. The views are hidden either way.
            if (!activity.isFinishing()) {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, 0);
                builder.setMessage(message);
                builder.setPositiveButton(activity.getString(R.string.ok), ChatNewNoOpDialogListener.INSTANCE);
                builder.show();
            }
        } else if (!handled && !activity.isChatConnected) {
            activity.connectionHandled = true;
            ((TextView) activity.getCachedView(R.id.errorConnectionTv)).setVisibility(View.VISIBLE);
        }
    }
}
