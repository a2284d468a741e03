/*
 * Shows offer categories in a RecyclerView. Each row shows a category icon, loaded with Glide from
 * the image base URL plus the category's icon path, and the category name in Arabic or the default
 * language depending on the locale. selectedPosition drives the styling: at -1 every row is white
 * and normal weight; otherwise the selected row is bold white and the others are whitish grey.
 * Each row click goes to a CategorySelectListener built with the adapter, position and holder.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.offer.OfferFragment;
import com.shop.ini.webservice.response.category.Category;

import app.offer.ProductListListener;
import app.util.AppUtils;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import shared.util.ViewUtils;
import android.graphics.Color;

public final class OfferCategoryAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Backing list: its size is the item count, and bind positions index into it directly.
     */
    public List<Category> categories;
    /**
     * Prefix joined to each icon path with no separator added; for example "/icons/" plus "a.png"
     * gives "/icons/a.png".
     */
    public String imageBaseUrl;
    public OfferFragment offerFragment;
    /**
     * Stays -1 until a row is chosen.
     */
    public int selectedPosition;
    public ProductListListener offerHelper;


    public OfferCategoryAdapter(Context context_, List<Category> categories_, String catImageLink, OfferFragment offerFrag) {

        Context context = context_;
        List<Category> categorylist = categories_;
        String catImageLink1 = catImageLink;
        OfferFragment offerFragment_ = offerFrag;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(categorylist, "categorylist");
        Intrinsics.checkNotNullParameter(catImageLink1, "catImageLink");
        Intrinsics.checkNotNullParameter(offerFragment_, "offerFragment");
        this.context = context_;
        this.categories = categories_;
        this.imageBaseUrl = catImageLink1;
        this.offerFragment = offerFragment_;
        // Starts with nothing selected, so every row binds in the neutral style.
        this.selectedPosition = -1;
        new HashMap<>();
        // The fragment doubles as the ProductListListener, so OfferFragment must implement that
        // interface for this assignment to compile.
        this.offerHelper = this.offerFragment;
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView categoryName;
        public ImageView categoryImage;

        public CategoryViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            View viewById = view.findViewById(R.id.category_tv_product);
            Intrinsics.checkNotNullExpressionValue(viewById, "itemView.findViewById(R.id.category_tv_product)");
            this.categoryName = (TextView) viewById;
            View viewById2 = view.findViewById(R.id.category_img_product);
            Intrinsics.checkNotNullExpressionValue(viewById2, "itemView.findViewById(R.id.category_img_product)");
            this.categoryImage = (ImageView) viewById2;
            View viewById3 = view.findViewById(R.id.main_rl);
            Intrinsics.checkNotNullExpressionValue(viewById3, "itemView.findViewById(R.id.main_rl)");
            ConstraintLayout mainLayout = (ConstraintLayout) viewById3;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent_, int viewType_) {
        ViewGroup parent = parent_;
        View v = ViewUtils.inflate(parent, "parent", R.layout.view_row_product_categories, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new CategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder_, int position_) {
        CategoryViewHolder holder = (CategoryViewHolder) holder_;
        int position = position_;
        Intrinsics.checkNotNullParameter(holder, "holder");
        TextView textView;
        // Each branch sets both typeface and colour, because a recycled holder keeps the style of
        // the row it last showed.
        if (this.selectedPosition == -1) {
            textView = holder.categoryName;
            textView.setTypeface(Typeface.create(holder.categoryName.getTypeface(), Typeface.NORMAL));

            // -1 is opaque white
            holder.categoryName.setTextColor(Color.WHITE);
        } else if (this.selectedPosition == position) {
            holder.categoryName.setTextColor(this.context.getResources().getColor(R.color.colorWhite));
            holder.categoryName.setTypeface(null, Typeface.BOLD);
            // Binding the selected row also clears that category's selected flag.
            this.categories.get(position).setSelected(false);
        } else {
            textView = holder.categoryName;
            textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL));
            holder.categoryName.setTextColor(this.context.getResources().getColor(R.color.colorWhitishGrey));
        }

        ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).load(imageBaseUrl + categories.get(position_).getIconImage())
                .error(R.drawable.image_placeholder))
                .placeholder(R.drawable.image_placeholder)).into(holder.categoryImage);
        TextView textView2 = holder.categoryName;

        // The locale picks which name field is shown; the icon is loaded the same way in both
        // cases.
        if (AppUtils.helpers.isArabicLocale(this.context)) {
            textView2.setText(categories.get(position_).getNameArabic());
        } else {
            textView2.setText(categories.get(position_).getName());
        }

        // A new listener is created on every bind, so it always carries the current position and
        // holder.
        holder.itemView.setOnClickListener(new CategorySelectListener(this, position_, holder));

    }

}
