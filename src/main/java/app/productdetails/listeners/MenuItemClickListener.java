/*
 * Forwards a view click to the activity's onOptionsItemSelected with the menu item captured at
 * construction, so the click runs the same handling as selecting that item.
 */
package app.productdetails.listeners;

import android.view.MenuItem;
import android.view.View;

import com.shop.ini.productDetails.ProductDetailsActivity;

public final class MenuItemClickListener implements View.OnClickListener {

    public final ProductDetailsActivity activity;
    public final MenuItem menuItem;

    public MenuItemClickListener(ProductDetailsActivity activity, MenuItem menuItem) {
        this.activity = activity;
        this.menuItem = menuItem;
    }

    @Override
    public final void onClick(View view) {
        activity.onOptionsItemSelected(menuItem);
    }
}
