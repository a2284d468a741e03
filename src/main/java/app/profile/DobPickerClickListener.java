/*
 * Click handler that builds a new date picker dialog on every tap and shows it over the profile
 * activity, with the activity set as the picker's listener.
 */
package app.profile;

import android.view.View;

import com.shop.ini.fragments.DatePickerFragment;
import com.shop.ini.myProfile.ProfileAddressActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class DobPickerClickListener implements View.OnClickListener {
    public final ProfileAddressActivity activity;

    public DobPickerClickListener(ProfileAddressActivity profileAddressActivity) {
        this.activity = profileAddressActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfileAddressActivity activity = this.activity;
        KProperty<Object>[] properties = ProfileAddressActivity.propertyRefs;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        // The listener is set before show, so it is in place from the moment the dialog is on
        // screen; the tag datePicker names the fragment in the manager.
        datePickerFragment.listener = activity;
        datePickerFragment.show(activity.getSupportFragmentManager(), "datePicker");
    }
}
