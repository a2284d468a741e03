/*
 * Shows the categories of one category response as rows with an image and a name, and gives each
 * row a click listener. The adapter keeps the fragment, the response and a type string. The item
 * count and each bound row both come from the response's category list, so that list must stay
 * non-null and unchanged while shown. Each row loads its icon with Glide and picks the Arabic or
 * default name by the device locale. It then gives CategoryTabClickListener the response, holder,
 * fragment and category.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.fragments.CategoryTabThreeFragment;
import com.shop.ini.webservice.response.category.Category;
import com.shop.ini.webservice.response.category.ProductListCategoryResponse;

import java.util.List;

import app.util.AppUtils;
import android.view.LayoutInflater;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryTabThreeAdapter extends RecyclerView.Adapter {
    public final CategoryTabThreeFragment fragment;
    public final ProductListCategoryResponse response;
    /**
     * Unlike the other fields, this one can be reassigned. Each bind checks that it is not null.
     */
    public String type;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        List<Category> category = this.response.getCategory();
        Intrinsics.checkNotNull(category);

        Category currentCategory = category.get(position);
        ProductListCategoryResponse productListCategoryResponse = this.response;

        CategoryTabThreeFragment categoryFragment = this.fragment;
        String type = this.type;

        Intrinsics.checkNotNullParameter(currentCategory, "category");
        Intrinsics.checkNotNullParameter(productListCategoryResponse, "response");
        Intrinsics.checkNotNullParameter(categoryFragment, "context");
        Intrinsics.checkNotNullParameter(type, "type");

        // The icon URL is the response's shared image base joined to the category's icon file
        // name. A base of cat/ and an icon of a.png load cat/a.png.
        String imageUrl = productListCategoryResponse.getCatImageLink() + currentCategory.getIconImage();

        // The same placeholder drawable is shown while loading and kept if loading fails.
        RequestBuilder requestBuilder = (RequestBuilder) Glide.with(
                viewHolder.itemView.getContext()).load(imageUrl).error(R.drawable.image_placeholder);
        View imageView = viewHolder.itemView.findViewById(R.id.category_img_product);
        ((RequestBuilder) requestBuilder.placeholder(R.drawable.image_placeholder)).into((ImageView) imageView);

        // The name follows the locale of the row's context, not a flag kept by the adapter.
        if (AppUtils.helpers.isArabicLocale(viewHolder.itemView.getContext())) {
            View nameView = viewHolder.itemView.findViewById(R.id.category_tv_product);
            ((TextView) nameView).setText(currentCategory.getNameArabic());
        } else {
            View nameView = viewHolder.itemView.findViewById(R.id.category_tv_product);
            ((TextView) nameView).setText(currentCategory.getName());
        }

        viewHolder.itemView.setOnClickListener(new CategoryTabClickListener(productListCategoryResponse, viewHolder, categoryFragment, currentCategory));
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public CategoryViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }
    }


    /**
     * The constructor rejects a null fragment, response or type, so the response itself is never
     * null afterwards.
     */
    public CategoryTabThreeAdapter(CategoryTabThreeFragment context, ProductListCategoryResponse categoryList, String type) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(categoryList, "categoryList");
        Intrinsics.checkNotNullParameter(type, "type");

        this.fragment = context;
        this.response = categoryList;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        Integer num;
        List<Category> category;
        ProductListCategoryResponse productListCategoryResponse = this.response;
        if (productListCategoryResponse == null || (category = productListCategoryResponse.getCategory()) == null) {
            num = null;
        } else {
            num = category.size();
        }

        // A null category list leaves the count null, and this check then throws instead of
        // reporting zero rows.
        Intrinsics.checkNotNull(num);

        return num;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Rows are inflated with the parent for layout params but not attached, as RecyclerView
        // requires.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(com.shop.ini.R.layout.view_row_product_categories, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "v");

        return new CategoryViewHolder(inflate);
    }
}
