/*
 * Receives batches of chat messages and hands them to the landing screen, which updates its menu
 * from them on the UI thread.
 */
package app.landing;

import com.shop.ini.landing.LandingActivity;

import java.util.ArrayList;

import app.chat.listeners.ChatMessage;
import app.chat.listeners.MessageListenerHolder;

import kotlin.jvm.internal.Intrinsics;

public final class LandingMessagesListener implements MessageListenerHolder.MessageListener {

    public final LandingActivity activity;

    public LandingMessagesListener(final LandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMessages(final ArrayList<ChatMessage> msgPojoList) {
        Intrinsics.checkNotNullParameter(msgPojoList, "msgPojoList");
        final LandingActivity landingActivity = this.activity;

        // runOnUiThread runs the update at once when already on the UI thread and otherwise queues
        // it there, so views are only touched from that thread.
        landingActivity.runOnUiThread(new UpdateMenuRunnable(landingActivity, msgPojoList));
    }
}
