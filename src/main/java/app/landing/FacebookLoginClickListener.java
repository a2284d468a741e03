/*
 * Starts the social login flow from the login bottom sheet and then closes the sheet. It takes the
 * activity's SocialLoginPresenter, makes that presenter the callback of its LoginManager, asks the
 * manager to log in against the presenter's activity, and dismisses the sheet.
 */
package app.landing;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.shop.ini.landing.LandingActivity;

import app.landing.signin.SocialLoginPresenter;
import app.util.LoginManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class FacebookLoginClickListener implements View.OnClickListener {
    public final LandingActivity activity;
    public final BottomSheetDialog dialog;
    public FacebookLoginClickListener(LandingActivity activity, BottomSheetDialog dialog) {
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
        LoginManager loginManager = presenter.socialSignInHelper;
        // The presenter is registered as callback before logIn is called; with no manager both
        // steps are skipped, but the sheet is still dismissed.
        if (loginManager != null) {
            loginManager.callback = presenter;
        }
        if (loginManager != null) {
            loginManager.logIn(presenter.appCompatActivity);
        }
        // Dismissal follows the login call and runs whether or not a manager existed.
        bottomSheetDialog.dismiss();
    }
}
