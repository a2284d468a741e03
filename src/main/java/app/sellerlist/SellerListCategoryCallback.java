/*
 * Observes the category reply on the seller list details screen and, when it has categories,
 * builds a category adapter and shows it in a horizontal list. The categoryStr captured at
 * construction decides whether the category title may be shown.
 */
package app.sellerlist;

import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.sellerlist.SellerListAlgoliaDetailsActivity;
import com.shop.ini.webservice.response.category.Category;
import com.shop.ini.webservice.response.category.ProductListCategoryResponse;

import java.util.List;

import app.adapters.SellerPageCategoryAdapter;
import android.view.View;

/**
 * Response callback for category list in SellerListAlgoliaDetailsActivity.
 * Handles the category list response.
 */
public final class SellerListCategoryCallback implements Observer {
    
    public final SellerListAlgoliaDetailsActivity activity;
    public final String categoryStr;
    
    public SellerListCategoryCallback(SellerListAlgoliaDetailsActivity activity, String categoryStr) {
        this.activity = activity;
        this.categoryStr = categoryStr;
    }
    
    @Override
    public final void onChanged(Object it) {
        // categoryStr is fixed at construction, so later changes in the activity do not affect
        // this reply.
        SellerListAlgoliaDetailsActivity activity = this.activity;
        String categoryStr = this.categoryStr;
        ProductListCategoryResponse response = (ProductListCategoryResponse) it;
        // A null reply or a null category list leaves the adapter, the loading flag and the list
        // untouched.
        if (response != null && response.getCategory() != null) {
            // The adapter gets the activity's seller key, filter type, filter value and last
            // selected index as they are when the reply arrives, and it replaces any earlier
            // adapter.
            activity.categoryAdapter = new SellerPageCategoryAdapter(activity, response, activity.sellerKey, activity.filterType, activity.filterValue, activity.lastSelectedIndex);
            // The title is made visible only when categoryStr is non-empty and the category list
            // has entries; otherwise its visibility is left as it was.
            if (!categoryStr.equals("")) {
                List<Category> category = response.getCategory();
                if (!(category != null ? category.isEmpty() : null)) {
                    ((TextView) activity.findCachedViewById(R.id.brandprodCatTitle)).setVisibility(View.VISIBLE);
                }
            }
            // The loading flag is cleared only on this usable-reply path. Each reply then sets a
            // new horizontal layout manager before the new adapter is attached.
            activity.isCategoryLoading = false;
            ((RecyclerView) activity.findCachedViewById(R.id.brandrvProdCatist)).setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            ((RecyclerView) activity.findCachedViewById(R.id.brandrvProdCatist)).setAdapter(activity.categoryAdapter);
        }
    }
}
