/*
 * Click handler that forwards a view click to the activity's onOptionsItemSelected with the menu
 * item captured at construction, so a custom menu view behaves like selecting that item.
 */
package app.productlist;

import android.view.MenuItem;
import android.view.View;

import com.shop.ini.productList.ProductListActivity;

public final class MenuItemClickListener implements View.OnClickListener {
    public final ProductListActivity activity;
    public final MenuItem menuItem;

    public MenuItemClickListener(ProductListActivity activity, MenuItem menuItem) {
        this.activity = activity;
        this.menuItem = menuItem;
    }

    @Override
    public final void onClick(View view) {
        activity.onOptionsItemSelected(menuItem);
    }
}
