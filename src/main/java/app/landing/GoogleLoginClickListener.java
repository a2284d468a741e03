/*
 * Starts Google sign-in from the login bottom sheet and then closes the sheet. It takes the
 * activity's SocialLoginPresenter, makes that presenter the callback of its GoogleSignInHelper,
 * launches sign-in, and dismisses the sheet.
 */
package app.landing;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.shop.ini.landing.LandingActivity;

import app.landing.signin.SocialLoginPresenter;
import app.util.GoogleSignInHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class GoogleLoginClickListener implements View.OnClickListener {
    public final LandingActivity activity;
    public final BottomSheetDialog dialog;
    public GoogleLoginClickListener(LandingActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        LandingActivity this$0 = activity;
        Dialog bottomSheetDialog = dialog;
        KProperty<Object>[] kPropertyArr = LandingActivity.$$delegatedProperties;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
        SocialLoginPresenter presenter = this$0.getPresenter();
        GoogleSignInHelper googleSignInHelper = presenter.googleSignInHelper;
        // The callback is set before launchSignIn is called; with no helper both steps are
        // skipped, but the sheet is still dismissed.
        if (googleSignInHelper != null) {
            googleSignInHelper.callback = presenter;
        }
        if (googleSignInHelper != null) {
            googleSignInHelper.launchSignIn();
        }
        // Dismissal follows the launch and runs in every case that passes the null checks above.
        bottomSheetDialog.dismiss();
    }
}
