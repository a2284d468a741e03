/*
 * Opens the product details screen when a search-grid product is tapped. The product and context
 * are captured when the listener is created. A tap stores the product's new-product flag in the
 * static PreferenceUtility.isPendingCount, then starts ProductDetailsActivity with the product id
 * and an empty type keyword as extras, both keyed by string resources.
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

public final class SearchGridProductClickListener implements View.OnClickListener {
    public final ProductListAlgoliaResponseItem product;
    public final Context context;

    public SearchGridProductClickListener(ProductListAlgoliaResponseItem product, Context context) {
        this.product = product;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        ProductListAlgoliaResponseItem product = this.product;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(product, "$responseItem");
        Intrinsics.checkNotNullParameter(context, "$context");
        // This static field is global, so it holds the value from the last product tapped.
        PreferenceUtility.isPendingCount = product.is_new_product();
        int type = product.getId();
        Intent openProductDetailActivity = new Intent(context, ProductDetailsActivity.class);
        // The extra key is the resource text of R.string.product_id, so the details screen must
        // read it with the same key; the id goes in as an int.
        openProductDetailActivity.putExtra(context.getString(R.string.product_id), type);
        // Empty type keyword for this entry point.
        openProductDetailActivity.putExtra(
                context.getString(R.string.type_keyword),
                "");
        // Starting from a non-Activity context would need FLAG_ACTIVITY_NEW_TASK, which is not
        // set.
        context.startActivity(openProductDetailActivity);
    }
}
