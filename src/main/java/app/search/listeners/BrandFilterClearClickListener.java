/*
 * Clears the brand filter on the details screen. It hides the filter bar, empties the activity's
 * selected filters, restarts the search through resetSearch and blanks two shared helper values.
 */
package app.search.listeners;

import android.view.View;
import android.widget.LinearLayout;

import com.shop.ini.R;
import com.shop.ini.search.SearchListAlgoliaDetailsActivity;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class BrandFilterClearClickListener implements View.OnClickListener {
    public final SearchListAlgoliaDetailsActivity activity;

    public BrandFilterClearClickListener(SearchListAlgoliaDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SearchListAlgoliaDetailsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((LinearLayout) activity.findCachedView(R.id.llBrandFilterBar)).setVisibility(View.GONE);
        // Filters are cleared before resetSearch is called, so that call already sees an empty
        // filter set.
        activity.selectedFilters.clear();
        activity.resetSearch();
        AppUtils.helpers.setDisplayName("");
        AppUtils.helpers.setLanguageName("");
    }
}
