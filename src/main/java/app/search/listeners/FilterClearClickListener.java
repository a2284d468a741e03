/*
 * Clears the search screen's filters by hiding the clear button, emptying selectedFilters and
 * calling resetAndSearch. Clearing first means resetAndSearch already sees an empty filter set.
 */
package app.search.listeners;

import android.view.View;
import android.widget.TextView;

import com.shop.ini.R;
import com.shop.ini.search.SearchActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FilterClearClickListener implements View.OnClickListener {
    public final SearchActivity activity;

    public FilterClearClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SearchActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((TextView) activity.findCachedView(R.id.tvSearchFilterClear)).setVisibility(View.GONE);
        activity.selectedFilters.clear();
        activity.resetAndSearch();
    }
}
