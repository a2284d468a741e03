/*
 * Loads the next page of coupons when the endless-scroll base class calls onLoadMore. It advances
 * the activity's pageNumber and requests that page through the view model with the current
 * pageSize and pageOffset.
 */
package app.coupon;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.shop.ini.R;
import com.shop.ini.coupon.CouponListActivity;

import app.util.AppUtils;
import app.util.EndlessScrollListener;
import app.util.FileUtils;
import android.view.View;

public final class CouponListScrollListener extends EndlessScrollListener {

    public final CouponListActivity activity;

    public CouponListScrollListener(CouponListActivity couponListActivity, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.activity = couponListActivity;
    }

    @Override
    public void onLoadMore(int i, int i2, int i3) {
        CouponListActivity couponListActivity = this.activity;
        // pageNumber works as an item offset. With pageSize 10 it goes 0, 10, 20, so the third
        // load asks for items starting at 20.
        couponListActivity.pageNumber += couponListActivity.pageSize;
        ((ProgressWheel) couponListActivity.findCachedView(R.id.progresswheel)).setVisibility(View.VISIBLE);
        // When offline, no request is made: pageNumber and the wheel are put back and a toast is
        // shown.
        if (AppUtils.helpers.isNetworkAvailable(couponListActivity)) {
            couponListActivity.getViewModel().loadCouponList(String.valueOf(couponListActivity.pageNumber), String.valueOf(couponListActivity.pageSize), couponListActivity.pageOffset);
            return;
        }
        couponListActivity.pageNumber -= couponListActivity.pageSize;
        // Clears the inherited loading flag, because no reply will come for this attempt.
        loading = false;
        ((ProgressWheel) couponListActivity.findCachedView(R.id.progresswheel)).setVisibility(View.GONE);
        Activity couponListActivity2 = couponListActivity;
        String string = couponListActivity2.getString(R.string.internet_connection);
        FileUtils.showToast(couponListActivity2, string);
    }
}
