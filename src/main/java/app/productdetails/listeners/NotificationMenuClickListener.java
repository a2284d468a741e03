/*
 * Routes a click to the activity's options-item handling for its notification menu item.
 */
package app.productdetails.listeners;

import android.view.MenuItem;
import android.view.View;

import com.shop.ini.productDetails.ProductDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationMenuClickListener implements View.OnClickListener {

    public final ProductDetailsActivity activity;

    public NotificationMenuClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MenuItem menuItem = activity.menuItemNoti;
        // The item is read at click time; until the activity assigns menuItemNoti, a click throws
        // UninitializedPropertyAccessException through the Kotlin intrinsics.
        if (menuItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("menuItemNoti");
            return;
        }
        activity.onOptionsItemSelected(menuItem);
    }
}
