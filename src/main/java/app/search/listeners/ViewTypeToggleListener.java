/*
 * Switches the search results between a one-column list and a two-column grid. Each tap flips the
 * activity's gridView flag, swaps the toggle icon and sets a matching layout manager. It then
 * builds a new SearchProductAdapter over displayedProducts with the new flag and the current title
 * text, and stores and attaches it. Nothing happens until the activity has a productAdapter.
 */
package app.search.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.search.SearchListAlgoliaDetailsActivity;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;

import java.util.List;

import app.adapters.SearchProductAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ViewTypeToggleListener implements View.OnClickListener {
    public final SearchListAlgoliaDetailsActivity activity;

    public ViewTypeToggleListener(SearchListAlgoliaDetailsActivity searchListAlgoliaDetailsActivity) {
        this.activity = searchListAlgoliaDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        SearchProductAdapter searchProductAdapter;
        SearchProductAdapter searchProductAdapter2;
        // With no productAdapter yet, the tap is ignored, so gridView and the icon stay as they
        // are.
        if (this.activity.productAdapter != null) {

            if (this.activity.gridView) {
                this.activity.gridView = false;
                ((ImageView)this.activity.findCachedView(R.id.brandbuttonViewType)).setBackgroundResource(R.drawable.gridmenu_icon);
                ((RecyclerView)this.activity.findCachedView(R.id.rvSearchProductList)).setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false));

                List<ProductListAlgoliaResponseItem> list = this.activity.displayedProducts;
                // Throws if displayedProducts is null even though an adapter exists.
                Intrinsics.checkNotNull(list);
                // The adapter receives the updated gridView flag and the title currently shown in
                // tvSearchListTitle. The other arguments are fixed empty strings, nulls and 0, the
                // same in both branches.
                searchProductAdapter = new SearchProductAdapter(this.activity, list, this.activity.gridView, "", null, "", null, ((TextView)this.activity.findCachedView(R.id.tvSearchListTitle)).getText().toString(), null, 0);
                searchProductAdapter2 = searchProductAdapter;
            } else {
                // From list to grid: a GridLayoutManager with two spans is used, and the icon
                // switches to the list image.
                this.activity.gridView = true;
                ((ImageView)this.activity.findCachedView(R.id.brandbuttonViewType)).setBackgroundResource(R.drawable.format_list_bulleted_24);
                ((RecyclerView)this.activity.findCachedView(R.id.rvSearchProductList)).setLayoutManager(new GridLayoutManager(this.activity, 2));

                List<ProductListAlgoliaResponseItem> list2 = this.activity.displayedProducts;
                Intrinsics.checkNotNull(list2);
                searchProductAdapter = new SearchProductAdapter(this.activity, list2, this.activity.gridView, "", null, "", null, ((TextView)this.activity.findCachedView(R.id.tvSearchListTitle)).getText().toString(), null, 0);
                searchProductAdapter2 = searchProductAdapter;
            }

            this.activity.productAdapter = searchProductAdapter2;
            Intrinsics.checkNotNull(searchProductAdapter2);
            // notifyDataSetChanged runs on the new adapter before setAdapter binds it to the
            // RecyclerView.
            searchProductAdapter2.notifyDataSetChanged();

            ((RecyclerView)this.activity.findCachedView(R.id.rvSearchProductList)).setAdapter(this.activity.productAdapter);
        }
    }
}
