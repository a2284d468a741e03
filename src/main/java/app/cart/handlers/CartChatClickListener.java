/*
 * Click handler on the cart screen that resets the app-wide cart count and then opens the
 * messenger from the cart activity.
 */
package app.cart.handlers;

import android.view.View;

import com.shop.ini.brandlist.cart.CartActivity;

import app.network.AppConfig;
import app.util.AppUtils;

public final class CartChatClickListener implements android.view.View.OnClickListener {
    public final CartActivity activity;

    public CartChatClickListener(CartActivity cartActivity) {
        this.activity = cartActivity;
    }

    @Override
    public final void onClick(View view) {
        // cartCount is a static field, so this reset holds for the whole process.
        AppConfig.cartCount = 0;
        // The login flag is text: null or any value other than "true" takes the else branch.
        if ("true".equals(activity.isLoggedIn)) {
            AppUtils.helpers.openMessenger(activity);
        } else {
            AppUtils.helpers.openMessenger(activity);
        }
    }
}
