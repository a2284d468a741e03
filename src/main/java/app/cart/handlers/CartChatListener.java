package app.cart.handlers;

import com.shop.ini.brandlist.cart.CartActivity;

import java.util.ArrayList;

import app.chat.listeners.ChatMessage;
import app.chat.listeners.MessageListenerHolder;

/**
 * Chat messages that arrive while the cart is open are saved and the chat badge refreshed, on the
 * UI thread.
 */
public final class CartChatListener implements MessageListenerHolder.MessageListener {
    public final CartActivity activity;

    public CartChatListener(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessages(ArrayList<ChatMessage> list) {
        activity.runOnUiThread(new ChatCountUpdater(activity, list));
    }
}
