/*
 * Switches the coupon list to the used tab when tapped. It highlights that tab, dims the available
 * tab, shows the progress wheel and detaches the adapter. It then resets the activity's paging
 * state and asks the view model for the first page of used coupons.
 */
package app.coupon;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.shop.ini.R;
import com.shop.ini.coupon.CouponListActivity;

import java.util.ArrayList;

public final class UsedTabClickListener implements View.OnClickListener {

    public final CouponListActivity activity;

    public UsedTabClickListener(CouponListActivity couponListActivity) {
        this.activity = couponListActivity;
    }

    @Override
    public final void onClick(View view) {

        CouponListActivity couponListActivity=this.activity;
        ((TextView) couponListActivity.findCachedView(R.id.usedTab)).setBackgroundResource(R.drawable.notification_drawable);
        ((TextView) couponListActivity.findCachedView(R.id.availableTab)).setBackgroundResource(0);
        ((TextView) couponListActivity.findCachedView(R.id.usedTab)).setTextColor(couponListActivity.getResources().getColor(R.color.White));
        ((TextView) couponListActivity.findCachedView(R.id.availableTab)).setTextColor(couponListActivity.getResources().getColor(R.color.SlateGray));
        ((ProgressWheel) couponListActivity.findCachedView(R.id.progresswheel)).setVisibility(View.VISIBLE);
        ((RecyclerView) couponListActivity.findCachedView(R.id.rv_couponlist)).setAdapter((RecyclerView.Adapter) null);
        // The previous tab's items are dropped together with the adapter, so no stale rows stay
        // visible while the request is pending.
        couponListActivity.items = new ArrayList<>();
        couponListActivity.pageNumber = 0;
        couponListActivity.pageSize = 10;
        // pageOffset 1 marks the used tab; the available tab sends 0 with the same page 0 and size
        // 10.
        couponListActivity.pageOffset = 1;
        couponListActivity.getViewModel().loadCouponList(String.valueOf(couponListActivity.pageNumber), String.valueOf(couponListActivity.pageSize), couponListActivity.pageOffset);
    }
}
