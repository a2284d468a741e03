/*
 * Stateless view click listener that ignores clicks; one shared INSTANCE serves every use.
 */
package app.chat.listeners;

import android.view.View;

public final class ChatNewNoOpClickListener implements View.OnClickListener {
    public static final ChatNewNoOpClickListener INSTANCE = new ChatNewNoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
