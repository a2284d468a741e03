/*
 * Opens the landing screen on its profile section from the search results. The redirection extra
 * carries the menu_profile string, and order_rev_id is sent empty.
 */
package app.search.listeners;

import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.landing.LandingActivity;
import com.shop.ini.search.SearchListAlgoliaDetailsActivity;

public final class ProfileMenuClickListener implements View.OnClickListener {

    public final SearchListAlgoliaDetailsActivity activity;

    public ProfileMenuClickListener(SearchListAlgoliaDetailsActivity searchListAlgoliaDetailsActivity) {
        this.activity = searchListAlgoliaDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        SearchListAlgoliaDetailsActivity searchListAlgoliaDetailsActivity = this.activity;
        String redirection = searchListAlgoliaDetailsActivity.getString(R.string.menu_profile);
        Intent intent = new Intent(searchListAlgoliaDetailsActivity, LandingActivity.class);
        // The extra keys are string resources, so the landing screen must read them with the same
        // resource strings.
        intent.putExtra(searchListAlgoliaDetailsActivity.getString(R.string.redirection), redirection);
        intent.putExtra(searchListAlgoliaDetailsActivity.getString(R.string.order_rev_id), "");
        // With NEW_TASK and CLEAR_TOP, a landing instance already in the task is reused and the
        // activities above it are finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        searchListAlgoliaDetailsActivity.startActivity(intent);
    }
}
