/*
 * Click handler for the review screen that sends the tap to the activity's back dispatcher, so
 * registered back callbacks handle it before the default finish.
 */
package app.review.ui;

import android.view.View;

import com.shop.ini.reviews.ReviewActivity;

public final class ReviewClickListener implements View.OnClickListener {
    public final ReviewActivity activity;

    public ReviewClickListener(ReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
