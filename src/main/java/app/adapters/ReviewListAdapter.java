/*
 * Binds a user's reviews into rows that show product image, name, rating, text and date. It wires
 * three row buttons to the screen that owns the list. The constructor stores that screen both as
 * the activity and as the AddressCallbacks listener. Each bind passes the listener, the review and
 * a shared product-name holder to ReviewEditClick, ReviewReportClick or ReviewClickListener. The
 * list given to the constructor is kept as is, so the item count and binding follow any later
 * changes made to it.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.myProfile.MyReviewListActivity;
import com.shop.ini.webservice.response.review.Data;

import java.util.List;

import app.profile.AddressCallbacks;
import app.util.AppUtils;
import android.view.LayoutInflater;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ReviewListAdapter extends RecyclerView.Adapter {
    public List<Data> reviews;
    public Context context;
    public boolean isArabic = false;
    public MyReviewListActivity activity;
    public AddressCallbacks listener;


    public ReviewListAdapter(Context context, List<Data> allReviews, MyReviewListActivity myReviewListActivity, boolean isArabic) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(allReviews, "allReviews");
        Intrinsics.checkNotNullParameter(myReviewListActivity, "myReviewListActivity");
        this.context = context;
        this.reviews = allReviews;
        this.activity = myReviewListActivity;
        this.isArabic = isArabic;
        // Assigning the activity to an AddressCallbacks field requires MyReviewListActivity to
        // implement that type.
        this.listener = myReviewListActivity;
    }

    @Override
    public int getItemCount() {
        return this.reviews.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReviewViewHolder reviewViewHolder = (ReviewViewHolder) holder;

        Intrinsics.checkNotNullParameter(reviewViewHolder, "holder");
        boolean bool;
        View view;
        Data review = reviews.get(position);
        Context context = this.context;
        Intrinsics.checkNotNull(this);
        AddressCallbacks listener = this.listener;
        Intrinsics.checkNotNull(listener);
        bool = this.isArabic;
        Intrinsics.checkNotNullParameter(review, "review");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "reviewListner");
        // String.valueOf makes a numeric 1 and the text "1" match alike. Any other value, null
        // included, hides the btnView button.
        if (String.valueOf(review.getHasReply()).equals("1")) {
            view = reviewViewHolder.itemView.findViewById(R.id.btnView);
            ((ImageButton) view).setVisibility(View.VISIBLE);
        } else {
            view = reviewViewHolder.itemView.findViewById(R.id.btnView);
            ((ImageButton) view).setVisibility(View.GONE);
        }
        view = reviewViewHolder.itemView.findViewById(R.id.reviewRate);
        ((RatingBar) view).setRating(Float.parseFloat(review.getRating()));
        // The visible name follows the device locale. The name given to the buttons below follows
        // the isArabic flag passed to the constructor, so the two can differ.
        if (AppUtils.helpers.isArabicLocale(reviewViewHolder.itemView.getContext())) {
            view = reviewViewHolder.itemView.findViewById(R.id.reviewProductName);
            ((TextView) view).setText(review.getProductnameAr());
        } else {
            view = reviewViewHolder.itemView.findViewById(R.id.reviewProductName);
            ((TextView) view).setText(review.getProductname());
        }
        view =
                reviewViewHolder.itemView.findViewById(R.id.reviewDesc);
        ((TextView) view).setText(review.getReviewdescription());

        view = reviewViewHolder.itemView.findViewById(R.id.reviewDate);
        ((TextView) view).setText(review.getCreateddate());

        // The placeholder shows while loading and stays if loading fails.
        RequestBuilder newRequest = (RequestBuilder) ((RequestBuilder) Glide.with(reviewViewHolder.itemView.getContext())
                .load(review.getImage()).placeholder(R.drawable.image_placeholder))
                .error(R.drawable.image_placeholder);
        view = reviewViewHolder.itemView.findViewById(R.id.reviewProductPic);
        newRequest.into((ImageView) view);
        // The name is wrapped in a Kotlin ObjectRef so the three click handlers share one holder
        // for it.
        ObjectRef<String> productName = new ObjectRef<>();
        productName.element = "";
        productName.element = bool ? review.getProductnameAr() : review.getProductname();

        // Each button gets a new handler on every bind, replacing the one left from the row's
        // previous review.
        view = reviewViewHolder.itemView.findViewById(R.id.btnView);
        ((ImageButton) view).setOnClickListener(new ReviewEditClick(listener, review, productName));
        view =
                reviewViewHolder.itemView.findViewById(R.id.btnEdit);
        ((ImageButton) view).setOnClickListener(new ReviewReportClick(listener, review, productName));
        // Only the remove handler also gets the position. That position is the one at bind time
        // and is not updated if rows shift later.
        view =
                reviewViewHolder.itemView.findViewById(R.id.btnRemove);
        ((ImageButton) view).setOnClickListener(new ReviewClickListener(listener, review, productName, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_review_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");

        return new ReviewViewHolder(v);
    }

    public final static class ReviewViewHolder extends RecyclerView.ViewHolder {
        public ReviewViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }
    }
}
