/*
 * Routes a tap on a category row by the adapter's type. "brand" restarts the brand screen's
 * product search with the tapped name, "seller" does nothing after reading the id, and any other
 * type opens the product list for the tapped category. The row is looked up at tap time from the
 * holder's adapter position, so it follows whatever item a recycled row shows.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.brandlist.BrandListAlgoliaDetailsActivity;
import com.shop.ini.productList.ProductListActivity;
import com.shop.ini.webservice.response.category.Category;
import com.shop.ini.webservice.response.category.ProductListCategoryResponse;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryListRowClickListener implements View.OnClickListener {
    public final ProductListCategoryResponse response;
    public final CategoryListAdapter.CategoryViewHolder holder;
    public final String type;
    public final Context context;

    public CategoryListRowClickListener(ProductListCategoryResponse response, CategoryListAdapter.CategoryViewHolder holder, String type, Context context) {
        this.response = response;
        this.holder = holder;
        this.type = type;
        this.context = context;

    }

    @Override
    public final void onClick(View it) {
        ProductListCategoryResponse response = this.response;

        CategoryListAdapter.CategoryViewHolder holder = this.holder;

        String type = this.type;

        Context context = this.context;
        int catId;

        Intrinsics.checkNotNullParameter(response, "$response");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(type, "$type");
        Intrinsics.checkNotNullParameter(context, "$context");
        // catId is read for every type, including "seller", so the entry at holder.getAdapterPosition() must exist
        // even when catId goes unused.
        catId = response.getCategory().get(holder.getAdapterPosition()).getId();
        // Type matching is case-sensitive, so "Brand" would take the product-list branch.
        if (Intrinsics.areEqual(type, "brand")) {
            String name = response.getCategory().get(holder.getAdapterPosition()).getName();
            // A category with no name does nothing on the brand branch.
            if (name != null) {
                // The brand branch requires the context to be a BrandListAlgoliaDetailsActivity;
                // any other context fails this cast with ClassCastException.
                BrandListAlgoliaDetailsActivity activity = (BrandListAlgoliaDetailsActivity) context;

                // Paging restarts at zero and both result lists are emptied before the new search,
                // so earlier results are not mixed into the new ones.
                activity.page = 0;
                List<ProductListAlgoliaResponseItem> productItems = activity.productItems;

                if (productItems != null) {
                    productItems.clear();
                }

                List<ProductListAlgoliaResponseItem> loadedItems = activity.loadedItems;

                if (loadedItems != null) {
                    loadedItems.clear();
                }

                activity.searchProducts(name);
            }
        } else if (!type.equals("seller")) {
            Category category = response.getCategory().get(holder.getAdapterPosition());
            String name = category != null ? category.getName() : null;
            // The same entry is read twice. A null entry would give null names here, but reading
            // catId above would already have failed on it.
            Category arabicCategory = response.getCategory().get(holder.getAdapterPosition());
            String nameArabic = arabicCategory != null ? arabicCategory.getNameArabic() : null;

            Intent intent = new Intent(context, ProductListActivity.class);

            intent.putExtra(context.getString(R.string.category_id), catId);
            intent.putExtra(context.getString(R.string.product_name), name);
            intent.putExtra(context.getString(R.string.product_arabic_name), nameArabic);
            // The three filter extras are put as explicit nulls, so the target screen finds these
            // keys with no value.
            intent.putExtra(context.getString(R.string.filterData), (Parcelable) null);
            intent.putExtra(context.getString(R.string.filterValue), (Serializable) null);
            intent.putExtra(context.getString(R.string.filterArabicValue), (Serializable) null);
            // NEW_TASK allows starting from a non-activity context. CLEAR_TOP removes screens
            // above an existing ProductListActivity in the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }
}
