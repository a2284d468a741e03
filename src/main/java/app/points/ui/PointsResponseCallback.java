/*
 * Observes the points response for the scoring screen: it fills the summary views, stores the
 * total in preferences, and either starts or extends the points list depending on the activity's
 * page offset. The first accepted response attaches a MyPointsScrollListener, which raises the
 * offset and asks the view model again, so later responses arrive here and are appended. Only a
 * response with success "1" and non-null data changes the screen; any other response just hides
 * the progress bar.
 */
package app.points.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.PointsListAdapter;
import app.util.PreferenceUtility;

import com.shop.ini.R;
import com.shop.ini.my_points.MyPointScroingActivity;
import com.shop.ini.webservice.response.point.Data;
import com.shop.ini.webservice.response.point.MyPointResponse;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public final class PointsResponseCallback implements Observer<MyPointResponse> {
    public final MyPointScroingActivity activity;
    /**
     * Held per callback so repeated responses do not stack several listeners on the same list.
     */
    private MyPointsScrollListener scrollListener;

    public PointsResponseCallback(MyPointScroingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(MyPointResponse response) {
        ((ProgressBar) activity.findCachedView(R.id.pbPoint)).setVisibility(View.GONE);
        if (response != null && "1".equals(response.getSuccess()) && response.getData() != null) {
            ((LinearLayout) activity.findCachedView(R.id.llPoint)).setVisibility(View.VISIBLE);
            ((TextView) activity.findCachedView(R.id.tvPointObtain)).setText(response.getTotalPoints());
            ((TextView) activity.findCachedView(R.id.tvRefCode)).setText(response.getReferralCode());
            ((TextView) activity.findCachedView(R.id.tvRefCount)).setText(response.getReferralCount());
            ((TextView) activity.findCachedView(R.id.tvMembership)).setText(response.getMembershipName());
            // The total is stored as text under the key "score_point".
            PreferenceUtility.getInstance(activity).putString("score_point", response.getTotalPoints().toString());
            // A null code keeps the earlier pendingText, which ShareCodeClickListener later
            // shares.
            if (response.getReferralCode() != null) {
                activity.pendingText = response.getReferralCode();
            }
            // A code of "N/A" hides the copy and share icons, and nothing here shows them again
            // for a later valid code.
            if (activity.pendingText.equals("N/A")) {
                ((ImageView) activity.findCachedView(R.id.ivCopyCode)).setVisibility(View.GONE);
                ((ImageView) activity.findCachedView(R.id.ivShareCode)).setVisibility(View.GONE);
            }
            ((RecyclerView) activity.findCachedView(R.id.main_points_list)).setVisibility(View.VISIBLE);
            List<Data> data = response.getData();
            // Offset 0 means a fresh list: the response's list becomes pointsList itself and a new
            // adapter wraps it, so later appends to pointsList reach that adapter.
            if (activity.page == 0) {
                activity.pointsList = TypeIntrinsics.asMutableList(data);
                RecyclerView pointsView = (RecyclerView) activity.findCachedView(R.id.main_points_list);
                pointsView.setLayoutManager(activity.layoutManager);
                RecyclerView adapterView = (RecyclerView) activity.findCachedView(R.id.main_points_list);
                List<Data> list = activity.pointsList;
                Intrinsics.checkNotNull(list);
                adapterView.setAdapter(new PointsListAdapter(list, activity));
            } else {
                List<Data> list = activity.pointsList;
                // If no list exists yet, the new data is dropped.
                if (list != null) {
                    // The insert position is the old size: 10 shown items plus 5 new ones gives
                    // notifyItemRangeInserted(10, 5).
                    int start = list.size();
                    list.addAll(data);
                    ((RecyclerView) activity.findCachedView(R.id.main_points_list)).getAdapter()
                            .notifyItemRangeInserted(start, data.size());
                }
            }
            List<Data> list = activity.pointsList;
            Intrinsics.checkNotNull(list);
            list.size();
            RecyclerView pointsView = (RecyclerView) activity.findCachedView(R.id.main_points_list);
            // One listener for the screen; it waits for the list to grow before it asks again.
            if (scrollListener == null) {
                scrollListener = new MyPointsScrollListener(activity, activity.layoutManager);
                pointsView.addOnScrollListener(scrollListener);
            }
        }
    }

}
