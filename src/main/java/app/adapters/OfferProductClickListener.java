/*
 * Opens the product details screen for a product-list item. It uses the context given at
 * construction rather than the tapped view's context.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.productDetails.ProductDetailsActivity;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;

import app.util.PreferenceUtility;

public final class OfferProductClickListener implements View.OnClickListener {

    public final ProductListAlgoliaResponseItem item;
    public final Context context;

    public OfferProductClickListener(ProductListAlgoliaResponseItem item, Context context) {
        this.item = item;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        ProductListAlgoliaResponseItem productItem = this.item;
        Context context=   this.context ;
        // Writes the same static PreferenceUtility.pendingCount that DealsDayListClickListener
        // sets, so whichever product was tapped last decides its value.
        PreferenceUtility.pendingCount = productItem.is_new_product();
        int id = productItem.getId();
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        intent.putExtra(context.getString(R.string.product_id), id);
        // The type extra is an empty string, as it is for deals-of-the-day taps.
        intent.putExtra(context.getString(R.string.type_keyword), "");
        context.startActivity(intent);
    }

}
