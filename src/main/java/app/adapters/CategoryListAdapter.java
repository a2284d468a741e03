/*
 * Binds a RecyclerView of category rows from one ProductListCategoryResponse. Each row loads its
 * icon from the response's image link joined with the category's icon path and shows the Arabic or
 * default name by device locale. Each row also gets a click listener that routes by the adapter's
 * type. The response's category list supplies both the rows and the item count, so it must not be
 * null while the list is shown.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.shop.ini.R;
import com.shop.ini.webservice.response.category.Category;
import com.shop.ini.webservice.response.category.ProductListCategoryResponse;

import java.util.List;

import app.outline.ViewUtils;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryListAdapter extends RecyclerView.Adapter {
    /**
     * Routing key handed to every row's click listener, for example "brand" or "seller".
     */
    public String type;
    public final Context context;
    public final ProductListCategoryResponse categoryList;
    public String extraKey;
    public String extraValue;

    /**
     * Holds no view references; the binder looks up views by id on itemView at each bind.
     */
    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {

        public CategoryViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");

        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
        Intrinsics.checkNotNullParameter(categoryHolder, "holder");
        // If the list is null, the next check throws NullPointerException.
        List respModel = this.categoryList.getCategory();

        Intrinsics.checkNotNull(respModel);
        Category category = (Category) respModel.get(position);
        ProductListCategoryResponse categoryList = this.categoryList;
        Context context = this.context;
        String type = this.type;
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(categoryList, "response");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(type, "type");

        ((RequestBuilder) ((RequestBuilder) Glide.with(categoryHolder.itemView.getContext()).load(categoryList.getCatImageLink() + category.getIconImage())
                .error(R.drawable.image_placeholder)).placeholder(R.drawable.image_placeholder))
                .into((ImageView) categoryHolder.itemView.findViewById(R.id.category_img_product));

        // The name follows the device locale checked on each bind, not the app's saved language
        // preference.
        if (AppUtils.helpers.isArabicLocale(categoryHolder.itemView.getContext())) {
            ((TextView) categoryHolder.itemView.findViewById(R.id.category_tv_product)).setText(category.getNameArabic());
        } else {
            ((TextView) categoryHolder.itemView.findViewById(R.id.category_tv_product)).setText(category.getName());
        }

        // A new listener is made at each bind, and it reads the holder's adapter position only
        // when tapped, so a recycled row routes by the item it currently shows.
        categoryHolder.itemView.setOnClickListener(new CategoryListRowClickListener(categoryList, categoryHolder, type, context));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching to the parent, because RecyclerView attaches rows
        // itself.
        View itemView = ViewUtils.inflateView(parent, "parent", R.layout.view_row_product_categories, parent, false);

        Intrinsics.checkNotNullExpressionValue(itemView, "v");

        return new CategoryViewHolder(itemView);
    }

    public CategoryListAdapter(Context context, ProductListCategoryResponse categoryList, String type, String extraKey, String extraValue) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(categoryList, "categoryList");
        Intrinsics.checkNotNullParameter(type, "type");
        this.context = context;
        this.categoryList = categoryList;
        this.type = type;
        this.extraKey = extraKey;
        this.extraValue = extraValue;
    }

    @Override
    public int getItemCount() {
        ProductListCategoryResponse response = this.categoryList;
        Integer count = null;

        if (response != null) {
            List categories = response.getCategory();

            if (categories != null) {
                count = categories.size();
            }
        }

        Intrinsics.checkNotNull(count);
        return count;
    }
}
