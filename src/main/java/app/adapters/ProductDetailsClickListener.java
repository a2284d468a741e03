/*
 * Opens product details for one row of a PlaceOrderGoodsAdapter. The listener keeps the adapter
 * and the row position. On click it reads the product id from the adapter's cart list at that
 * position and starts ProductDetailsActivity with the id and an empty type extra.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.productDetails.ProductDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailsClickListener implements View.OnClickListener {
    public final PlaceOrderGoodsAdapter parent;
    public final int position;

    public ProductDetailsClickListener(PlaceOrderGoodsAdapter cartAdapter2, int i) {
        this.parent = cartAdapter2;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        PlaceOrderGoodsAdapter adapter = this.parent;
        int i = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Context context = adapter.context;
        // The id is read from the current cart list at click time, so the stored position must
        // still be valid then.
        int id = adapter.cartList.get(i).getProducts().getId();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter("", "type");
        String string = context.getString(R.string.product_id);
        String string2 = context.getString(R.string.type_keyword);
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        // The id is stored as an int extra, so the receiving screen has to read it as an int.
        intent.putExtra(string, id);
        intent.putExtra(string2, "");
        context.startActivity(intent);
    }
}
