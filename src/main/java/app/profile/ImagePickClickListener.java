/*
 * Starts the profile-image flow: a click asks Dexter for camera and external-storage write
 * permission and passes the result to ProfilePermissionListener.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.karumi.dexter.Dexter;
import com.shop.ini.myProfile.ProfileAddressActivity;

public final class ImagePickClickListener implements View.OnClickListener {
    public final ProfileAddressActivity activity;

    @Override
    public final void onClick(View v) {
        ProfileAddressActivity profileAddressActivity = this.activity;
        kotlin.reflect.KProperty<Object>[] preserveempty = ProfileAddressActivity.propertyRefs;
        Intrinsics.checkNotNullParameter(profileAddressActivity, "this$0");
        // Both permissions are requested in one call; check() starts the request, and the listener
        // gets a single combined report once the user has answered.
        Dexter.withActivity(profileAddressActivity).withPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new ProfilePermissionListener(profileAddressActivity)).check();
    }

    public ImagePickClickListener(ProfileAddressActivity profileAddressActivity) {
        this.activity = profileAddressActivity;
    }
}
