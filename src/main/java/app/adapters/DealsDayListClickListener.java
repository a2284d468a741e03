/*
 * Opens the product details screen for a deals-of-the-day item when its row is tapped, taking the
 * context from the holder's row view.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.productDetails.ProductDetailsActivity;
import com.shop.ini.webservice.response.home.Algolia.HomeAlgoliaResponseItem;

import app.util.PreferenceUtility;

public final class DealsDayListClickListener implements View.OnClickListener {

    public final HomeAlgoliaResponseItem item;
    public final DealsDayListAdapter.DealsDayViewHolder holder;

    public DealsDayListClickListener(HomeAlgoliaResponseItem item, DealsDayListAdapter.DealsDayViewHolder holder) {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        HomeAlgoliaResponseItem  dealsDayDataModel = this.item;
        RecyclerView.ViewHolder fHolder = this.holder;
        // The item's is_new_product() value is written into the static
        // PreferenceUtility.pendingCount before the screen starts. The field is shared app-wide,
        // so the last tap wins.
        PreferenceUtility.pendingCount = dealsDayDataModel.is_new_product();
        Context context = fHolder.itemView.getContext();
        int id = dealsDayDataModel.getId();
        String type = "";
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        // Both extra keys come from string resources, so the receiving screen must read them with
        // the same resource names.
        intent.putExtra(context.getString(R.string.product_id), id);
        intent.putExtra(context.getString(R.string.type_keyword), type);
        context.startActivity(intent);
    }
}
