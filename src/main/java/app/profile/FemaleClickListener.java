/*
 * Records a female gender choice on the profile activity when its radio button is clicked;
 * ProfileDataObserver attaches it to the female radio.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.shop.ini.myProfile.ProfileAddressActivity;

public final class FemaleClickListener implements View.OnClickListener {
    public final ProfileAddressActivity activity;

    @Override
    public final void onClick(View v) {
        ProfileAddressActivity profileAddressActivity = this.activity;
        kotlin.reflect.KProperty<Object>[] preserve = ProfileAddressActivity.propertyRefs;
        Intrinsics.checkNotNullParameter(profileAddressActivity, "this$0");
        // The profile load checks for exactly "M" for male, so this "F" code is read back as
        // female.
        this.activity.gender = "F";
    }

    public FemaleClickListener(ProfileAddressActivity profileAddressActivity) {
        this.activity = profileAddressActivity;
    }
}
