/*
 * Sends the click through the activity's OnBackPressedDispatcher, so enabled back callbacks run
 * first and the default back handling applies when none is enabled.
 */
package app.productdetails.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.shop.ini.productDetails.ProductDetailsActivity;

public final class BackPressClickListener implements View.OnClickListener {

    public final ProductDetailsActivity activity;

    public BackPressClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity componentActivity = activity;
        componentActivity.getOnBackPressedDispatcher().onBackPressed();
    }
}
