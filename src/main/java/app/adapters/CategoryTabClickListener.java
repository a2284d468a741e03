/*
 * Handles a tap on a category row. It looks up the row's entry in the response's category list at
 * the holder's current position. When that entry has a name, it clears the fragment's fetched
 * products, requests products for the category given at construction, resets the page to 0 and
 * records that category's name.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.fragments.CategoryTabThreeFragment;
import com.shop.ini.webservice.response.category.Category;
import com.shop.ini.webservice.response.category.ProductListCategoryResponse;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;

import java.util.List;
import java.util.Objects;

public final class CategoryTabClickListener implements View.OnClickListener {

    public final ProductListCategoryResponse response;
    public final CategoryTabThreeAdapter.CategoryViewHolder adapter;
    public final CategoryTabThreeFragment fragment;
    public final Category category;
    public CategoryTabClickListener(ProductListCategoryResponse response, CategoryTabThreeAdapter.CategoryViewHolder adapter, CategoryTabThreeFragment fragment, Category category){
        super();
        this.response=response;
        this.adapter= adapter;
        this.fragment= fragment;
        this.category= category;

    }
    @Override
    public final void onClick(View view) {
        ProductListCategoryResponse response = this.response;
        RecyclerView.ViewHolder holder = this.adapter;
        CategoryTabThreeFragment fragment = this.fragment;
        Category category = this.category;
        List<Category> categories = response.getCategory();
        Category selected;
        if (categories != null) {
            // A null category list leaves selected null, so requireNonNull below throws instead of
            // going on.
            selected = categories.get(holder.getAdapterPosition());
        } else {
            selected = null;
        }
        Objects.requireNonNull(selected);
        if (selected.getName() != null) {
            List<ProductListAlgoliaResponseItem> fetchedItems = fragment.fetchedItems;
            if (fetchedItems != null) {
                fetchedItems.clear();
            }

            // The name checked above belongs to the looked-up entry, while the fetch and the
            // stored categoryName use the captured category field.
            fragment.fetchProducts(category.getName());
            fragment.page = 0;

            String name = category.getName();
            fragment.categoryName = name;
        }
    }
}
