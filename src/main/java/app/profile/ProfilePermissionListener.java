/*
 * Handles the result of a Dexter multi-permission request on the profile address screen. When
 * every permission is granted, it opens an image source chooser: the standard picker dialog if
 * profileImageUrl is null or empty, otherwise a dialog that also offers removal. If any permission
 * is permanently denied, it shows a dialog whose positive button opens the app settings. Rationale
 * prompts are skipped by continuing the request immediately.
 */
package app.profile;


import app.util.ImagePickerOptionListener;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.shop.ini.R;
import com.shop.ini.myProfile.ProfileAddressActivity;
import com.shop.ini.utils.ImagePickerActivity;

import androidx.appcompat.app.AlertDialog;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ProfilePermissionListener implements MultiplePermissionsListener {
    public final ProfileAddressActivity activity;

    public ProfilePermissionListener(ProfileAddressActivity profileAddressActivity) {
        this.activity = profileAddressActivity;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        Intrinsics.checkNotNullParameter(permissionToken, "token");
        // Continuing the token lets the system permission prompt go ahead without showing an
        // explanation first.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        Intrinsics.checkNotNullParameter(multiplePermissionsReport, "report");
        // The granted and permanently-denied checks are two separate ifs, so each is evaluated on
        // every report.
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            ProfileAddressActivity profileAddressActivity = this.activity;
            String str = profileAddressActivity.profileImageUrl;
            // Null and empty URLs are treated the same: with no current image, the standard picker
            // is used, wired to ProfilePickerCallback.
            if (str == null || str.length() == 0) {
                ImagePickerActivity.showPickerDialog(profileAddressActivity, new ProfilePickerCallback(profileAddressActivity));
            } else {
                // With an existing image, a dialog with remove is built here instead, and its
                // choices reach ProfilePickerLoadCallback through ImagePickerOptionListener.
                ProfilePickerLoadCallback profilePickerLoadCallback = new ProfilePickerLoadCallback(profileAddressActivity);
                String tag = ImagePickerActivity.TAG;
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(profileAddressActivity);
                String title = profileAddressActivity.getString(R.string.upload_product_image);
                alertDialogBuilder.setTitle(title);
                // setItems reports the tapped position to its listener. Here camera is 0, gallery
                // is 1 and remove is 2, so reordering these strings changes which index each
                // option produces.
                String[] strArr = {profileAddressActivity.getString(R.string.lbl_take_camera_picture), profileAddressActivity.getString(R.string.lbl_choose_from_gallery), profileAddressActivity.getString(R.string.remove)};
                ImagePickerOptionListener imagePickerOptionListener = new ImagePickerOptionListener(profilePickerLoadCallback);
                alertDialogBuilder.setItems(strArr, imagePickerOptionListener);
                alertDialogBuilder.create().show();
            }
        }
        // A permanently denied permission can no longer be requested in-app and can only be
        // granted from system settings, which is why this dialog offers a route there.
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            ProfileAddressActivity profileAddressActivity3 = this.activity;
            KProperty<Object>[] kPropertyArr = ProfileAddressActivity.propertyRefs;
            Objects.requireNonNull(profileAddressActivity3);
            Intrinsics.checkNotNull(profileAddressActivity3);
            AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(profileAddressActivity3);
            String string = profileAddressActivity3.getString(R.string.dialog_permission_title);
            alertDialogBuilder2.setTitle(string);
            String message = profileAddressActivity3.getString(R.string.dialog_permission_message);
            alertDialogBuilder2.setMessage(message);
            // OpenAppSettingsClickListener handles the go-to-settings button, and the cancel
            // button uses the shared CancelDialogListener instance.
            alertDialogBuilder2.setPositiveButton(profileAddressActivity3.getString(R.string.go_to_settings), new OpenAppSettingsClickListener(profileAddressActivity3));
            alertDialogBuilder2.setNegativeButton(profileAddressActivity3.getString(android.R.string.cancel), CancelDialogListener.instance);
            alertDialogBuilder2.show();
        }
    }
}
