/*
 * Endless-scroll hook for the points list: when EndlessScrollListener calls onLoadMore, it shows
 * the progress bar and asks the activity's view model for the next batch of points.
 */
package app.points.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.shop.ini.R;
import com.shop.ini.my_points.MyPointScroingActivity;

import app.util.EndlessScrollListener;

public final class MyPointsScrollListener extends EndlessScrollListener {
    public final MyPointScroingActivity activity;

    public MyPointsScrollListener(MyPointScroingActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);

        this.activity = activity;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount, int visibleItemCount) {
        // The page field is an item offset, not a page number: with pageSize 10 it goes 0, 10, 20,
        // and any value above 0 makes PointsResponseCallback append.
        activity.page += activity.pageSize;
        ((ProgressBar) activity.findCachedView(R.id.pbPoint)).setVisibility(View.VISIBLE);
        activity.getViewModel().loadMyPoints(activity.userId, activity.page, activity.pageSize);

    }
}
