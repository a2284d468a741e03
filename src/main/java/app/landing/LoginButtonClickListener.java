/*
 * Handles the login button of the login bottom sheet. A logged-in user is sent to the profile
 * address screen and anyone else to the login screen; the sheet is dismissed either way.
 */
package app.landing;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.shop.ini.landing.LandingActivity;
import com.shop.ini.login.LoginActivity;
import com.shop.ini.myProfile.ProfileAddressActivity;

import app.util.PreferenceUtility;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class LoginButtonClickListener implements View.OnClickListener {
    public final LandingActivity activity;
    public final BottomSheetDialog dialog;
    public LoginButtonClickListener(LandingActivity activity, BottomSheetDialog dialog) {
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
        // Login state is the IS_LOGGED_IN preference compared with "true" case-sensitively; a
        // missing value reads as the empty string and counts as logged out, and so does "TRUE".
        if (StringsKt.equals(PreferenceUtility.getInstance(this$0).getString("IS_LOGGED_IN", ""), "true", false)) {
            Intrinsics.checkNotNullParameter(this$0, "context");
            this$0.startActivity(new Intent(this$0, ProfileAddressActivity.class));
        } else {
            // The static cache flag is cleared only on the logged-out path, before the login
            // screen opens.
            PreferenceUtility.isCacheDirty = false;
            Intrinsics.checkNotNullParameter(this$0, "activity");
            Intrinsics.checkNotNullParameter(LoginActivity.class, "clazz");
            this$0.startActivity(new Intent(this$0, LoginActivity.class));
        }
        // The sheet closes after startActivity on both branches.
        bottomSheetDialog.dismiss();
    }
}
