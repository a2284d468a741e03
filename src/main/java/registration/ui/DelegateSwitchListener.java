/*
 * Ties the delegate switch to the delegate-code field and to the activity's retryCount, which
 * SubmitClickListener reads as its delegate flag. Turning the switch on shows the field and stores
 * 1. Turning it off hides the field and stores 0.
 */
package registration.ui;

import com.google.android.material.textfield.TextInputLayout;
import com.shop.ini.R;
import com.shop.ini.registration.RegistrationActivity;
import com.suke.widget.SwitchButton;
import android.view.View;

public final class DelegateSwitchListener implements SwitchButton.OnCheckedChangeListener {
    public final RegistrationActivity activity;

    public DelegateSwitchListener(RegistrationActivity registrationActivity) {
        activity = registrationActivity;
    }

    @Override
    public final void onCheckedChanged(SwitchButton switchButton, boolean checked) {
        int visibility;
        TextInputLayout delegateLayout;
        // 1 makes the delegate code required on submit
        if (checked) {
            activity.retryCount = 1;
            delegateLayout = (TextInputLayout) activity.findViewCached(R.id.txt_delegate_code);
            visibility = View.VISIBLE;
        }
        else {
            // With 0, submit passes even when the delegate code is empty.
            activity.retryCount = 0;
            delegateLayout = (TextInputLayout) activity.findViewCached(R.id.txt_delegate_code);
            visibility = View.GONE;
        }
        // Hiding keeps the typed code; TokenSuccessListener still sends it,
        // though submit no longer requires it.
        delegateLayout.setVisibility(visibility);
    }
}
