/*
 * Saves the good id of one cart item through the cart adapter's callback when tapped. It reads
 * cartItems at the position stored at construction, so the id comes from the list as it stands at
 * tap time.
 */
package app.adapters;

import android.view.View;

import app.cart.handlers.CartPreferenceWriter;
import kotlin.jvm.internal.Intrinsics;

public final class GoodIdClickListener implements View.OnClickListener {
    private final CartListAdapter owner;
    private final int position;

    public GoodIdClickListener(CartListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CartListAdapter adapter = this.owner;
        int position = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        CartPreferenceWriter callback = adapter.callback;
        // Throws if the adapter has no callback set.
        Intrinsics.checkNotNull(callback);
        callback.saveValue(String.valueOf(adapter.cartItems.get(position).getGoodId()));
    }
}
