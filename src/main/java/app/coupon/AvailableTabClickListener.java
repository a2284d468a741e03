/*
 * Switches the coupon list to the available tab when tapped. It highlights that tab, dims the used
 * tab, shows the progress wheel and detaches the adapter. It then resets the activity's paging
 * state and asks the view model for the first page.
 */
package app.coupon;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.shop.ini.R;
import com.shop.ini.coupon.CouponListActivity;

import java.util.ArrayList;

public final class AvailableTabClickListener implements View.OnClickListener {
    public final CouponListActivity activity;

    public AvailableTabClickListener(CouponListActivity couponListActivity) {
        this.activity = couponListActivity;
    }

    @Override
    public final void onClick(View view) {
        CouponListActivity couponListActivity=this.activity;
        ((TextView) couponListActivity.findCachedView(R.id.availableTab)).setBackgroundResource(R.drawable.notification_drawable);
        ((TextView) couponListActivity.findCachedView(R.id.usedTab)).setBackgroundResource(0);
        ((TextView) couponListActivity.findCachedView(R.id.availableTab)).setTextColor(couponListActivity.getResources().getColor(R.color.White));
        ((TextView) couponListActivity.findCachedView(R.id.usedTab)).setTextColor(couponListActivity.getResources().getColor(R.color.SlateGray));
        ((ProgressWheel) couponListActivity.findCachedView(R.id.progresswheel)).setVisibility(View.VISIBLE);
        ((RecyclerView) couponListActivity.findCachedView(R.id.rv_couponlist)).setAdapter((RecyclerView.Adapter) null);
        // The old items are dropped together with the adapter, so no rows from the other tab
        // remain on screen while the new page loads.
        couponListActivity.items = new ArrayList<>();
        // Paging restarts at item offset 0 with pages of 10. A pageOffset of 0 marks the available
        // tab, while the used tab sends 1; that is the only difference between the two tabs'
        // requests.
        couponListActivity.pageNumber = 0;
        couponListActivity.pageSize = 10;
        couponListActivity.pageOffset = 0;
        couponListActivity.getViewModel().loadCouponList(String.valueOf(couponListActivity.pageNumber), String.valueOf(couponListActivity.pageSize), couponListActivity.pageOffset);
    }
}
