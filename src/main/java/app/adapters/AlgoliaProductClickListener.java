/*
 * Opens the product details screen for a search result item when its view is tapped. The tap first
 * stores the item's is_new_product value in PreferenceUtility.pendingCount. It then gets an int
 * product id from ViewUtils.productIdOf and hands it to ViewUtils.putIntExtraAndGetString,
 * together with the new intent and the product_id and type_keyword string resources.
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
import support.outline.ViewUtils;

public final class AlgoliaProductClickListener implements View.OnClickListener {
    /**
     * Item and context are captured once at construction and read on every tap; if either is null,
     * onClick throws before any intent is built.
     */
    public final ProductListAlgoliaResponseItem f$0;
    public final Context f$1;

    public AlgoliaProductClickListener(ProductListAlgoliaResponseItem productListAlgoliaResponseItem, Context context) {
        this.f$0 = productListAlgoliaResponseItem;
        this.f$1 = context;
    }

    @Override
    public final void onClick(View view) {
        ProductListAlgoliaResponseItem responseItem = this.f$0;
        Context context = this.f$1;

        Intrinsics.checkNotNullParameter(responseItem, "$responseItem");
        Intrinsics.checkNotNullParameter(context, "$context");
        PreferenceUtility.pendingCount = responseItem.is_new_product();
        int productId = ViewUtils.productIdOf(responseItem, context, "context", "", "type");
        Intent productIntent = new Intent(context, ProductDetailsActivity.class);
        // The string the helper returns becomes the key of an extra whose value is an empty
        // string.
        productIntent.putExtra(ViewUtils.putIntExtraAndGetString(context, R.string.product_id, productIntent, productId, R.string.type_keyword), "");
        context.startActivity(productIntent);
    }
}
