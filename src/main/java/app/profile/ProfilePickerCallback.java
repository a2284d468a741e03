/*
 * Picker dialog callback for the profile activity that passes the gallery and camera choices to
 * the activity's static launch methods and does nothing when the picker is cancelled.
 */
package app.profile;

import com.shop.ini.myProfile.ProfileAddressActivity;
import com.shop.ini.utils.ImagePickerActivity;

public final class ProfilePickerCallback implements ImagePickerActivity.PickerCallback {
    public final ProfileAddressActivity activity;

    public ProfilePickerCallback(ProfileAddressActivity profileAddressActivity) {
        this.activity = profileAddressActivity;
    }

    /**
     * Cancelling leaves the current image untouched.
     */
    @Override // com.shop.ini.utils.ImagePickerActivity.PickerCallback
    public void onPickerCancelled() {
    }

    @Override // com.shop.ini.utils.ImagePickerActivity.PickerCallback
    public void onGallerySelected() {
        ProfileAddressActivity.launchGalleryPicker(this.activity);
    }

    @Override // com.shop.ini.utils.ImagePickerActivity.PickerCallback
    public void onCameraSelected() {
        ProfileAddressActivity.launchCameraPicker(this.activity);
    }
}
