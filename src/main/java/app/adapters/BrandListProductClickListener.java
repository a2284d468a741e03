/*
 * Opens product details for one product list item. A click stores the item's new-product flag in a
 * PreferenceUtility static and resolves a type through ViewUtils. It then starts
 * ProductDetailsActivity with an extra whose key is built from the product_id and type_keyword
 * resources.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.util.PreferenceUtility;
import com.shop.ini.R;
import com.shop.ini.productDetails.ProductDetailsActivity;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;
import common.helpers.ViewUtils;

public final class BrandListProductClickListener implements View.OnClickListener {
    public final ProductListAlgoliaResponseItem responseItem;
    public final Context context;

    @Override
    public final void onClick(View it) {
        // The flag goes into a shared static before the activity starts, so anything reading
        // value_isFromProduct sees the last clicked item.
        PreferenceUtility.value_isFromProduct = responseItem.is_new_product();
        int type = ViewUtils.resolveType(responseItem, context, "context", "", "type");

        Intent intent = new Intent(context, ProductDetailsActivity.class);
        intent.putExtra(ViewUtils.extraKeyWithType(context, R.string.product_id, intent, type, R.string.type_keyword), "");
        context.startActivity(intent);
    }

    public BrandListProductClickListener(ProductListAlgoliaResponseItem responseItem, Context context) {
        this.responseItem = responseItem;
        this.context = context;
    }
}
