/*
 * Clears the brand product filters: it hides the filter bar, empties the activity's selected
 * filters, reloads products and blanks the shared display and language names.
 */
package app.brandlist;

import android.view.View;
import android.widget.LinearLayout;

import com.shop.ini.R;
import com.shop.ini.brandlist.BrandListAlgoliaDetailsActivity;

import app.util.AppUtils;

public final class ClearFilterClickListener implements View.OnClickListener {
    public final BrandListAlgoliaDetailsActivity activity;
    public ClearFilterClickListener(BrandListAlgoliaDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        BrandListAlgoliaDetailsActivity activity = this.activity;
        ((LinearLayout) activity.findCachedView(R.id.llBrandFilterBar)).setVisibility(View.GONE);
        activity.selectedFilters.clear();
        // The reload runs after the clear, so the new product query sees no selected filters.
        activity.loadProducts();
        AppUtils.AppHelpers utils = AppUtils.helpers;
        utils.setDisplayName("");
        utils.setLanguageName("");
    }
}
