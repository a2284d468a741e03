/*
 * Opens the product details screen for a tapped product-list item. Before that, it copies the
 * item's is_new_product value into the static PreferenceUtility.pendingCount. The product id and
 * the intent extra key come from ViewUtils helpers.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.productDetails.ProductDetailsActivity;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;

import app.outline.ViewUtils;
import app.util.PreferenceUtility;
import kotlin.jvm.internal.Intrinsics;

public final class ProductClickListener implements View.OnClickListener {
    public final ProductListAlgoliaResponseItem responseItem;
    public final Context context;

    public ProductClickListener(ProductListAlgoliaResponseItem responseItem, Context context) {
        this.responseItem = responseItem;
        this.context = context;

    }

    @Override
    public final void onClick(View it) {
        ProductListAlgoliaResponseItem item = this.responseItem;
        Context context = this.context;

        Intrinsics.checkNotNullParameter(item, "$responseItem");
        Intrinsics.checkNotNullParameter(context, "$context");
        // This static value is written before startActivity, so it is already set when the details
        // screen is created.
        PreferenceUtility.pendingCount = item.is_new_product();
        // An empty type is sent with the intent under the key returned by putProductIdExtra.
        String type = "";
        int productId = ViewUtils.checkedProductId(item, context, "context", type, "type");
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        intent.putExtra(ViewUtils.putProductIdExtra(context, R.string.product_id, intent, productId, R.string.type_keyword), type);
        context.startActivity(intent);
    }
}
