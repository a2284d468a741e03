/*
 * Opens the product details screen for a tapped product-list card. Before starting the activity,
 * it stores the item's is_new_product value in the static PreferenceUtility.pendingCount.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.productDetails.ProductDetailsActivity;
import com.shop.ini.productList.ProductListActivity;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;

import app.util.PreferenceUtility;
import kotlin.jvm.internal.Intrinsics;

public final class ProductListCardClickListener implements View.OnClickListener {
    private final ProductListAlgoliaResponseItem responseItem;
    private final ProductListActivity activity;

    public ProductListCardClickListener(ProductListAlgoliaResponseItem responseItem, ProductListActivity activity) {
        this.responseItem = responseItem;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ProductListAlgoliaResponseItem item = this.responseItem;
        Context context = this.activity;
        Intrinsics.checkNotNullParameter(item, "$responseItem");
        Intrinsics.checkNotNullParameter(context, "$context");
        // This is written before startActivity, so the value is already set when the next screen
        // starts.
        PreferenceUtility.pendingCount = item.is_new_product();
        int id = item.getId();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter("", "type");
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        // The extra keys come from string resources, the id is the item's int id, and the type
        // extra is always an empty string.
        intent.putExtra(context.getString(R.string.product_id), id);
        intent.putExtra(context.getString(R.string.type_keyword), "");
        context.startActivity(intent);
    }
}
