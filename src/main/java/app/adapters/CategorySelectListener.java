/*
 * Toggles the selection of one category in OfferCategoryAdapter when it is tapped. Selecting a new
 * position stores it in the adapter's selectedPosition, styles the label white and bold, and
 * reports the category's name and id to the adapter's offerHelper, with the name picked by locale.
 * Tapping the position that is already selected sets selectedPosition to RecyclerView.NO_POSITION
 * and restores the grey, normal label. Either way the adapter is then told to rebind.
 */
package app.adapters;

import android.graphics.Typeface;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.webservice.response.category.Category;

import app.offer.ProductListListener;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class CategorySelectListener implements View.OnClickListener {
    public final OfferCategoryAdapter adapter;
    public final int position;
    /**
     * Holder of the tapped row; its label is restyled directly so the change shows before the
     * rebind.
     */
    public final OfferCategoryAdapter.CategoryViewHolder holder;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OfferCategoryAdapter categoryAdapter = adapter;
        int i = position;
        OfferCategoryAdapter.CategoryViewHolder categoryHolder = holder;
        categoryAdapter.categories.get(i).setSelected(true);
        categoryHolder.categoryName.setTextColor(ContextCompat.getColor(categoryHolder.itemView.getContext(), R.color.colorWhite));
        int selected = categoryAdapter.selectedPosition;
        if (selected != i) {
            categoryAdapter.selectedPosition = i;
            categoryAdapter.categories.get(i).setSelected(true);
            categoryHolder.categoryName.setTextColor(categoryAdapter.context.getResources().getColor(R.color.colorWhite));
            categoryHolder.categoryName.setTypeface((Typeface) null, Typeface.BOLD);
            if (AppUtils.helpers.isArabicLocale(categoryAdapter.context)) {
                ProductListListener productListListener = categoryAdapter.offerHelper;
                // checkNotNull throws NullPointerException when the adapter has no offerHelper; by
                // then selectedPosition is already stored but nothing is reported.
                Intrinsics.checkNotNull(productListListener);
                Category category = categoryAdapter.categories.get(i);
                Intrinsics.checkNotNull(category);
                // Sends the Arabic name with the id as a string, e.g. category id 12 is sent as
                // "12"; the first argument is false in both locale branches.
                productListListener.onAuthResult(false, category.getNameArabic(), String.valueOf(categoryAdapter.categories.get(i).getId()));
            } else {
                ProductListListener productListListener2 = categoryAdapter.offerHelper;
                Intrinsics.checkNotNull(productListListener2);
                Category category2 = categoryAdapter.categories.get(i);
                Intrinsics.checkNotNull(category2);
                productListListener2.onAuthResult(false, category2.getName(), String.valueOf(categoryAdapter.categories.get(i).getId()));
            }
        } else if (selected == i) {
            categoryAdapter.selectedPosition = RecyclerView.NO_POSITION;
            categoryAdapter.categories.get(i).setSelected(false);
            categoryHolder.categoryName.setTypeface((Typeface) null, Typeface.NORMAL);
            categoryHolder.categoryName.setTextColor(categoryAdapter.context.getResources().getColor(R.color.colorWhitishGrey));
        }
        // notifyDataSetChanged rebinds every row, so the row that was selected before is redrawn
        // too, not just the tapped one.
        categoryAdapter.notifyItemChanged(i);
        categoryAdapter.notifyDataSetChanged();
    }

    public CategorySelectListener(OfferCategoryAdapter adapter, int position, OfferCategoryAdapter.CategoryViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }
}
