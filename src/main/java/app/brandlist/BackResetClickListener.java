/*
 * Handles a back tap on the brand product screen by running the activity's back handling, then
 * clearing the selection and filter state it shares with other screens.
 */
package app.brandlist;

import android.view.View;

import com.shop.ini.brandlist.BrandListAlgoliaDetailsActivity;

import app.util.AppUtils;
import app.util.PreferenceUtility;

public final class BackResetClickListener implements View.OnClickListener {
    public final BrandListAlgoliaDetailsActivity activity;
    public BackResetClickListener(BrandListAlgoliaDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        BrandListAlgoliaDetailsActivity activity = this.activity;
        activity.onBackPressed();
        // Both selection indexes go back to -1, which lies outside any valid list position.
        activity.lastSelectedIndex = -1;
        PreferenceUtility.selectedPosition = -1;
        AppUtils.AppHelpers utils = AppUtils.helpers;
        utils.setDisplayName("");
        utils.setLanguageName("");
        AppUtils.filterItems.clear();
    }
}
