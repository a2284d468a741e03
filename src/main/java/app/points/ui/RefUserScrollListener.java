/*
 * Endless-scroll hook for the referred-users list: when EndlessScrollListener calls onLoadMore, it
 * advances the activity's offset, shows the progress bar and asks the view model for the next
 * batch.
 */
package app.points.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.shop.ini.R;
import com.shop.ini.my_points.RefUserActivity;

import app.util.EndlessScrollListener;

public final class RefUserScrollListener extends EndlessScrollListener {

    public final RefUserActivity activity;

    public RefUserScrollListener(RefUserActivity activity, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.activity = activity;


    }

    @Override
    public void onLoadMore(int page, int totalItemsCount, int visibleItemCount) {
        // The offset grows by pageSize, giving 0, 10, 20 for a size of 10, and
        // RefUserResponseCallback treats any offset above 0 as an append.
        this.activity.page += this.activity.pageSize;
        ((ProgressBar) this.activity.findCachedView(R.id.pbRefUser)).setVisibility(View.VISIBLE);
        this.activity.getViewModel().loadReferredUsers(this.activity.userId, this.activity.page, this.activity.pageSize);
    }
}
