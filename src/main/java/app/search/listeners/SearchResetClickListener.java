/*
 * Leaves the search screen through onBackPressed, then resets the activity's lastSelectedIndex and
 * the shared PreferenceUtility index to -1. It also empties the shared cart item list and sets
 * both helper name values to empty strings.
 */
package app.search.listeners;

import android.view.View;

import com.shop.ini.search.SearchActivity;

import app.util.AppUtils;
import app.util.PreferenceUtility;

import kotlin.jvm.internal.Intrinsics;

public final class SearchResetClickListener implements View.OnClickListener {
    public final SearchActivity activity;

    public SearchResetClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SearchActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
        activity.lastSelectedIndex = -1;
        PreferenceUtility.selectedIndex = -1;
        AppUtils.cartItems.clear();
        AppUtils.helpers.setDisplayName("");
        AppUtils.helpers.setLanguageName("");
    }
}
