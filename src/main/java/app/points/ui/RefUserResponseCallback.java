/*
 * Observes the referred-users response and fills the referral list on RefUserActivity, creating
 * the list and adapter when the page offset is 0 and appending otherwise. The first accepted
 * response attaches a RefUserScrollListener, which requests further batches through the view
 * model, and those results come back here. Responses without success "1" and non-null data only
 * hide the progress bar.
 */
package app.points.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.my_points.RefUserActivity;
import com.shop.ini.webservice.response.point.ref_user.Data;
import com.shop.ini.webservice.response.point.ref_user.ReferredUserResponse;

import java.util.List;

import app.adapters.ReferralListAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public final class RefUserResponseCallback implements Observer<ReferredUserResponse> {
    public final RefUserActivity activity;
    /**
     * One listener per callback, so later responses do not add more listeners.
     */
    private RefUserScrollListener scrollListener;

    public RefUserResponseCallback(RefUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(ReferredUserResponse response) {
        ((ProgressBar) activity.findCachedView(R.id.pbRefUser)).setVisibility(View.GONE);
        if (response != null && "1".equals(response.getSuccess()) && response.getData() != null) {
            ((RecyclerView) activity.findCachedView(R.id.rvRefUser)).setVisibility(View.VISIBLE);
            List<Data> data = response.getData();
            if (activity.page == 0) {
                // The response's list becomes refUsers directly, and the ReferralListAdapter is
                // built on that same list, so appends below reach it after a notify.
                activity.refUsers = TypeIntrinsics.asMutableList(data);
                RecyclerView usersView = (RecyclerView) activity.findCachedView(R.id.rvRefUser);
                usersView.setLayoutManager(activity.layoutManager);
                RecyclerView adapterView = (RecyclerView) activity.findCachedView(R.id.rvRefUser);
                List<Data> list = activity.refUsers;
                Intrinsics.checkNotNull(list);
                adapterView.setAdapter(new ReferralListAdapter(list, activity));
            } else {
                List<Data> list = activity.refUsers;
                if (list != null) {
                    // Unlike the points list, an append here redraws the whole list with
                    // notifyDataSetChanged instead of notifying an inserted range.
                    list.addAll(data);
                    RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findCachedView(R.id.rvRefUser)).getAdapter();
                    if (adapter != null) adapter.notifyDataSetChanged();
                }
            }
            List<Data> list = activity.refUsers;
            Intrinsics.checkNotNull(list);
            list.size();
            RecyclerView usersView = (RecyclerView) activity.findCachedView(R.id.rvRefUser);
            // One listener for the screen; it waits for the list to grow before it asks again.
            if (scrollListener == null) {
                scrollListener = new RefUserScrollListener(activity, activity.layoutManager);
                usersView.addOnScrollListener(scrollListener);
            }
        }
    }

}
