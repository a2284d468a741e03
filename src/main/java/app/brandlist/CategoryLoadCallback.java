/*
 * Observes the category response for the brand product screen. When a response with categories
 * arrives, it builds a CategoryListAdapter from that response and the activity's list type and
 * product names, then shows it in a horizontal list.
 */
package app.brandlist;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.brandlist.BrandListAlgoliaDetailsActivity;
import com.shop.ini.webservice.response.category.ProductListCategoryResponse;

import app.adapters.CategoryListAdapter;

public final class CategoryLoadCallback implements Observer {
    public final BrandListAlgoliaDetailsActivity activity;
    public final String categoryStr;
    public CategoryLoadCallback(BrandListAlgoliaDetailsActivity activity, String categoryStr) {
        this.activity = activity;
        this.categoryStr = categoryStr;
    }

    @Override
    public final void onChanged(Object it) {
        BrandListAlgoliaDetailsActivity activity = this.activity;
        ProductListCategoryResponse response = (ProductListCategoryResponse) it;
        // A null response, or one without categories, leaves the list, the title and
        // isCategoryLoading untouched.
        if (response != null && response.getCategory() != null) {
            // Each time the observer fires with data, a new adapter replaces any earlier one on
            // the activity.
            activity.categoryAdapter = new CategoryListAdapter(
                    activity, response, activity.listType, activity.productName, activity.productArabicName
            );
            // The category title is only made visible when the category string given at
            // construction is non-empty; nothing here ever hides it again.
            if (!this.categoryStr.equals("")) {
                ((TextView) activity.findCachedView(R.id.brandprodCatTitle)).setVisibility(View.VISIBLE);
            }
            activity.isCategoryLoading = false;
            ((RecyclerView) activity.findCachedView(R.id.brandrvProdCatist))
                    .setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            ((RecyclerView) activity.findCachedView(R.id.brandrvProdCatist)).setAdapter(activity.categoryAdapter);
        }
    }
}
