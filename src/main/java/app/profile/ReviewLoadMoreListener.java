/*
 * Endless-scroll hook for the review list. Each time the base listener asks for more, it advances
 * the activity's page counter, shows the review progress bar and asks the view model for that page
 * of the activity user's reviews.
 */
package app.profile;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.EndlessScrollListener;

import com.shop.ini.R;
import com.shop.ini.myProfile.MyReviewListActivity;
import android.view.View;

public final class ReviewLoadMoreListener extends EndlessScrollListener {
    public final MyReviewListActivity activity;

    public ReviewLoadMoreListener(MyReviewListActivity myReviewListActivity, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.activity = myReviewListActivity;
    }

    @Override
    public void onLoadMore(int index, int count, int position) {
        MyReviewListActivity myReviewListActivity = this.activity;
        // The page is incremented before the request, so after a reset to 0 the first load-more
        // asks for page 1, the next for page 2, and so on.
        myReviewListActivity.page++;
        ((ProgressBar) myReviewListActivity.findCachedViewById(R.id.pbReview)).setVisibility(View.VISIBLE);
        ProfileViewModel viewModel = this.activity.getViewModel();
        MyReviewListActivity myReviewListActivity2 = this.activity;
        // The activity's userId and the just-incremented page are passed to the view model.
        viewModel.loadAllReviews(myReviewListActivity2.userId, myReviewListActivity2.page);
    }
}
