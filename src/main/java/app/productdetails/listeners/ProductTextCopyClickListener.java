/*
 * On tap, passes the activity's productText, read fresh each time, and the activity as context to
 * the AppUtils copyText helper.
 */
package app.productdetails.listeners;

import android.view.View;

import com.shop.ini.productDetails.ProductDetailsActivity;

import app.util.AppUtils;

public final class ProductTextCopyClickListener implements View.OnClickListener {

    public final ProductDetailsActivity activity;

    public ProductTextCopyClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String text = activity.productText;
        AppUtils.helpers.copyText(text, activity);
    }
}
