/*
 * Click handler that records the male choice by setting the activity's gender field to M, which
 * the save handler reads later.
 */
package app.profile;

import android.view.View;

import com.shop.ini.myProfile.ProfileAddressActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class MaleGenderClickListener implements View.OnClickListener {
    public final ProfileAddressActivity activity;

    public MaleGenderClickListener(ProfileAddressActivity profileAddressActivity) {
        this.activity = profileAddressActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfileAddressActivity activity = this.activity;
        KProperty<Object>[] properties = ProfileAddressActivity.propertyRefs;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Any non-empty value passes the save form's gender check; only an empty gender stops a
        // save.
        activity.gender = "M";
    }
}
