/*
 * Shows coupon category names as one text row per string. The constructor keeps the given list,
 * and every count and bind reads from it. Changes to that list therefore appear only after the
 * adapter is notified.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.coupon.CouponListActivity;

import java.util.List;

import support.outline.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CouponCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list instance is kept, not a copy.
     */
    public final List<String> categories;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CouponCategoryViewHolder holder = (CouponCategoryViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The position indexes the same list that getItemCount sizes.
        String categoryTxt = categories.get(position);
        ((TextView) holder.itemView.findViewById(R.id.catTv)).setText(categoryTxt);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout is couponcat_row, and the inflated view is null-checked before it is
        // wrapped in a holder.
        View v = ViewUtils.inflate(parent, "parent", R.layout.couponcat_row, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new CouponCategoryViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * The activity is only null-checked; the adapter keeps just the list.
     */
    public CouponCategoryAdapter(CouponListActivity activity, List<String> categoryAllowList) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(categoryAllowList, "categoryAllowList");
        this.categories = categoryAllowList;
    }

    /**
     * Holds no view references; the label is looked up by id on each bind.
     */
    public static final class CouponCategoryViewHolder extends RecyclerView.ViewHolder {
        public CouponCategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }
}
