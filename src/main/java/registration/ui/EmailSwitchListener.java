/*
 * Toggles the e-mail field's visibility to match the switch state. With GONE, the field also gives
 * up its space in the layout.
 */
package registration.ui;

import com.google.android.material.textfield.TextInputLayout;
import com.shop.ini.R;
import com.shop.ini.registration.RegistrationActivity;
import com.suke.widget.SwitchButton;
import android.view.View;

public final class EmailSwitchListener implements SwitchButton.OnCheckedChangeListener {
    public final RegistrationActivity activity;

    public EmailSwitchListener(RegistrationActivity registrationActivity) {
        activity = registrationActivity;
    }

    @Override
    public final void onCheckedChanged(SwitchButton switchButton, boolean checked) {
        TextInputLayout emailLayout = (TextInputLayout) activity.findViewCached(R.id.txt_email_address);
        int visibility;
        // Hiding does not clear the text, which submit still reads.
        if (checked) {
            visibility = View.VISIBLE;
        }
        else {
            visibility = View.GONE;
        }
        // Only visibility changes here. The switch state itself is not recorded on the activity,
        // so nothing else learns of it from this listener.
        emailLayout.setVisibility(visibility);
    }
}
