/*
 * Copies the activity's current productText through the AppUtils copy helper when tapped. The text
 * is read at click time, so later changes to the field are picked up.
 */
package app.productdetails.listeners;

import android.view.View;

import com.shop.ini.productDetails.ProductDetailsActivity;

import app.util.AppUtils;

public final class ProductTextClickListener implements View.OnClickListener {

    public final ProductDetailsActivity activity;

    public ProductTextClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String text = activity.productText;
        AppUtils.helpers.copyText(text, activity);
    }
}
