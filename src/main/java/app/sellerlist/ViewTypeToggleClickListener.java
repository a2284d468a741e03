/*
 * Switches the seller product list between a vertical list and a two-column grid. Each switch
 * flips the activity's isGridView flag, swaps the button icon and layout manager, and builds a new
 * adapter from the cached product list and the current title.
 */
package app.sellerlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.sellerlist.SellerListAlgoliaDetailsActivity;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;

import java.util.List;
import java.util.Objects;

import app.adapters.SellerProductGridAdapter;

/**
 * Click listener for the view type toggle button (grid/list).
 */
public final class ViewTypeToggleClickListener implements View.OnClickListener {
    
    public final SellerListAlgoliaDetailsActivity activity;
    
    public ViewTypeToggleClickListener(SellerListAlgoliaDetailsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        SellerListAlgoliaDetailsActivity activity = this.activity;
        // Clicks do nothing until a first adapter exists, so the toggle cannot run before products
        // are loaded.
        if (activity.productGridAdapter != null) {
            SellerProductGridAdapter adapter;
            // Example: with isGridView true the click produces a vertical list; with false it
            // produces a grid with two columns, and the flag always ends as the opposite of what
            // it was.
            if (activity.isGridView) {
                activity.isGridView = false;
                ((ImageView) activity.findCachedViewById(R.id.brandbuttonViewType)).setBackgroundResource(R.drawable.gridmenu_icon);
                ((RecyclerView) activity.findCachedViewById(R.id.brandrvProductList)).setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                // If the cache is null this throws a NullPointerException, after the flag, the
                // icon and the layout manager have already changed.
                List<ProductListAlgoliaResponseItem> productList = activity.productListCache;
                Objects.requireNonNull(productList);
                boolean isGridView = activity.isGridView;
                String title = ((TextView) activity.findCachedViewById(R.id.tvBrandListTitle)).getText().toString();
                // The adapter gets the updated flag, so it lays out items for the new mode, and
                // the title is read from the current title text.
                adapter = new SellerProductGridAdapter(activity, productList, isGridView, "", null, "", null, title, null, 0);
            } else {
                activity.isGridView = true;
                ((ImageView) activity.findCachedViewById(R.id.brandbuttonViewType)).setBackgroundResource(R.drawable.format_list_bulleted_24);
                ((RecyclerView) activity.findCachedViewById(R.id.brandrvProductList)).setLayoutManager(new GridLayoutManager(activity, 2));
                List<ProductListAlgoliaResponseItem> productList = activity.productListCache;
                Objects.requireNonNull(productList);
                boolean isGridView = activity.isGridView;
                String title = ((TextView) activity.findCachedViewById(R.id.tvBrandListTitle)).getText().toString();
                adapter = new SellerProductGridAdapter(activity, productList, isGridView, "", null, "", null, title, null, 0);
            }
            // The activity keeps the new adapter, so the next click sees it as non-null.
            activity.productGridAdapter = adapter;
            Objects.requireNonNull(adapter);
            // The adapter is new and not yet attached, so setAdapter below is what makes the list
            // show the data.
            adapter.notifyDataSetChanged();
            ((RecyclerView) activity.findCachedViewById(R.id.brandrvProductList)).setAdapter(activity.productGridAdapter);
        }
    }
}
