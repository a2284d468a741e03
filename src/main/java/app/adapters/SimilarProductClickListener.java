/*
 * Opens ProductDetailsActivity for a similar product on click, passing the product's integer id
 * and an empty type keyword.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.productDetails.ProductDetailsActivity;
import com.shop.ini.webservice.response.productDetails.SimilarProduct;

import kotlin.jvm.internal.Intrinsics;

public final class SimilarProductClickListener implements View.OnClickListener {

    public final Context context;
    public final SimilarProduct similarProduct;

    public SimilarProductClickListener(Context context_, SimilarProduct product) {
        this.context = context_;
        this.similarProduct = product;
    }

    @Override
    public final void onClick(View v) {
        final Context context = this.context;
        final SimilarProduct similar_product = this.similarProduct;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(similar_product, "$similarProduct");
        int productId = similar_product.getId();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter("", "type");
        Intent intentlogin = new Intent(context, ProductDetailsActivity.class);
        // The id is put in as an int extra under the product_id resource key, so the receiving
        // screen must read it as an int.
        intentlogin.putExtra(context.getString(R.string.product_id), productId);
        // The type is always empty here, matching the empty type checked above.
        intentlogin.putExtra(context.getString(R.string.type_keyword), "");
        context.startActivity(intentlogin);

    }
}
