/*
 * Shows up to two product reviews in rows inflated from row_review_rating. Each row has a star
 * rating, the reviewer name, the description and the modified date. The cap in getItemCount limits
 * onBindViewHolder to positions zero and one, however long the review list is.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.webservice.response.productDetails.AllReview;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import support.outline.ViewUtils;

public final class ReviewAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Public and mutable; replacing or editing it changes the count and the bound rows only after
     * the adapter is notified.
     */
    public List<AllReview> reviews;

    public ReviewAdapter(Context context, List<AllReview> allReviews) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(allReviews, "allReviews");
        this.context = context;
        this.reviews = allReviews;

    }

    // Shows at most two reviews
    @Override
    public int getItemCount() {
        // With five reviews the count is 2, with one it is 1, and an empty list gives 0.
        if (this.reviews.size() > 1) {
            return 2;
        }
        return this.reviews.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflate(parent, "parent", R.layout.row_review_rating, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new ReviewViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ReviewViewHolder holder = (ReviewViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Positions come from the capped count, so only the first two entries are ever read.
        AllReview allReview = this.reviews.get(position);
        Context context = this.context;
        Intrinsics.checkNotNullParameter(allReview, "review");
        // The rating text is parsed as a float, so "4.5" sets the bar to 4.5; null or non-numeric
        // text throws instead.
        Intrinsics.checkNotNullParameter(context, "context");

        ((RatingBar) holder.itemView.findViewById(R.id.pdReview)).setRating(Float.parseFloat(allReview.getRating()));
        ((TextView) holder.itemView.findViewById(R.id.tvuserName)).setText(allReview.getUsername());
        ((TextView) holder.itemView.findViewById(R.id.reviewDetails)).setText(allReview.getReviewdescription());
        ((TextView) holder.itemView.findViewById(R.id.reviewDate)).setText(allReview.getModifieddate());
    }

    public static final class ReviewViewHolder extends RecyclerView.ViewHolder {
        public ReviewViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }
}
