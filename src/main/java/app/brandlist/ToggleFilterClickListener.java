/*
 * Flips the activity's hasDeals flag on each tap and reloads products, so successive taps
 * alternate the flag's value for the next product load.
 */
package app.brandlist;

import android.view.View;

import com.shop.ini.brandlist.BrandListAlgoliaDetailsActivity;

public final class ToggleFilterClickListener implements View.OnClickListener {
    public final BrandListAlgoliaDetailsActivity activity;
    public ToggleFilterClickListener(BrandListAlgoliaDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        BrandListAlgoliaDetailsActivity activity = this.activity;
        activity.hasDeals = !activity.hasDeals;
        activity.loadProducts();
    }
}
