/*
 * Opens product details for a product from the seller grid's search results. On click it first
 * stores the item's new-product flag in the static PreferenceUtility.isNewProduct. It then gets an
 * int from ViewUtils.getProductType and starts ProductDetailsActivity with that int under the
 * product_id key and an empty type extra.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.productDetails.ProductDetailsActivity;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;

import app.helpers.ViewUtils;
import app.util.PreferenceUtility;
import kotlin.jvm.internal.Intrinsics;

public final class SellerGridProductClickListener implements View.OnClickListener {
    public final ProductListAlgoliaResponseItem responseItem;
    public final Context context;

    public SellerGridProductClickListener(ProductListAlgoliaResponseItem productListAlgoliaResponseItem, Context context) {
        this.responseItem = productListAlgoliaResponseItem;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        ProductListAlgoliaResponseItem responseItem2 = this.responseItem;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(responseItem2, "$responseItem");
        Intrinsics.checkNotNullParameter(context, "$context");
        // The field is static and shared, so it holds only the most recently clicked item's value;
        // it is set before the activity starts.
        PreferenceUtility.isNewProduct = responseItem2.is_new_product();
        // The literal strings are passed to getProductType unchanged along with the item and the
        // context.
        int productType = ViewUtils.getProductType(responseItem2, context, "context", "", "type");
        String string = context.getString(R.string.product_id);
        String string2 = context.getString(R.string.type_keyword);
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        // The int returned by getProductType is the value placed under the product_id key.
        intent.putExtra(string, productType);
        intent.putExtra(string2, "");
        context.startActivity(intent);
    }
}
