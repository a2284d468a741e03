package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.shop.ini.fragments.CategoryTabThreeFragment;
import com.shop.ini.webservice.response.category.ProductListCategoryResponse;

import app.adapters.CategoryTabThreeAdapter;

/**
 * Newly-arrived tab: shows the categories of the loaded products as a horizontal row above the
 * grid. Tapping one narrows the grid to it (CategoryTabClickListener); "All" (catClear) undoes
 * that. A response without a category list leaves the row as it is.
 */
public final class CategoryResponseHandler implements Observer<ProductListCategoryResponse> {
    public final CategoryTabThreeFragment fragment;

    public CategoryResponseHandler(CategoryTabThreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ProductListCategoryResponse response) {
        if (response == null || response.getCategory() == null) {
            return;
        }
        // The categories are loaded once, from the first page's facets.
        fragment.isFirstLoad = false;
        fragment.cladapter = new CategoryTabThreeAdapter(fragment, response, fragment.sortKey);
        if (fragment.cateTitle != null && !response.getCategory().isEmpty()) {
            fragment.cateTitle.setVisibility(View.VISIBLE);
        }
        if (fragment.listRv1 != null) {
            fragment.listRv1.setLayoutManager(new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
            fragment.listRv1.setAdapter(fragment.cladapter);
        }
    }
}
