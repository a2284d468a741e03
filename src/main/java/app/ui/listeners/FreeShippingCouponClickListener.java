/*
 * Shows the free-shipping coupon when tapped, but only if a chain of stored conditions all pass.
 * Each failed check returns without any message.
 */
package app.ui.listeners;

import android.view.View;

import app.util.AppUtils;
import app.util.PreferenceUtility;

import com.shop.ini.fragments.ProfileFragment;

import kotlin.text.StringsKt;

public final class FreeShippingCouponClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public FreeShippingCouponClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // Exact, case-sensitive match: only "true" passes, so "True" or null leave the tap without
        // effect.
        if (StringsKt.equals(fragment.getFreeShipping(), "true", false)) {
            String isUsed = PreferenceUtility.getInstance(fragment.requireActivity())
                    .getString("free_shipping_coupon_code_is_used", "");
            // An empty flag and "1" both block the coupon; any other stored value, such as "0",
            // lets the check continue.
            if (isUsed != null && !isUsed.equals("") && !isUsed.equals("1")) {
                String validUpto = PreferenceUtility.getInstance(fragment.requireActivity())
                        .getString("free_shipping_coupon_code_valid_upto", "");
                // With no saved expiry there is nothing to compare the current timestamp against,
                // so the coupon stays hidden.
                if (!"".equals(validUpto)) {
                    String currentDate = AppUtils.helpers.currentTimestamp();
                    // The coupon is shown only while isAfter accepts today against the saved
                    // expiry.
                    if (AppUtils.helpers.isAfter(currentDate, validUpto)) {
                        fragment.showFreeShippingCoupon();
                    }
                }
            }
        }
    }
}
