/*
 * Handles a click on a search-list row: it first stores the hit's new-product flag in a static
 * PreferenceUtility field, then starts ProductDetailsActivity with the hit's id through the
 * context captured at construction.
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
 * Opens product details for one search hit and always sends an empty type.
 */
public final class SearchListProductClickListener implements View.OnClickListener {
    public final ProductListAlgoliaResponseItem responseItem;

    public final Context context;

    /**
     * Item and context are fixed when the listener is built, so a click acts on the item bound at
     * that time.
     */
    public SearchListProductClickListener(ProductListAlgoliaResponseItem responseItem, Context context) {
        this.responseItem = responseItem;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        ProductListAlgoliaResponseItem responseItem = this.responseItem;
        Context context = this.context;

        // A null item or context throws here, before any static state is written.
        Intrinsics.checkNotNullParameter(responseItem, "$responseItem");
        Intrinsics.checkNotNullParameter(context, "$context");
        // Every click overwrites the static pendingCount, whichever list the hit came from.
        PreferenceUtility.pendingCount = responseItem.is_new_product();
        int id = responseItem.getId();

        Intent intent = new Intent(context, ProductDetailsActivity.class);
        // The id goes in as an int extra under a resource-string key, so the receiving screen must
        // read it through the same resource id.
        intent.putExtra(context.getString(R.string.product_id), id);
        intent.putExtra(context.getString(R.string.type_keyword), "");
        context.startActivity(intent);

    }
}
