package app.ui.listeners;

import android.view.View;

import com.shop.ini.fragments.CategoryTabThreeFragment;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;

import java.util.List;

/**
 * Newly-arrived tab, "All" (catClear): drops the category chosen in the row and searches all
 * newly arrived products again from page 0.
 */
public final class CategoryResetClickListener implements View.OnClickListener {
    public final CategoryTabThreeFragment fragment;

    public CategoryResetClickListener(CategoryTabThreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        List<ProductListAlgoliaResponseItem> fetchedItems = fragment.fetchedItems;
        if (fetchedItems != null) {
            // Cleared first so the new results do not join the category's items.
            fetchedItems.clear();
        }
        fragment.page = 0;
        fragment.categoryName = "";
        fragment.fetchProducts("");
    }
}
