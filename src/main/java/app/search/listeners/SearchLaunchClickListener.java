/*
 * Launches an InitToolbarWork coroutine in the activity's scope with the default start mode, then
 * calls loadRecentSearches at once. launch returns without waiting, so the recent-searches load
 * does not wait for the coroutine to finish.
 */
package app.search.listeners;

import android.view.View;

import com.shop.ini.search.SearchActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SearchLaunchClickListener implements View.OnClickListener {
    public final SearchActivity activity;

    public SearchLaunchClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SearchActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlinx.coroutines.BuildersKt.launch(activity, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new InitToolbarWork(activity, null));
        activity.loadRecentSearches();
    }
}
