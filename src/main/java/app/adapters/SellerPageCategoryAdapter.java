/*
 * Lists the categories of a ProductListCategoryResponse on a seller page, one row each with an
 * icon and a name. Each bind loads the icon with Glide from the response's image base link joined
 * to the category's icon name, and picks the Arabic or English name by device locale. It then
 * attaches a SellerPageCategoryClickListener built from the whole response, the holder, the
 * adapter's type and its context. The row count and each bind read the response's category list
 * directly.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.shop.ini.R;
import com.shop.ini.webservice.response.category.Category;
import com.shop.ini.webservice.response.category.ProductListCategoryResponse;

import java.util.List;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import tools.outline.support.util.ViewUtils;

public final class SellerPageCategoryAdapter extends RecyclerView.Adapter<SellerPageCategoryAdapter.CategoryViewHolder> {
    public final Context context;
    public String type;
    public String subtypeKey;
    public String extraValue;
    public final ProductListCategoryResponse categoryResponse;
    public final int selectedPosition;

    public SellerPageCategoryAdapter(Context context, ProductListCategoryResponse categoryList, String type, String subtypeKey, String extraValue, int selectedPosition) {
        this.context = context;
        this.categoryResponse = categoryList;
        this.type = type;
        this.subtypeKey = subtypeKey;
        this.extraValue = extraValue;
        this.selectedPosition = selectedPosition;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflate(parent, "parent", R.layout.view_row_product_categories, parent, false);
        return new CategoryViewHolder(v);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        CategoryViewHolder categoryHolder = holder;
        List<Category> category = this.categoryResponse.getCategory();
        // A null category list throws NullPointerException here instead of binding an empty row.
        Intrinsics.checkNotNull(category);
        Category category2 = category.get(position);
        ProductListCategoryResponse productListCategoryResponse = this.categoryResponse;
        Context context = this.context;
        String type = this.type;
        // The URL is plain concatenation, e.g. base "img/cat/" and icon "shoes.png" give
        // "img/cat/shoes.png"; the placeholder shows while loading and again if the load fails.
        Glide.with(categoryHolder.itemView.getContext()).load(Intrinsics.stringPlus(productListCategoryResponse.getCatImageLink(), category2.getIconImage())).placeholder(R.drawable.image_placeholder)
        .error(R.drawable.image_placeholder)
        .into((ImageView) categoryHolder.itemView.findViewById(R.id.category_img_product));
        AppUtils.AppHelpers companion = AppUtils.helpers;
        if (companion.isArabicLocale(categoryHolder.itemView.getContext())) {
            ((TextView) categoryHolder.itemView.findViewById(R.id.category_tv_product)).setText(category2.getNameArabic());
        } else {
            ((TextView) categoryHolder.itemView.findViewById(R.id.category_tv_product)).setText(category2.getName());
        }
        // A new listener is set on every bind, replacing the one left from the row's previous
        // item.
        categoryHolder.itemView.setOnClickListener(new SellerPageCategoryClickListener(productListCategoryResponse, categoryHolder, type, context));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        List<Category> category = this.categoryResponse.getCategory();
        // A null list yields a null count, which checkNotNull turns into a NullPointerException
        // rather than zero rows.
        Integer valueOf = category == null ? null : Integer.valueOf(category.size());
        Intrinsics.checkNotNull(valueOf);
        return valueOf.intValue();
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        /**
         * Keeps no view references; the image and text views are found with findViewById on each
         * bind.
         */
        public CategoryViewHolder(View itemView) {
            super(itemView);
        }
    }
}
