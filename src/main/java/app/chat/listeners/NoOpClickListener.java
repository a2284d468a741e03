/*
 * Stateless dialog button handler that does nothing, so pressing its button only closes the
 * dialog. The single shared instance can serve every dialog.
 */
package app.chat.listeners;

import android.content.DialogInterface;

import com.shop.ini.chat.ChatDetailsActivityFinal;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ChatDetailsActivityFinal.Companion companion = ChatDetailsActivityFinal.companion;
    }
}
