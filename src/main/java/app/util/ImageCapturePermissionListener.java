/*
 * Reacts to a Dexter multi-permission check for the image picker. Once every requested permission
 * is granted, it names a new camera file and points the camera intent's output at the activity's
 * Uri for that file. It then starts capture with request code 0. The file name is written into a
 * static field of ImagePickerActivity.
 */
package app.util;

import android.content.Intent;
import android.provider.MediaStore;

import app.common._Extensions;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.shop.ini.utils.ImagePickerActivity;

import java.util.List;

public class ImageCapturePermissionListener implements MultiplePermissionsListener {
    public final ImagePickerActivity activity;

    public ImageCapturePermissionListener(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // If any permission is denied, nothing is started and the file name is left unchanged.
        if (report.areAllPermissionsGranted()) {
            // The name is built from the "IMG_" prefix, the activity's timestamp and ".jpg".
            ImagePickerActivity.cameraFileName = _Extensions.appendToString(_Extensions.newBuilder("IMG_"),
                    activity.timestamp, ".jpg");
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, activity.createCameraUri(ImagePickerActivity.cameraFileName));

            // Capture starts only when some app handles ACTION_IMAGE_CAPTURE; otherwise the call
            // ends quietly.
            if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivityForResult(takePictureIntent, 0);
            }
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                                   PermissionToken token) {
        // Continuing the request skips any rationale and lets the permission prompt go ahead.
        token.continuePermissionRequest();
    }
}
