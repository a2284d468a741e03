/*
 * Routes a click on a view to the activity's onOptionsItemSelected, passing the MenuItem fixed at
 * construction. The click is therefore handled the same way as choosing that item from the options
 * menu, and only the activity and item checks run first.
 */
package app.search.listeners;

import android.view.MenuItem;
import android.view.View;

import com.shop.ini.search.SearchListAlgoliaDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MenuItemClickListener implements View.OnClickListener {
    public final SearchListAlgoliaDetailsActivity activity;
    public final MenuItem menuItem;

    public MenuItemClickListener(SearchListAlgoliaDetailsActivity activity, MenuItem menuItem) {
        this.activity = activity;
        this.menuItem = menuItem;
    }

    @Override
    public final void onClick(View view) {
        SearchListAlgoliaDetailsActivity activity = this.activity;
        MenuItem menuItem = this.menuItem;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(menuItem, "menuItem");
        activity.onOptionsItemSelected(menuItem);
    }
}
