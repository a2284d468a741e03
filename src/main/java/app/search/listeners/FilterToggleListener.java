/*
 * Flips the activity's dealsOnly flag on each tap and then calls resetSearch. The flag changes
 * first, so it already holds the new value when resetSearch runs.
 */
package app.search.listeners;

import android.view.View;

import com.shop.ini.search.SearchListAlgoliaDetailsActivity;

public final class FilterToggleListener implements View.OnClickListener {
    public final SearchListAlgoliaDetailsActivity activity;

    public FilterToggleListener(SearchListAlgoliaDetailsActivity searchListAlgoliaDetailsActivity) {
        this.activity = searchListAlgoliaDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        SearchListAlgoliaDetailsActivity searchListAlgoliaDetailsActivity = this.activity;
        searchListAlgoliaDetailsActivity.dealsOnly = !searchListAlgoliaDetailsActivity.dealsOnly;
        this.activity.resetSearch();
    }
}
