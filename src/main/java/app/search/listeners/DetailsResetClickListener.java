/*
 * Leaves the details screen through onBackPressed, then sets both the activity's sort position and
 * the shared PreferenceUtility index to -1 and empties the shared cart item list. These resets run
 * after the back call in the same click.
 */
package app.search.listeners;

import android.view.View;

import com.shop.ini.search.SearchListAlgoliaDetailsActivity;

import app.util.AppUtils;
import app.util.PreferenceUtility;

import kotlin.jvm.internal.Intrinsics;

public final class DetailsResetClickListener implements View.OnClickListener {
    public final SearchListAlgoliaDetailsActivity activity;

    public DetailsResetClickListener(SearchListAlgoliaDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SearchListAlgoliaDetailsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
        activity.selectedSortPosition = -1;
        PreferenceUtility.selectedIndex = -1;
        AppUtils.cartItems.clear();
    }
}
