/*
 * Starts a social login through the coupon list activity's sign-in presenter when tapped, then
 * closes the bottom sheet. The presenter's socialSignInHelper gets the presenter as its callback
 * and is asked to log in with the presenter's activity. If that helper is null, nothing starts,
 * but the sheet still closes.
 */
package app.coupon;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.shop.ini.coupon.CouponListActivity;

import app.landing.signin.SocialLoginPresenter;
import app.util.LoginManager;
import kotlin.jvm.internal.Intrinsics;

public final class AvailableDialogClickListener implements View.OnClickListener {
    public final CouponListActivity activity;
    public final BottomSheetDialog dialog;

    public AvailableDialogClickListener(CouponListActivity couponListActivity, BottomSheetDialog dialog) {
        this.activity=couponListActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CouponListActivity couponListActivity=this.activity;

        Dialog dialog=this.dialog;
        SocialLoginPresenter presenter = couponListActivity.presenter;
        // A null presenter throws the uninitialized-property error here, so the lines after this
        // never see null.
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        LoginManager loginManager = presenter.socialSignInHelper;
        if (loginManager != null) {
            loginManager.callback = presenter;
        }
        if (loginManager != null) {
            loginManager.logIn(presenter.appCompatActivity);
        }
        dialog.dismiss();
    }
}
