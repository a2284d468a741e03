/*
 * A click listener holding one OtpVerificationActivity; each click finishes it, so the task goes
 * back to the screen below it, if any.
 */
package app.shop.core.password;

import android.view.View;

import com.shop.ini.forgotpassword.OtpVerificationActivity;

/**
 * The toolbar's navigation icon: leaves the screen.
 */
public final class OtpNavigationListener implements View.OnClickListener {
    public final OtpVerificationActivity activity;

    public OtpNavigationListener(OtpVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
