/*
 * Forwards a tap to the activity's requestVerification with the fixed argument 46;
 * PrivacyPolicyClickListener does the same with 47.
 */
package registration.ui;

import android.view.View;

import com.shop.ini.registration.RegistrationActivity;

public final class DelegateConditionsClickListener implements View.OnClickListener {
    public final RegistrationActivity activity;

    public DelegateConditionsClickListener(RegistrationActivity registrationActivity) {
        activity = registrationActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.requestVerification(46);
    }
}
