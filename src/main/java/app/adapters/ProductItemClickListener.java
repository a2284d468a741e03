/*
 * Click handler for a cart row. It passes the row's product id and good id, both turned into
 * strings, to the cart adapter's CartPreferenceWriter through savePair. The row position is fixed
 * when the listener is built.
 */
package app.adapters;

import android.view.View;

import app.cart.handlers.CartPreferenceWriter;
import kotlin.jvm.internal.Intrinsics;

public final class ProductItemClickListener implements View.OnClickListener {
    public final CartListAdapter owner;
    public final int position;

    public ProductItemClickListener(CartListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        CartPreferenceWriter callback = this.owner.callback;
        // A missing callback throws NullPointerException instead of quietly ignoring the tap.
        Intrinsics.checkNotNull(callback);
        callback.savePair(String.valueOf(owner.cartItems.get(position).getProducts().getId()), (String.valueOf(owner.cartItems.get(position).getGoodId())));
    }
}
