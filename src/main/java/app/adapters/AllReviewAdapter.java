/*
 * Shows a list of product reviews in a RecyclerView, one row_review_rating row per entry.
 * onCreateViewHolder inflates a bare row, getItemCount reports the size of the review list, and
 * onBindViewHolder finds each child view on the row and fills it from the review at that position.
 * The adapter keeps the caller's list object itself rather than a copy.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.webservice.response.productDetails.AllReview;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AllReviewAdapter extends RecyclerView.Adapter<AllReviewAdapter.ReviewViewHolder> {

    public static final class ReviewViewHolder extends RecyclerView.ViewHolder {

        public ReviewViewHolder(View v) {
            super(v);
            Intrinsics.checkNotNullParameter(v, "itemView");
        }
    }
    /**
     * Kept from construction; binding reads it only for a null check.
     */
    public Context context;
    public List<AllReview> reviews;

    public AllReviewAdapter(Context context, List<AllReview> allReviews) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(allReviews, "allReviews");
        this.context = context;
        this.reviews = allReviews;
    }

    @Override
    public AllReviewAdapter.ReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself while the parent's layout
        // params still apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_review_rating, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new ReviewViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return this.reviews.size();
    }

    @Override
    public void onBindViewHolder(ReviewViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The position must fall within 0..size-1 of the same list that getItemCount measures.
        AllReview review = this.reviews.get(position);
        Context context = this.context;
        Intrinsics.checkNotNullParameter(review, "review");
        // The rating string that follows goes through Float.parseFloat, so "4.5" shows 4.5 stars,
        // while a null rating throws NullPointerException and non-numeric text throws
        // NumberFormatException.
        Intrinsics.checkNotNullParameter(context, "context");
        ((RatingBar) holder.itemView.findViewById(R.id.pdReview)).setRating(Float.parseFloat(review.getRating()));
        ((TextView) holder.itemView.findViewById(R.id.tvuserName)).setText(review.getUsername());
        ((TextView) holder.itemView.findViewById(R.id.reviewDetails)).setText(review.getReviewdescription());
        ((TextView) holder.itemView.findViewById(R.id.reviewDate)).setText(review.getModifieddate());
    }
}
