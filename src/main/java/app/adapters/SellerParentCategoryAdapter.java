/*
 * Lists parent categories for the seller registration step, with a checkbox and a nested child
 * list in each row. The checkbox state is read from the SellerRegStepTwoFragment's
 * selectedCategories and reported back through a SellerParentCategoryListener. A tap on the whole
 * row goes to a CategoryExpandListener, which receives the row's child RecyclerView, the fragment,
 * the category, the context and the checkbox.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.fragments.SellerRegStepTwoFragment;
import com.shop.ini.webservice.response.sellerRegistration.Data;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import app.util.AppUtils;
import common.ui.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SellerParentCategoryAdapter extends RecyclerView.Adapter<SellerParentCategoryAdapter.SellerCategoryViewHolder> {

    private final Context context;
    private final List<Data> parentCategories;
    private SellerRegStepTwoFragment fragment;

    public SellerParentCategoryAdapter(
            Context context,
            List<Data> parentCategory,
            SellerRegStepTwoFragment sellerRegStepTwoFragment) {
        // All three arguments are null-checked, and a null one throws before anything is stored.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(parentCategory, "parentCategory");
        Intrinsics.checkNotNullParameter(sellerRegStepTwoFragment, "sellerRegStepTwoFragment");

        this.context = context;
        parentCategories = parentCategory;
        fragment = sellerRegStepTwoFragment;
    }

    @Override
    public @NotNull SellerCategoryViewHolder onCreateViewHolder(
            @NotNull ViewGroup parent, int viewType) {
        View v = ViewUtils.inflate(parent, "parent", R.layout.view_row_seller_category, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new SellerCategoryViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // There is one row per parent category; child categories live inside each row's nested
        // list.
        return parentCategories.size();
    }

    @Override
    public void onBindViewHolder(@NotNull SellerCategoryViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The category is read on each bind from the stored list, which is kept as passed in
        // rather than copied.
        Data parentCat = parentCategories.get(position);
        Context context = this.context;
        SellerRegStepTwoFragment sellerRegStepTwoFragment = fragment;
        Intrinsics.checkNotNullParameter(parentCat, "parentCat");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sellerRegStepTwoFragment, "sellerRegStepTwoFragment");//1. find view ids and assign to local variable
        // The holder caches no views, so all three views are looked up on every bind, and each
        // lookup throws if the layout lacks the id.
        View view = holder.itemView.findViewById(R.id.seller_category_tv);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.seller_category_tv)");
        TextView sellerCatTv = (TextView) view;
        view = holder.itemView.findViewById(R.id.seller_category_chk);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.seller_category_chk)");
        CheckBox sellerCatChk = (CheckBox) view;
        view = holder.itemView.findViewById(R.id.rvChildSellerCat);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.rvChildSellerCat)");
        RecyclerView rvChildSellerCat = (RecyclerView) view;
        //2. update views and its properties
        if (AppUtils.helpers.isArabicLocale(context)) {
            sellerCatTv.setText(parentCat.getNameArabic());
        } else {
            sellerCatTv.setText(parentCat.getName());
        }
        // Checking the box reports this parent category to the fragment. The listener is replaced
        // on each bind, so a recycled row always reports the category it now shows, and the box is
        // set from the fragment's selection without reporting.
        sellerCatChk.setOnCheckedChangeListener(null);
        // Selection is matched by the category id as a string: id 12 is checked only if
        // selectedCategories contains "12".
        sellerCatChk.setChecked(sellerRegStepTwoFragment.selectedCategories.contains(String.valueOf(parentCat.getId())));
        sellerCatChk.setOnCheckedChangeListener(new SellerParentCategoryListener(sellerRegStepTwoFragment, parentCat));
        //3. set click listener
        holder.itemView.setOnClickListener(new CategoryExpandListener(rvChildSellerCat, sellerRegStepTwoFragment, parentCat, context, sellerCatChk));
    }

    /**
     * Holds no view references, because onBindViewHolder finds its views directly on itemView.
     */
    public static final class SellerCategoryViewHolder extends RecyclerView.ViewHolder {
        public SellerCategoryViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }
}
