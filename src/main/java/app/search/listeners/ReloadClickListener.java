package app.search.listeners;

import android.view.View;

import com.shop.ini.search.SearchListAlgoliaDetailsActivity;

/**
 * Retry button. Hands all of the work to the activity's reload.
 */
public final class ReloadClickListener implements View.OnClickListener {

    public final SearchListAlgoliaDetailsActivity activity;

    public ReloadClickListener(SearchListAlgoliaDetailsActivity searchListAlgoliaDetailsActivity) {
        this.activity = searchListAlgoliaDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.reload();
    }
}
