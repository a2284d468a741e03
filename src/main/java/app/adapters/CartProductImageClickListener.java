/*
 * Opens the product details screen when a cart row's product image is tapped. The product id is
 * read from the adapter's cart list at click time and passed, with an empty type keyword, as
 * intent extras keyed by string resources.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.productDetails.ProductDetailsActivity;

public final class CartProductImageClickListener implements View.OnClickListener {

    public final CartProductAdapter adapter;
    public final int position;
    /**
     * position is fixed when the listener is made; the click reads whatever row sits at that index
     * at that time.
     */
    public CartProductImageClickListener(CartProductAdapter adapter, int position) {
       super();
       this.adapter=adapter;
       this.position=  position;

    }
    @Override
    public final void onClick(View view) {
        CartProductAdapter adapter = this.adapter;
        int position = this.position;
        Context context = adapter.context;
        int productId = adapter.cartList.get(position).getProducts().getId();
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        intent.putExtra(context.getString(R.string.product_id), productId);
        intent.putExtra(context.getString(R.string.type_keyword), "");
        context.startActivity(intent);
    }
}
