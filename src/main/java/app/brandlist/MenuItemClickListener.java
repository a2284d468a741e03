/*
 * Routes a tap on a view to the activity's onOptionsItemSelected with the MenuItem given at
 * construction, so the tap is handled the same way as selecting that menu item.
 */
package app.brandlist;

import android.view.MenuItem;
import android.view.View;

import com.shop.ini.brandlist.BrandListAlgoliaDetailsActivity;

public final class MenuItemClickListener implements View.OnClickListener {
    public final BrandListAlgoliaDetailsActivity activity;
    public final MenuItem menuItem;
    public MenuItemClickListener(BrandListAlgoliaDetailsActivity activity, MenuItem menuItem) {
        this.activity = activity;
        this.menuItem = menuItem;
    }

    @Override
    public final void onClick(View it) {
        this.activity.onOptionsItemSelected(this.menuItem);
    }
}
