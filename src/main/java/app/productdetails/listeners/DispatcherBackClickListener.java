/*
 * Triggers a back press on the product details activity through its OnBackPressedDispatcher,
 * letting enabled callbacks intercept it before the activity's default back behaviour.
 */
package app.productdetails.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.shop.ini.productDetails.ProductDetailsActivity;

public final class DispatcherBackClickListener implements View.OnClickListener {

    public final ProductDetailsActivity activity;

    public DispatcherBackClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity componentActivity = activity;
        componentActivity.getOnBackPressedDispatcher().onBackPressed();
    }
}
