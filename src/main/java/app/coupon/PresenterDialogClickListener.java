/*
 * Starts Google sign-in through the coupon list activity's presenter when tapped. The presenter's
 * googleSignInHelper first gets the presenter as its callback, and then launchSignIn runs. If that
 * helper is null, nothing starts, but the bottom sheet is still dismissed.
 */
package app.coupon;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.shop.ini.coupon.CouponListActivity;

import app.landing.signin.SocialLoginPresenter;
import app.util.GoogleSignInHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PresenterDialogClickListener implements View.OnClickListener {
    public final CouponListActivity activity;
    public final BottomSheetDialog dialog;

    public PresenterDialogClickListener(CouponListActivity couponListActivity, BottomSheetDialog dialog) {
        this.activity=couponListActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CouponListActivity couponListActivity=this.activity;

        Dialog dialog=this.dialog;
        SocialLoginPresenter presenter = couponListActivity.presenter;
        // A missing presenter throws the uninitialized-property error, so the sheet is not
        // dismissed in that case.
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        GoogleSignInHelper googleSignInHelper = presenter.googleSignInHelper;
        if (googleSignInHelper != null) {
            googleSignInHelper.callback = presenter;
        }
        if (googleSignInHelper != null) {
            googleSignInHelper.launchSignIn();
        }
        dialog.dismiss();
    }
}
