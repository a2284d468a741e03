/*
 * Dexter listener for the multi-permission request in ChatDetailsActivityFinal. When every
 * permission is granted it opens the image picker options. When any permission is permanently
 * denied it shows a dialog that can lead to app settings. The two checks are separate, so a report
 * where permissions are denied but none permanently shows nothing.
 */
package app.chat.listeners;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.shop.ini.R;
import com.shop.ini.chat.ChatDetailsActivityFinal;
import com.shop.ini.utils.ImagePickerActivity;

import java.util.List;

public final class ChatFinalPermissionListener implements MultiplePermissionsListener {
    public final ChatDetailsActivityFinal activity;

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // check if all permissions are granted
        if (report.areAllPermissionsGranted()) {
            // ChatFinalImagePickerListener receives the user's picker choice for this activity.
            ImagePickerActivity.showImagePickerOptions(activity, new ChatFinalImagePickerListener(activity));
        }

        // check for permanent denial of any permission
        if (report.isAnyPermissionPermanentlyDenied()) {
            // show alert dialog navigating to Settings
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
            // The dialog asks the user to grant the permission by hand, since a permanent denial
            // means the system prompt will not appear again.
            builder.setTitle(activity.getString(R.string.dialog_permission_title));
            builder.setMessage(activity.getString(R.string.dialog_permission_message));
            // Settings goes through OpenAppSettingsListener; cancel uses the shared listener
            // that cancels the dialog.
            builder.setPositiveButton(activity.getString(R.string.go_to_settings), new OpenAppSettingsListener(activity));
            builder.setNegativeButton(activity.getString(android.R.string.cancel), ChatFinalCancelDialogListener.INSTANCE);
            builder.show();
        }
    }

    public ChatFinalPermissionListener(ChatDetailsActivityFinal activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continuing the token lets the request go on to the system prompt with no rationale
        // shown; Dexter waits until the token is continued or cancelled.
        token.continuePermissionRequest();
    }
}
