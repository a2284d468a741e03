/*
 * Forwards a tap on the retry control to the activity's retry method; the clicked view itself is
 * ignored.
 */
package app.productdetails.listeners;

import android.view.View;

import com.shop.ini.productDetails.ProductDetailsActivity;

public final class RetryClickListener implements View.OnClickListener {

    public final ProductDetailsActivity activity;

    public RetryClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.retry();
    }
}
