/*
 * Observer for the category response that ends the activity's category-loading state, stores a new
 * CategoryListAdapter on the activity, and shows the horizontal category strip only when a
 * category string was supplied and the response carries at least one category.
 */
package app.productlist;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.productList.ProductListActivity;
import com.shop.ini.webservice.response.category.Category;
import com.shop.ini.webservice.response.category.ProductListCategoryResponse;

import java.util.List;

import app.adapters.CategoryListAdapter;
import android.view.View;

public final class CategoryLoadCallback implements androidx.lifecycle.Observer {
    public final ProductListActivity activity;

    public CategoryLoadCallback(ProductListActivity activity, String categoryStr) {
        this.activity = activity;
        this.categoryStr = categoryStr;
    }

    /**
     * Fixed at construction; an empty string keeps the strip hidden even when categories arrive.
     */
    public final String categoryStr;

    @Override
    public final void onChanged(Object obj) {
        ProductListCategoryResponse response = (ProductListCategoryResponse) obj;
        // Cleared before the null check, so a null response still ends the loading state.
        activity.isCategoryLoading = false;
        if (response != null) {
            // The adapter is stored even when the strip stays hidden; it gets the selected
            // category id and two empty strings.
            activity.categoryAdapter = new CategoryListAdapter(activity, response, activity.selectedCategoryId, "", "");
            if (response.getCategory() != null && !categoryStr.equals("")) {
                List<Category> category = response.getCategory();
                Boolean isEmpty;
                if (category != null) {
                    isEmpty = category.isEmpty();
                } else {
                    isEmpty = null;
                }
                if (!isEmpty) {
                    ((TextView) activity.findCachedViewById(R.id.prodCatTitle)).setVisibility(View.VISIBLE);
                    ((RecyclerView) activity.findCachedViewById(R.id.rvProdCatist)).setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                    ((RecyclerView) activity.findCachedViewById(R.id.rvProdCatist)).setAdapter(activity.categoryAdapter);
                }
            }
        }
    }
}
