/*
 * Opens the product details screen for the cart row at a fixed position. It reads the product id
 * from the adapter's goods list at tap time and sends an empty type keyword.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.productDetails.ProductDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CartItemImageClickListener implements View.OnClickListener {
    public final CartAdapter adapter;

    public final int position;

    public CartItemImageClickListener(CartAdapter cartAdapter, int position) {
        this.adapter = cartAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        CartAdapter cartAdapter = this.adapter;
        int position = this.position;

        Intrinsics.checkNotNullParameter(cartAdapter, "this$0");

        Context context = cartAdapter.context;

        // The position is the one captured when the listener was built, so it must still index the
        // same entry in goods when the tap happens.
        int id = cartAdapter.goods.get(position).getProducts().getId();

        String type = "";

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(type, "type");

        Intent intent = new Intent(context, ProductDetailsActivity.class);
        intent.putExtra(context.getString(R.string.product_id), id);
        intent.putExtra(context.getString(R.string.type_keyword), type);

        context.startActivity(intent);
    }
}
