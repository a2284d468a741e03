/*
 * Opens the product details screen for one product list item. Before starting it, the item's
 * new-product flag is copied into the static PreferenceUtility.isNewProduct, and the item id is
 * put in the intent.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.util.PreferenceUtility;

import com.shop.ini.R;
import com.shop.ini.productDetails.ProductDetailsActivity;
import com.shop.ini.productList.ProductListActivity;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;

public final class ProductItemClick implements View.OnClickListener {
    public final ProductListActivity $context;
    public final ProductListAlgoliaResponseItem $responseItem;

    public ProductItemClick(ProductListAlgoliaResponseItem productListAlgoliaResponseItem, ProductListActivity productListActivity) {
        this.$responseItem = productListAlgoliaResponseItem;
        this.$context = productListActivity;
    }

    @Override
    public final void onClick(View view) {
        ProductListAlgoliaResponseItem productListAlgoliaResponseItem = this.$responseItem;
        Context context = this.$context;
        // A single static field is shared by all list items, so each tap overwrites the value left
        // by the previous one.
        PreferenceUtility.isNewProduct = productListAlgoliaResponseItem.is_new_product();
        int id = productListAlgoliaResponseItem.getId();
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        intent.putExtra(context.getString(R.string.product_id), id);
        // The type keyword is always empty from this screen; only the product id identifies what
        // to show.
        intent.putExtra(context.getString(R.string.type_keyword), "");
        context.startActivity(intent);
    }
}
