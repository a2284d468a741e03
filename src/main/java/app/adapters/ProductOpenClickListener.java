/*
 * Starts ProductDetailsActivity for one product-list item when it is tapped. It first stores the
 * item's new-product flag in a shared static field. It then gets the product id through ViewUtils
 * and attaches it to the launch intent.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.productDetails.ProductDetailsActivity;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;

import app.util.PreferenceUtility;
import support.outline.ViewUtils;

public final class ProductOpenClickListener implements View.OnClickListener {
    public final ProductListAlgoliaResponseItem responseItem;
    public final Context context;

    public ProductOpenClickListener(ProductListAlgoliaResponseItem productListAlgoliaResponseItem, Context context) {
        this.responseItem = productListAlgoliaResponseItem;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        ProductListAlgoliaResponseItem responseItem = this.responseItem;
        Context context = this.context;
        // Set before startActivity, so the static flag carries this item's value when the details
        // screen opens.
        PreferenceUtility.isNewProduct = responseItem.is_new_product();
        int productId = ViewUtils.productIdFor(responseItem, context, "context", "", "type");
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        // ViewUtils.putProductIdExtra receives the intent and the id and returns the key, which is
        // given an empty-string value.
        intent.putExtra(ViewUtils.putProductIdExtra(context, R.string.product_id, intent, productId, R.string.type_keyword), "");
        context.startActivity(intent);
    }
}
