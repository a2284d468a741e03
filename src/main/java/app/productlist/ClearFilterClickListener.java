/*
 * Click handler that removes every applied filter: it hides the filter bar, empties the activity's
 * applied list and the shared AppUtils checked id, name and value collections, blanks the display
 * and language names, then reloads products.
 */
package app.productlist;

import android.view.View;
import android.widget.LinearLayout;

import com.shop.ini.R;
import com.shop.ini.productList.ProductListActivity;

import app.util.AppUtils;

public final class ClearFilterClickListener implements View.OnClickListener {
    public final ProductListActivity activity;

    public ClearFilterClickListener(ProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ((LinearLayout) activity.findCachedViewById(R.id.llFilterBar)).setVisibility(View.GONE);
        activity.appliedFilters.clear();
        AppUtils.checkedFilterIds.clear();
        AppUtils.checkedFilterNames.clear();
        AppUtils.checkedFilterValues.clear();
        AppUtils.AppHelpers companion = AppUtils.helpers;
        companion.setDisplayName("");
        companion.setLanguageName("");
        // Called last, so the reload starts only after all filter state has been emptied.
        activity.loadProducts();
    }
}
