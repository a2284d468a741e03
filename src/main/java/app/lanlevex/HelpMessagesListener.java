/*
 * Receives batches of chat messages and hands each batch to a HelpMessagesUpdater posted with
 * runOnUiThread, so the work on the activity runs on its main thread.
 */
package app.lanlevex;

import com.shop.ini.help_invite.HelpActivity;

import java.util.ArrayList;

import app.chat.listeners.ChatMessage;
import app.chat.listeners.MessageListenerHolder;

import kotlin.jvm.internal.Intrinsics;

public final class HelpMessagesListener implements MessageListenerHolder.MessageListener {
    public final HelpActivity activity;

    public HelpMessagesListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessages(ArrayList<ChatMessage> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "msgPojoList");
        HelpActivity this$0 = this.activity;
        // runOnUiThread runs the updater at once if the caller is already on the UI thread;
        // otherwise it queues the updater.
        this$0.runOnUiThread(new HelpMessagesUpdater(this$0, arrayList));
    }
}
