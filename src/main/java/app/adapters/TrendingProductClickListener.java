/*
 * Opens the product details screen for a trending product. The product is looked up in the
 * adapter's productArr at tap time, using the captured position. Its id and an empty type string
 * are added under the product_id and type_keyword resource keys.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.productDetails.ProductDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TrendingProductClickListener implements View.OnClickListener {
    public final TrendingProductAdapter f$0;
    public final int f$1;

    public TrendingProductClickListener(TrendingProductAdapter trendingProductAdapter, int position) {
        this.f$0 = trendingProductAdapter;
        this.f$1 = position;
    }

    @Override
    public final void onClick(View view) {
        TrendingProductAdapter trendingProductAdapter = this.f$0;
        int position = this.f$1;

        Intrinsics.checkNotNullParameter(trendingProductAdapter, "this$0");
        Context context = trendingProductAdapter.context;
        // A position past the end of the current list throws IndexOutOfBoundsException, and a null
        // id throws at checkNotNull.
        Integer id = trendingProductAdapter.productArr.get(position).getId();
        Intrinsics.checkNotNull(id);
        // Unboxing to int makes putExtra store a primitive int extra.
        int intValue = id;
        String type = "";
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(type, "type");
        Intent productIntent = new Intent(context, ProductDetailsActivity.class);
        productIntent.putExtra(context.getString(R.string.product_id), intValue);
        productIntent.putExtra(context.getString(R.string.type_keyword), type);
        context.startActivity(productIntent);
    }
}
