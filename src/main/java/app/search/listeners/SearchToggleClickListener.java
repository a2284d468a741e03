/*
 * Flips the activity's dealsOnly flag and then calls resetAndSearch, which sees the new value.
 * Each click alternates the flag.
 */
package app.search.listeners;

import android.view.View;

import com.shop.ini.search.SearchActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SearchToggleClickListener implements View.OnClickListener {
    public final SearchActivity activity;

    public SearchToggleClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SearchActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.dealsOnly = !activity.dealsOnly;
        activity.resetAndSearch();
    }
}
