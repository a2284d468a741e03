package app.search.listeners;

import android.view.View;

import com.shop.ini.search.SearchListAlgoliaDetailsActivity;

/**
 * Tap on the dimmed frame behind the open FAB menu: the activity's hideFabMenu closes the menu.
 */
public final class ReloadClickListener implements View.OnClickListener {

    public final SearchListAlgoliaDetailsActivity activity;

    public ReloadClickListener(SearchListAlgoliaDetailsActivity searchListAlgoliaDetailsActivity) {
        this.activity = searchListAlgoliaDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.hideFabMenu();
    }
}
