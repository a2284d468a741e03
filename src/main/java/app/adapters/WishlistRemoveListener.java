/*
 * Forwards a tap on a wishlist entry to the WishListActionListener as a titled message that
 * carries the entry's id as text. Nothing happens when no listener is set.
 */
package app.adapters;

import android.view.View;

import com.shop.ini.webservice.response.wishlist.Data;

import app.wishlist.WishListActionListener;
import kotlin.jvm.internal.Intrinsics;

public final class WishlistRemoveListener implements View.OnClickListener {
    public final WishListActionListener listener;

    public final Data data;

    public WishlistRemoveListener(WishListActionListener listener, Data data) {
        this.listener = listener;
        this.data = data;
    }

    @Override
    public final void onClick(View it) {
        WishListActionListener listener = this.listener;
        Data data = this.data;
        Intrinsics.checkNotNullParameter(data, "$data");
        if (listener != null) {
            try {
                // String.valueOf turns a null id into "null". Exceptions thrown by the listener
                // are printed and swallowed.
                listener.showTitledMessage(String.valueOf(data.getId()), "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
