/*
 * A click listener holding one ResetPasswordActivity; each click finishes it, so the task goes
 * back to the screen below it, if any.
 */
package app.shop.core.password;

import android.view.View;

import com.shop.ini.forgotpassword.ResetPasswordActivity;

/**
 * The toolbar's navigation icon: leaves the screen.
 */
public final class ResetNavigationListener implements View.OnClickListener {
    public final ResetPasswordActivity activity;

    public ResetNavigationListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
