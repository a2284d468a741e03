/*
 * Routes the tapped item's index in the picker dialog to the callback's camera or gallery action,
 * for dialogs that offer no remove option.
 */
package app.util;

import android.content.DialogInterface;

import com.shop.ini.utils.ImagePickerActivity;

/**
 * The picker dialog's items in their order: camera, then gallery.
 */
public final class ImagePickerPartialListener implements DialogInterface.OnClickListener {
    public final ImagePickerActivity.PickerCallback listener;

    public ImagePickerPartialListener(ImagePickerActivity.PickerCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any index other than 0 or 1 falls through without a call.
        if (which == 0) {
            listener.onCameraSelected();
        } else if (which == 1) {
            listener.onGallerySelected();
        }
    }
}
