/*
 * Receives chat message lists for the cart screen and passes them to ChatCountUpdater through
 * runOnUiThread. This keeps the badge update on the main thread, whichever thread delivers the
 * messages.
 */
package app.cart.handlers;

import com.shop.ini.brandlist.cart.CartActivity;

import java.util.ArrayList;

import app.chat.listeners.ChatMessage;
import app.chat.listeners.MessageListenerHolder;
import kotlin.jvm.internal.Intrinsics;

public final class CartMessageCallback implements MessageListenerHolder.MessageListener {

    public final CartActivity activity;

    public CartMessageCallback(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessages(ArrayList<ChatMessage> msgPojoList) {
        // A null list is rejected here, before anything is posted to the UI thread.
        Intrinsics.checkNotNullParameter(msgPojoList, "msgPojoList");
        CartActivity activity = this.activity;
        activity.runOnUiThread(new ChatCountUpdater(activity, msgPojoList));
    }
}
