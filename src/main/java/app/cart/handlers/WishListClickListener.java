/*
 * Opens the wish list from the cart screen. The flags close any activities above an existing wish
 * list in the task instead of stacking a new one on top.
 */
package app.cart.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.shop.ini.brandlist.cart.CartActivity;
import com.shop.ini.wishlist.WishListActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class WishListClickListener implements android.view.View.OnClickListener {
    public final CartActivity activity;

    public WishListClickListener(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View _view) {
        // The cart activity is used only as a Context here, for the null checks, the intent and
        // the start call.
        Context context = this.activity;
        KProperty<Object>[] kPropertyArr = CartActivity.propertyRefs;

        Intrinsics.checkNotNullParameter(context, "this$0");
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, WishListActivity.class);
        // NEW_TASK matters mainly when starting from a non-activity context; here the context is
        // the cart activity itself, and CLEAR_TOP does the stack clearing.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
