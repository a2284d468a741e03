/*
 * Removes the active filters on the seller list details screen, hides the filter bar and reloads
 * the products without any filter.
 */
package app.sellerlist;

import android.view.View;
import android.widget.LinearLayout;

import com.shop.ini.R;
import com.shop.ini.sellerlist.SellerListAlgoliaDetailsActivity;

import app.util.AppUtils;

/**
 * Click listener for the clear filter button.
 */
public final class ClearFilterClickListener implements View.OnClickListener {
    
    public final SellerListAlgoliaDetailsActivity activity;
    
    public ClearFilterClickListener(SellerListAlgoliaDetailsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        SellerListAlgoliaDetailsActivity activity = this.activity;
        ((LinearLayout) activity.findCachedViewById(R.id.llBrandFilterBar)).setVisibility(View.GONE);
        // The map is emptied before loadProducts runs, so the reload is built without the old
        // filters.
        activity.filterMap.clear();
        activity.loadProducts();
        // The shared display and language names are cleared along with the map.
        AppUtils.AppHelpers companion = AppUtils.helpers;
        companion.setDisplayName("");
        companion.setLanguageName("");
    }
}
