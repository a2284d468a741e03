/*
 * Forwards a tap to requestVerification with the fixed argument 47, beside
 * DelegateConditionsClickListener's 46.
 */
package registration.ui;

import android.view.View;

import com.shop.ini.registration.RegistrationActivity;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final RegistrationActivity activity;

    public PrivacyPolicyClickListener(RegistrationActivity registrationActivity) {
        activity = registrationActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.requestVerification(47);
    }
}
