/*
 * A click listener holding one ForgotPasswordActivity; each click finishes it, so the task goes
 * back to the screen below it, if any.
 */
package app.shop.core.password;

import android.view.View;

import com.shop.ini.forgotpassword.ForgotPasswordActivity;

/**
 * The toolbar's navigation icon: leaves the screen.
 */
public final class ForgotNavigationListener implements View.OnClickListener {
    public final ForgotPasswordActivity activity;

    public ForgotNavigationListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
