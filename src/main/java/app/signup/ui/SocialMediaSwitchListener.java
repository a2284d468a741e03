/*
 * Shows the email box when the signup switch is on and removes it from the layout when the switch
 * is off.
 */
package app.signup.ui;

import com.google.android.material.textfield.TextInputLayout;
import com.shop.ini.R;
import com.shop.ini.socialMediaSignup.SocialMediaSignupActivity;
import com.suke.widget.SwitchButton;

import kotlin.jvm.internal.Intrinsics;

public final class SocialMediaSwitchListener implements SwitchButton.OnCheckedChangeListener {

    public final SocialMediaSignupActivity activity;

    @Override
    public final void onCheckedChanged(SwitchButton view, boolean isChecked) {
        SocialMediaSignupActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((TextInputLayout) activity.findCachedView(R.id.txtEmail)).setVisibility(isChecked ? 0 : 8);
    }

    public SocialMediaSwitchListener(SocialMediaSignupActivity activity) {
        this.activity = activity;
    }
}
