/*
 * Shows product categories from a category response as rows with an icon and a name, and gives
 * each row a click listener. The icon URL joins the response's image base link with the category's
 * icon path and is loaded with Glide. The name follows whether the device uses an Arabic locale.
 * Each row's listener gets the response, the holder, the category and the adapter's current type
 * and seller id.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.shop.ini.R;
import com.shop.ini.webservice.response.category.Category;
import com.shop.ini.webservice.response.category.ProductListCategoryResponse;

import app.util.AppUtils;
import support.outline.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PointsCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ProductListCategoryResponse categoryResponse;
    /**
     * Mutable and read on each bind, so a new value reaches only rows bound afterwards.
     */
    public String type;
    public String sellerId;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The position indexes getCategory() directly, which is the same list that getItemCount
        // sizes.
        Category category = categoryResponse.getCategory().get(position);
        // Plain string concatenation: the base "img/" and the icon "a.png" give "img/a.png". The
        // same placeholder drawable shows while loading and on error.
        Glide.with(holder.itemView.getContext()).load(categoryResponse.getCatImageLink() + category.getIconImage())
                .placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder)
                .into((ImageView) holder.itemView.findViewById(R.id.category_img_product));
        // Arabic locale shows getNameArabic; every other locale shows getName.
        if (AppUtils.helpers.isArabicLocale(holder.itemView.getContext())) {
            ((TextView) holder.itemView.findViewById(R.id.category_tv_product)).setText(category.getNameArabic());
        } else {
            ((TextView) holder.itemView.findViewById(R.id.category_tv_product)).setText(category.getName());
        }
        // A fresh listener is made on every bind, so a recycled row never keeps the previous
        // category.
        holder.itemView.setOnClickListener(new CategoryItemClickListener(categoryResponse, holder, type, context, category, sellerId));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = ViewUtils.inflate(parent, "parent", R.layout.view_row_product_categories, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new CategoryViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // Recomputed on each call from the response's current list.
        return categoryResponse.getCategory().size();
    }

    public PointsCategoryAdapter(Context context, ProductListCategoryResponse categoryList, String type, String sellerId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(categoryList, "categoryList");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(sellerId, "sellerId");

        this.context = context;
        this.categoryResponse = categoryList;
        this.type = type;
        this.sellerId = sellerId;
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }
}
