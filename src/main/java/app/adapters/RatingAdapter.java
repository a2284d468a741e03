/*
 * Shows one review question per row, each with a rating bar, for a list of ReviewQuestionItem.
 * Each bind sets the question text and the stored rating. The bar is editable only while
 * replyStatus is "0": a TapTouchListener and a RatingChangeListener for that row position are
 * attached. Any other status leaves the bar as a read-only indicator.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;

import java.util.List;

import app.model.account.feedback.ReviewQuestionItem;
import app.login.callback.ResultCallback;
import kotlin.jvm.internal.Intrinsics;

public final class RatingAdapter extends RecyclerView.Adapter<RatingAdapter.RatingViewHolder> {
    public Context context;
    public List<ReviewQuestionItem> reviews;
    public boolean readOnly;
    /**
     * Compared with "0" on every bind; any other value, including null, makes every bar read-only.
     */
    public final String replyStatus;
    public final ResultCallback listener;

    public RatingAdapter(Context ctx, List<ReviewQuestionItem> allQuestionReview, boolean readOnly, String replyStatus, ResultCallback listener) {
        this.reviews = allQuestionReview;
        this.readOnly = readOnly;
        this.replyStatus = replyStatus;
        this.listener = listener;
        LayoutInflater from = LayoutInflater.from(ctx);
        this.context = ctx;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RatingViewHolder holder, int position) {
        String title;
        RatingViewHolder ratingHolder = holder;
        if (!this.readOnly) {
            title = String.valueOf(this.reviews.get(position).getQuestionEn());
        } else {
            title = String.valueOf(this.reviews.get(position).getQuestionAr());
        }
        ratingHolder.questionTitle.setText(title);
        String rate;
        // A null or empty rating shows as 0.0; e.g. "" gives no stars and "3.5" gives three and a
        // half.
        if (this.reviews.get(position).getRatingVal() != null) {
            String ratingVal = this.reviews.get(position).getRatingVal();
            Intrinsics.checkNotNull(ratingVal);
            if (ratingVal.length() > 0) {
                rate = String.valueOf(this.reviews.get(position).getRatingVal());
            } else {
                rate = "0.0";
            }
        } else {
            rate = "0.0";
        }
        // The listener is detached first because setRating would otherwise fire the listener left
        // from this holder's previous position and report a change for the wrong item.
        ratingHolder.ratingBar.setOnRatingBarChangeListener(null);
        // Float.parseFloat throws NumberFormatException for a non-numeric rating.
        ratingHolder.ratingBar.setRating(Float.parseFloat(rate));
        if (Intrinsics.areEqual(this.replyStatus, "0")) {
            ratingHolder.ratingBar.setIsIndicator(false);
            ratingHolder.ratingBar.setOnTouchListener(new TapTouchListener());
            // Attached after setRating, so only later changes reach it, and it is tied to this
            // row's position.
            ratingHolder.ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(ratingHolder, this, position));
            return;
        }
        ratingHolder.ratingBar.setIsIndicator(true);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RatingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_add_rating_order, parent, false);
        return new RatingViewHolder(view);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // reviews must be non-null, since its size is read directly.
        return this.reviews.size();
    }

    public static final class RatingViewHolder extends RecyclerView.ViewHolder {
        public TextView questionTitle;
        public AppCompatRatingBar ratingBar;

        public RatingViewHolder(View view) {
            super(view);
            // The two views are looked up once here and reused for every bind of this holder.
            View findViewById = view.findViewById(R.id.questionTitleTv);
            this.questionTitle = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.rating_bar_product);
            this.ratingBar = (AppCompatRatingBar) findViewById2;
        }
    }
}
