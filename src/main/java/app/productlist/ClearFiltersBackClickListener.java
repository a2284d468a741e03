/*
 * Click handler that first navigates back and then resets selection state: the activity's
 * selectedPosition and PreferenceUtility's lastSelectedPosition both become -1, the shared
 * selected filter items are cleared, and the display and language names are blanked.
 */
package app.productlist;

import android.view.View;

import com.shop.ini.productList.ProductListActivity;

import app.util.AppUtils;
import app.util.PreferenceUtility;

public final class ClearFiltersBackClickListener implements View.OnClickListener {
    public final ProductListActivity activity;

    public ClearFiltersBackClickListener(ProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
        activity.selectedPosition = -1;
        PreferenceUtility.lastSelectedPosition = -1;
        AppUtils.selectedFilterItems.clear();
        AppUtils.AppHelpers companion = AppUtils.helpers;
        companion.setDisplayName("");
        companion.setLanguageName("");
    }
}
