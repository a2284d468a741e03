/*
 * Opens ProductDetailsActivity for the cart item at the captured position. The product id goes
 * under the R.string.product_id key and an empty type keyword under R.string.type_keyword.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.productDetails.ProductDetailsActivity;

public final class ProductDetailsClick implements View.OnClickListener {
    public final int $position;
    public final CartListAdapter this$0;

    public ProductDetailsClick(CartListAdapter productListAdapter, int i) {
        this.this$0 = productListAdapter;
        this.$position = i;
    }

    @Override
    public final void onClick(View v) {
        CartListAdapter this$0 = this.this$0;
        int i = this.$position;
        // The position was captured when the listener was made. If cartItems changed since then,
        // it can name another item or be out of range.
        int id = this$0.cartItems.get(i).getProducts().getId();
        Context context = this$0.context;
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        intent.putExtra(context.getString(R.string.product_id), id);
        intent.putExtra(context.getString(R.string.type_keyword), "");
        context.startActivity(intent);
    }
}
