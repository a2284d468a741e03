/*
 * Reloads products for a tapped category chip in the host screen. The row's item is looked up in
 * the response's category list at the adapter position, and work starts only when its name is
 * non-null. The type string then picks one of four PointProductActivity loaders, or for any other
 * value the CategoryTabThreeFragment fetch. Each branch clears its cached list when present,
 * starts the load, resets page to 0 and records the category name and Arabic name on the host.
 */
package app.adapters;

import android.content.Context;
import android.view.View;

import com.shop.ini.fragments.CategoryTabThreeFragment;
import com.shop.ini.my_points.PointProductActivity;
import com.shop.ini.webservice.response.category.Category;
import com.shop.ini.webservice.response.category.ProductListCategoryResponse;

import java.util.List;

public final class CategoryItemClickListener implements View.OnClickListener {
    public final ProductListCategoryResponse response;
    public final PointsCategoryAdapter.CategoryViewHolder holder;
    /**
     * Selects the branch in onClick by exact, case-sensitive equals against point, home_deal,
     * fav_seller and home_hour.
     */
    public final String type;
    public final Context context;
    public final Category category;
    public final String sellerId;

    public CategoryItemClickListener(ProductListCategoryResponse response, PointsCategoryAdapter.CategoryViewHolder holder, String type, Context context, Category category, String sellerId) {
        this.response = response;
        this.holder = holder;
        this.type = type;
        this.context = context;
        this.category = category;
        this.sellerId = sellerId;
    }

    @Override
    public final void onClick(View it) {
        List<Category> categories = response.getCategory();
        Category selected;
        if (categories != null) {
            // The position is read at click time, so it reflects where the row sits now rather
            // than where it was bound.
            selected = categories.get(holder.getAdapterPosition());
        } else {
            selected = null;
        }
        // The name check looks at the item found at the adapter position, whereas every loader
        // below takes its names from the category field given to the constructor.
        if (selected.getName() != null) {
            if (type.equals("point")) {
                PointProductActivity pointActivity = (PointProductActivity) context;
                // Clearing before loading drops the previous category's hits; a null list is
                // skipped, not created.
                if (pointActivity.productHits != null) {
                    pointActivity.productHits.clear();
                }

                pointActivity.loadPointProducts(category.getName());
                // page is reset to 0 only after the load call has been made, and the category name
                // is recorded after that.
                pointActivity.page = 0;
                pointActivity.setCategory(category.getName());
                pointActivity.setNameArabic(category.getNameArabic());
            } else if (type.equals("home_deal")) {
                PointProductActivity pointActivity2 = (PointProductActivity) context;

                if (pointActivity2.homeHits != null) {
                    pointActivity2.homeHits.clear();
                }

                pointActivity2.loadHomeDeals(category.getName());
                pointActivity2.page = 0;
                pointActivity2.setCategory(category.getName());
                pointActivity2.setNameArabic(category.getNameArabic());
            } else if (type.equals("fav_seller")) {
                PointProductActivity pointActivity3 = (PointProductActivity) context;
                // fav_seller clears homeHits, the same list as home_deal, and passes sellerId to
                // its loader along with the category name.
                if (pointActivity3.homeHits != null) {
                    pointActivity3.homeHits.clear();
                }

                pointActivity3.loadSellerProducts(category.getName(), sellerId);
                pointActivity3.page = 0;
                pointActivity3.setCategory(category.getName());
                pointActivity3.setNameArabic(category.getNameArabic());
            } else if (type.equals("home_hour")) {
                PointProductActivity pointActivity4 = (PointProductActivity) context;
                // home_hour clears homeHitsCache instead and hands both the name and the Arabic
                // name to its loader.
                if (pointActivity4.homeHitsCache != null) {
                    pointActivity4.homeHitsCache.clear();
                }

                pointActivity4.loadHourlyDeals(category.getName(), category.getNameArabic());
                pointActivity4.page = 0;
                pointActivity4.setCategory(category.getName());
                pointActivity4.setNameArabic(category.getNameArabic());
            } else {
                // Any type not matched above ends here; this branch assigns categoryName as a
                // field instead of calling setCategory.
                CategoryTabThreeFragment fragment = (CategoryTabThreeFragment) (Object) context;

                if (fragment.fetchedItems != null) {
                    fragment.fetchedItems.clear();
                }

                fragment.fetchProducts(category.getName());
                fragment.page = 0;
                fragment.categoryName = category.getName();
                PointProductActivity pointActivity5 = (PointProductActivity) context;
                pointActivity5.setNameArabic(category.getNameArabic());
            }
        }
    }
}
