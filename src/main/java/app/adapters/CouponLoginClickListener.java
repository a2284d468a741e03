/*
 * Reports a tap on a coupon to a ResultCallback together with whether the user is logged in. The
 * login state is read from PreferenceUtility at click time, and the callback receives that flag
 * with the coupon's code. The activity, callback and coupon are captured when the listener is
 * created.
 */
package app.adapters;

import android.view.View;

import com.shop.ini.coupon.CouponListActivity;

import app.coupon.CouponItem;
import app.coupon.ResultCallback;
import app.util.PreferenceUtility;
import kotlin.jvm.internal.Intrinsics;

public final class CouponLoginClickListener implements View.OnClickListener {
    public final CouponListActivity activity;
    public final ResultCallback listener;
    public final CouponItem couponData;

    public CouponLoginClickListener(CouponListActivity activity, ResultCallback listener, CouponItem couponData) {
        this.activity = activity;
        this.listener = listener;
        this.couponData = couponData;
    }

    @Override
    public final void onClick(View view) {
        CouponListActivity activity = this.activity;
        ResultCallback listener = this.listener;
        CouponItem couponData = this.couponData;
        Intrinsics.checkNotNullParameter(activity, "$context");
        Intrinsics.checkNotNullParameter(couponData, "$couponData");
        // Logged in only when the stored "IS_LOGGED_IN" string is exactly "true"; a missing key
        // reads as "" and counts as logged out.
        boolean isLoggedIn = Intrinsics.areEqual(
                PreferenceUtility.getInstance(activity).getString("IS_LOGGED_IN", ""), "true");
        // Both branches pass the coupon code; only the flag differs. With a null listener the tap
        // has no effect.
        if (!isLoggedIn) {
            if (listener != null) {
                listener.onResult(false, couponData.getCode());
                return;
            }
            return;
        }
        if (listener != null) {
            listener.onResult(true, couponData.getCode());
        }
    }
}
