/*
 * Click handler for a wishlist item. It passes the item's id and an empty message to the wishlist
 * action listener.
 */
package app.adapters;

import android.view.View;

import app.wishlist.WishListActionListener;
import com.shop.ini.webservice.response.wishlist.Data;

import kotlin.jvm.internal.Intrinsics;

public final class WishlistProductOpenListener implements android.view.View.OnClickListener {

    public final Data data;

    public final WishListActionListener listener;

    public WishlistProductOpenListener(Data data, WishListActionListener wishListActionListener) {
        this.data = data;
        this.listener = wishListActionListener;
    }

    @Override
    public final void onClick(View view) {
        Data $data = this.data;
        WishListActionListener wishListActionListener = this.listener;
        Intrinsics.checkNotNullParameter($data, "$data");
        try {
            // When the listener is null, the click does nothing. Any exception from reading the
            // data or from the listener is printed and not propagated.
            $data.getId();
            if (wishListActionListener != null) {
                wishListActionListener.showCodedMessage($data.getId(), "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
