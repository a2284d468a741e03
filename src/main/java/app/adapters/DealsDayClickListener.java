/*
 * Opens the product details screen for a deal item when its row is tapped. The handler first
 * copies the item's new-product flag into a static preference field, then launches the details
 * activity with the item's id under the product_id resource key and an empty type under the
 * type_keyword key.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.util.PreferenceUtility;

import com.shop.ini.R;
import com.shop.ini.productDetails.ProductDetailsActivity;
import com.shop.ini.webservice.response.home.Algolia.HomeAlgoliaResponseItem;

public final class DealsDayClickListener implements View.OnClickListener {
    public DealsDayClickListener(HomeAlgoliaResponseItem item, HomeProductsAdapter.DealsDayViewHolder holder){
        this.item = item;
        this.holder = holder;

    }

    public final HomeAlgoliaResponseItem item;
    public final HomeProductsAdapter.DealsDayViewHolder holder;

    @Override
    public final void onClick(View it) {
        HomeAlgoliaResponseItem dealsDayDataModel = item;
        HomeProductsAdapter.DealsDayViewHolder viewHolder = holder;
        // This is a static field, so it keeps the flag of the last tapped item until the next
        // click overwrites it. It is set before the activity starts.
        PreferenceUtility.isNewProduct = dealsDayDataModel.is_new_product();
        Context context = viewHolder.itemView.getContext();
        int id = dealsDayDataModel.getId();
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        intent.putExtra(context.getString(R.string.product_id), id);
        intent.putExtra(context.getString(R.string.type_keyword), "");
        context.startActivity(intent);
    }
}
