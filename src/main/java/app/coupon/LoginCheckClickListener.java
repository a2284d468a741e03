/*
 * On a tap, sends a logged-in user to the profile address screen and anyone else to the login
 * screen, then closes the bottom sheet.
 */
package app.coupon;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.shop.ini.coupon.CouponListActivity;
import com.shop.ini.login.LoginActivity;
import com.shop.ini.myProfile.ProfileAddressActivity;

import app.util.PreferenceUtility;
import kotlin.text.StringsKt;

public final class LoginCheckClickListener implements View.OnClickListener {

    public final CouponListActivity activity;

    public final BottomSheetDialog dialog;

    public LoginCheckClickListener(CouponListActivity couponListActivity, BottomSheetDialog dialog) {
        this.activity=couponListActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CouponListActivity couponListActivity=this.activity;
        Dialog dialog=this.dialog;
        Context context;
        // Only the stored string "true", matched case-sensitively, counts as logged in; a missing
        // value reads as "" and leads to login.
        if (StringsKt.equals(PreferenceUtility.getInstance(couponListActivity).getString("IS_LOGGED_IN", ""), "true", false)) {
            couponListActivity.startActivity(new Intent(couponListActivity, ProfileAddressActivity.class));
        } else {
            // The static isCacheDirty flag is cleared only on the login path.
            PreferenceUtility.isCacheDirty = false;
            context=couponListActivity;
            Class<?> cls = LoginActivity.class;
            couponListActivity.startActivity(new Intent(context, cls));
        }
        // The sheet closes after whichever activity was started.
        dialog.dismiss();
    }
}
