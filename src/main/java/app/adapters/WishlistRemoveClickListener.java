/*
 * Catches every Exception raised while reading the entry or calling the listener, prints it and
 * returns, so a failed lookup ends the click quietly. The entry and listener are fixed when the
 * listener is built.
 */
package app.adapters;

import android.view.View;

import com.shop.ini.webservice.response.wishlist.Data;

import app.wishlist.WishListActionListener;

/**
 * Hands one entry's id to the wishlist listener's int-id action (the fragment opens its details).
 */
public final class WishlistRemoveClickListener implements View.OnClickListener {
    public final Data data;
    public final WishListActionListener listener;

    public WishlistRemoveClickListener(Data data, WishListActionListener wishListActionListener) {
        this.data = data;
        this.listener = wishListActionListener;
    }

    @Override
    public final void onClick(View view) {
        Data data = this.data;
        WishListActionListener listener = this.listener;
        try {
            data.getId();
            // A null listener means the click only reads the id.
            if (listener != null) {
                listener.showCodedMessage(data.getId(), "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
