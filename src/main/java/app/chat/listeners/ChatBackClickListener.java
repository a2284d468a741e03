/*
 * Click handler on the final chat screen that calls the activity's own onBackPressed, so whatever
 * that method does decides how leaving works.
 */
package app.chat.listeners;

import android.view.View;

import com.shop.ini.chat.ChatDetailsActivityFinal;

public final class ChatBackClickListener implements View.OnClickListener {
    public final ChatDetailsActivityFinal activity;

    public ChatBackClickListener(ChatDetailsActivityFinal activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.onBackPressed();
    }
}
