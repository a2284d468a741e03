/*
 * Opens the coupon list from the profile screen. Each click starts CouponListActivity through the
 * fragment, using the fragment's host activity as the Intent's context, so the new screen opens on
 * top of the profile's activity.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.shop.ini.coupon.CouponListActivity;
import com.shop.ini.fragments.ProfileFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ProfileCouponClickListener implements View.OnClickListener {
    public final ProfileFragment profileFragment;

    public ProfileCouponClickListener(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public final void onClick(View it) {
        ProfileFragment this$0 = this.profileFragment;
        KProperty[] kPropertyArr = ProfileFragment.$$delegatedProperties;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.startActivity(new Intent(this$0.getActivity(), CouponListActivity.class));
    }
}
