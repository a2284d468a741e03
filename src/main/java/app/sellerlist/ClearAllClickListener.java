/*
 * Leaves the details screen through the back action, then resets the filter selection that is held
 * in the activity and in shared static holders.
 */
package app.sellerlist;

import android.view.View;

import com.shop.ini.sellerlist.SellerListAlgoliaDetailsActivity;

import app.util.AppUtils;
import app.util.PreferenceUtility;

/**
 * Click listener that goes back and resets the selected filters.
 */
public final class ClearAllClickListener implements View.OnClickListener {
    
    public final SellerListAlgoliaDetailsActivity activity;
    
    public ClearAllClickListener(SellerListAlgoliaDetailsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        SellerListAlgoliaDetailsActivity activity = this.activity;
        // The back action runs before the reset, so the resets below still happen after navigation
        // starts.
        activity.onBackPressed();
        // Both selected positions go to -1 together, which keeps the activity copy and the
        // PreferenceUtility copy in step.
        activity.selectedPosition = -1;
        PreferenceUtility.selectedPosition = -1;
        // The selected filters and the helper's display and language names are static, so the next
        // screen that reads them sees them emptied.
        AppUtils.selectedFilters.clear();
        AppUtils.AppHelpers companion = AppUtils.helpers;
        companion.setDisplayName("");
        companion.setLanguageName("");
    }
}
