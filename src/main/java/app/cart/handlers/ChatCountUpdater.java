/*
 * Runs on the UI thread to save the latest chat messages in preferences and refresh the cart
 * screen's chat badge. The badge number comes from the global AppConfig.cartCount, not from the
 * size of the message list.
 */
package app.cart.handlers;

import android.view.View;
import android.widget.TextView;

import com.shop.ini.R;
import com.shop.ini.brandlist.cart.CartActivity;

import java.util.ArrayList;

import app.network.AppConfig;
import app.util.PreferenceUtility;
import kotlin.jvm.internal.Intrinsics;

public final class ChatCountUpdater implements java.lang.Runnable {

    public final CartActivity activity;
    /**
     * The message list received by the cart's message listener, saved as given.
     */
    public final ArrayList messages;

    public ChatCountUpdater(CartActivity activity, ArrayList messages) {
        this.activity = activity;
        this.messages = messages;
    }

    @Override
    public final void run() {
        CartActivity activity = this.activity;
        ArrayList messages = this.messages;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(messages, "$msgPojoList");
        PreferenceUtility.getInstance(activity).setChatDetails(messages);

        // A count of 0 hides the badge completely; any other value, for example 3, shows it with
        // the text "3".
        if (AppConfig.cartCount == 0) {
            ((TextView) activity.getViewById(R.id.chatCountTv)).setVisibility(View.GONE);
        } else {
            ((TextView) activity.getViewById(R.id.chatCountTv)).setVisibility(View.VISIBLE);
            ((TextView) activity.getViewById(R.id.chatCountTv)).setText(String.valueOf(AppConfig.cartCount));
        }
    }
}
