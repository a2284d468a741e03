/*
 * Finishes the coupon list activity when the attached view is tapped, so the user returns to the
 * screen below it in the back stack.
 */
package app.coupon;

import android.view.View;

import com.shop.ini.coupon.CouponListActivity;

public final class FinishActivityClickListener implements View.OnClickListener {
    public final CouponListActivity activity;

    public FinishActivityClickListener(CouponListActivity couponListActivity) {
        this.activity=couponListActivity;
    }

    @Override
    public final void onClick(View view) {
        CouponListActivity couponListActivity = this.activity;
        couponListActivity.finish();
    }
}
