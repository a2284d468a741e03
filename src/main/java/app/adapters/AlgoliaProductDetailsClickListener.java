/*
 * Opens the product details screen for one search result. It passes the result's id and the
 * caller's type keyword as extras keyed by string resources.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.productDetails.ProductDetailsActivity;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;

import app.util.PreferenceUtility;
import kotlin.jvm.internal.Intrinsics;

/**
 * All three values are fixed at construction, and a null one throws at tap time from the checks
 * below.
 */
public final class AlgoliaProductDetailsClickListener implements View.OnClickListener {
    public final ProductListAlgoliaResponseItem productData;

    public final Context context;

    public final String type;

    public AlgoliaProductDetailsClickListener(
            ProductListAlgoliaResponseItem productData,
            Context context, String type) {

        this.productData = productData;
        this.context = context;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        ProductListAlgoliaResponseItem productData = this.productData;
        Context context = this.context;
        String type = this.type;
        Intrinsics.checkNotNullParameter(productData, "$productData");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(type, "$type");
        // The product's new-product value is written into the static
        // PreferenceUtility.pendingCount before the screen opens, so whatever reads that field
        // next sees the value from the last tapped result.
        PreferenceUtility.pendingCount = productData.is_new_product();
        int productId = productData.getId();
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        intent.putExtra(context.getString(R.string.product_id), productId);
        intent.putExtra(context.getString(R.string.type_keyword), type);
        context.startActivity(intent);
    }
}
