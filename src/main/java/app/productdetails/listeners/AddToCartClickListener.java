/*
 * Gates the add-to-cart tap on the activity's user id and price before it asks the activity to add
 * the item.
 */
package app.productdetails.listeners;

import android.view.View;

import com.shop.ini.R;
import com.shop.ini.productDetails.ProductDetailsActivity;

import app.util.FileUtils;

public final class AddToCartClickListener implements View.OnClickListener {

    public final ProductDetailsActivity activity;

    public AddToCartClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Integer userId = Integer.valueOf(activity.userId);
        // A positive user id and a positive price are both required; any other case, including a
        // zero price, shows the not-logged-in message.
        if (userId.intValue() > 0 && activity.price > 0.0) {
            activity.addToCart();
        } else {
            String message = activity.getString(R.string.not_login);
            FileUtils.showMessage(activity, message);
        }
    }
}
