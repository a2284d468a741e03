/*
 * Opens the remove dialog for a wish list tab when a view is clicked, using the dialog built by
 * WishListActivity.buildRemoveDialog.
 */
package app.wishlist;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.shop.ini.wishlist.WishListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ClearWishlistTabClickListener implements View.OnClickListener {
    public final WishListActivity activity;
    public final TabLayout.Tab tab;

    public ClearWishlistTabClickListener(WishListActivity wishListActivity, TabLayout.Tab tab2) {
        this.activity = wishListActivity;
        this.tab = tab2;
    }

    @Override
    public final void onClick(View view) {
        WishListActivity wishListActivity = this.activity;
        TabLayout.Tab tab2 = this.tab;
        Intrinsics.checkNotNullParameter(wishListActivity, "this$0");
        Intrinsics.checkNotNullParameter(tab2, "$tab");
        // The tab's position is read at click time, so it follows tab moves; a tab that is not in
        // a TabLayout reports -1.
        WishListActivity.buildRemoveDialog(wishListActivity, tab2.getPosition()).show();
    }
}
