/*
 * Sends a back-arrow click to the activity's OnBackPressedDispatcher. The dispatcher runs any
 * enabled registered callback, and otherwise falls back to the activity's default back handling.
 */
package app.signup.ui;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.shop.ini.socialMediaSignup.SocialMediaSignupActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BackButtonClickListener implements View.OnClickListener {

    public final SocialMediaSignupActivity activity;

    @Override
    public final void onClick(View view) {
        ComponentActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Passes the click on to the activity's back-press dispatcher.
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    public BackButtonClickListener(SocialMediaSignupActivity activity) {
        this.activity = activity;
    }
}
