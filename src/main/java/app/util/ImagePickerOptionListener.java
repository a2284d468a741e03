/*
 * Maps the tapped item's index in the profile photo dialog onto the callback's camera, gallery and
 * remove actions.
 */
package app.util;

import android.content.DialogInterface;

import app.profile.ProfilePickerLoadCallback;

/**
 * The profile photo dialog's items in their order: camera, gallery, then remove.
 */
public final class ImagePickerOptionListener implements DialogInterface.OnClickListener {
    public final ProfilePickerLoadCallback callback;

    public ImagePickerOptionListener(ProfilePickerLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped item's position; any index other than 0, 1 or 2 makes no call, so a
        // new dialog item needs its own branch here.
        if (which == 0) {
            callback.onCameraSelected();
        } else if (which == 1) {
            callback.onGallerySelected();
        } else if (which == 2) {
            callback.onRemoveSelected();
        }
    }
}
