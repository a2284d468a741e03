/*
 * Opens ProductDetailsActivity for a deal tapped in DealsDayFavSellerAdapter. Before launching, it
 * copies the item's is_new_product value into the static PreferenceUtility.pendingCount. It then
 * passes the product id and an empty type keyword as extras keyed by string resources.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.productDetails.ProductDetailsActivity;
import com.shop.ini.webservice.response.home.Algolia.HomeAlgoliaResponseItem;

import app.util.PreferenceUtility;

public final class DealsDayFavSellerClickListener implements View.OnClickListener {
    public final HomeAlgoliaResponseItem dealItem;
    public final DealsDayFavSellerAdapter.DealsDayViewHolder holder;


    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeAlgoliaResponseItem dealsDayDataModel = dealItem;
        DealsDayFavSellerAdapter.DealsDayViewHolder dealHolder = holder;
        PreferenceUtility instance = PreferenceUtility.instance;
        // Set before startActivity, so anything that reads this static field after the launch sees
        // this item's value.
        PreferenceUtility.pendingCount = dealsDayDataModel.is_new_product();
        // The context comes from the row view, and the activity is started from it.
        Context context = dealHolder.itemView.getContext();
        int id = dealsDayDataModel.getId();
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        intent.putExtra(context.getString(R.string.product_id), id);
        intent.putExtra(context.getString(R.string.type_keyword), "");
        context.startActivity(intent);
    }

    public DealsDayFavSellerClickListener(HomeAlgoliaResponseItem dealsDayDataModel, DealsDayFavSellerAdapter.DealsDayViewHolder holder) {
        this.dealItem = dealsDayDataModel;
        this.holder = holder;
    }
}
