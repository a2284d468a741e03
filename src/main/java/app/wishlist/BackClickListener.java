/*
 * Turns a view click into a back press on the wish list activity.
 */
package app.wishlist;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.shop.ini.wishlist.WishListActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class BackClickListener implements View.OnClickListener {
    public final WishListActivity activity;

    public BackClickListener(WishListActivity wishListActivity) {
        this.activity = wishListActivity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity componentActivity = this.activity;
        KProperty<Object>[] kPropertyArr = WishListActivity.properties;
        // Throws if the activity given to the constructor was null.
        Intrinsics.checkNotNullParameter(componentActivity, "this$0");
        // Going through the OnBackPressedDispatcher lets any registered back callbacks handle the
        // press before the default behaviour runs.
        this.activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
