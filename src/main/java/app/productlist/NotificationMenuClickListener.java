/*
 * Click handler that routes a click to onOptionsItemSelected with the activity's notification menu
 * item, read from menuItemNoti at click time rather than when the listener is built.
 */
package app.productlist;

import android.view.MenuItem;
import android.view.View;

import com.shop.ini.productList.ProductListActivity;

public final class NotificationMenuClickListener implements View.OnClickListener {
    public final ProductListActivity activity;

    public NotificationMenuClickListener(ProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MenuItem item = activity.menuItemNoti;
        activity.onOptionsItemSelected(item);
    }
}
