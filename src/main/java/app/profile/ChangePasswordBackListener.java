/*
 * Click handler for the change-password screen's back control that hands the tap to the activity's
 * back-press dispatcher instead of finishing the activity itself.
 */
package app.profile;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.shop.ini.myProfile.ChangePasswordActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ChangePasswordBackListener implements View.OnClickListener {
    public final ChangePasswordActivity activity;

    public ChangePasswordBackListener(ChangePasswordActivity changePasswordActivity) {
        this.activity = changePasswordActivity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity componentActivity = this.activity;
        KProperty<Object>[] kPropertyArr = ChangePasswordActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(componentActivity, "this$0");
        // Because the dispatcher runs any registered back callbacks first, this tap behaves the
        // same as the system back key.
        componentActivity.getOnBackPressedDispatcher().onBackPressed();
    }
}
