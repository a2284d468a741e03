/*
 * Switches the seller listing screen to a tapped category. The click looks up the category at the
 * holder's current adapter position. When the listener's type is "seller", it resets sorting to
 * index 0, empties the activity's product list and cache, and loads products by that category's
 * name.
 */
package app.adapters;

import android.content.Context;
import android.view.View;

import com.shop.ini.sellerlist.SellerListAlgoliaDetailsActivity;
import com.shop.ini.webservice.response.category.Category;
import com.shop.ini.webservice.response.category.ProductListCategoryResponse;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;

import java.util.List;
import java.util.Objects;

public final class SellerPageCategoryClickListener implements View.OnClickListener {
    public final ProductListCategoryResponse response;
    public final SellerPageCategoryAdapter.CategoryViewHolder holder;
    public final String type;
    public final Context context;

    public SellerPageCategoryClickListener(ProductListCategoryResponse response, SellerPageCategoryAdapter.CategoryViewHolder holder, String type, Context context) {
        this.response = response;
        this.holder = holder;
        this.type = type;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        ProductListCategoryResponse response = this.response;
        SellerPageCategoryAdapter.CategoryViewHolder holder = this.holder;
        String type = this.type;
        Context context = this.context;
        List<Category> category = response.getCategory();
        Category category1;
        if (category != null) {
            // The position is read at click time, so it follows the holder if rows have moved
            // since binding.
            category1 = category.get(holder.getAdapterPosition());
        } else {
            category1 = null;
        }
        // A missing category list leaves category1 null, which throws NullPointerException here
        // before any screen state changes.
        Objects.requireNonNull(category1);
        category1.getId();
        // The context must be a SellerListAlgoliaDetailsActivity, or the casts below throw
        // ClassCastException; a null type throws on equals.
        if (type.equals("seller")) {
            ((SellerListAlgoliaDetailsActivity) context).setSelectedSortIndex(0);
            ((SellerListAlgoliaDetailsActivity) context).getProductList().clear();
            List<ProductListAlgoliaResponseItem> productItems = ((SellerListAlgoliaDetailsActivity) context).productListCache;
            if (productItems != null) {
                productItems.clear();
            }
            ((SellerListAlgoliaDetailsActivity) context).loadProductsByCategory(response.getCategory().get(holder.getAdapterPosition()).getName());
        }
    }
}
