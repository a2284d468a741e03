/*
 * Forwards a click on a view to the activity's onOptionsItemSelected, using the MenuItem captured
 * at construction. A click on that view therefore runs the same handling as choosing the item from
 * the menu.
 */
package app.sellerlist;

import android.view.MenuItem;
import android.view.View;

import com.shop.ini.sellerlist.SellerListAlgoliaDetailsActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class MenuItemClickListener implements View.OnClickListener {

    public final SellerListAlgoliaDetailsActivity activity;
    public final MenuItem menuItem;

    @Override
    public final void onClick(View view) {
        SellerListAlgoliaDetailsActivity activity = this.activity;
        MenuItem menuItem = this.menuItem;
        KProperty<Object>[] delegatedProperties = SellerListAlgoliaDetailsActivity.propertyRefs;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A listener built with a null item throws NullPointerException here, before the activity
        // is called.
        Intrinsics.checkNotNullExpressionValue(menuItem, "menuItem");
        activity.onOptionsItemSelected(menuItem);
    }

    public MenuItemClickListener(SellerListAlgoliaDetailsActivity activity, MenuItem menuItem) {
        this.activity = activity;
        this.menuItem = menuItem;
    }
}
