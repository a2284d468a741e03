/*
 * Opens ProductDetailsActivity for a product list item from any Context. Like the direct flow, it
 * copies the item's new-product flag into the static PreferenceUtility.isNewProduct first. The id
 * is obtained through ViewUtils.getCheckedProductId, and the intent is filled through ViewUtils
 * helpers before starting.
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

public final class ProductOpenClick implements View.OnClickListener {
    public final ProductListAlgoliaResponseItem $responseItem;
    public final Context $context;

    public ProductOpenClick(ProductListAlgoliaResponseItem productListAlgoliaResponseItem, Context context) {
        this.$responseItem = productListAlgoliaResponseItem;
        this.$context = context;
    }

    @Override
    public final void onClick(View view) {
        ProductListAlgoliaResponseItem productListAlgoliaResponseItem = this.$responseItem;
        Context context = this.$context;
        PreferenceUtility.isNewProduct = productListAlgoliaResponseItem.is_new_product();
        int id = ViewUtils.getCheckedProductId(productListAlgoliaResponseItem, context, "context", "", "type");
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        // putIdExtraAndGetKey receives the id and both key resources. Its return value is used as
        // the key under which the empty type keyword is stored.
        intent.putExtra(ViewUtils.putIdExtraAndGetKey(context, R.string.product_id, intent, id, R.string.type_keyword), "");
        context.startActivity(intent);
    }
}
