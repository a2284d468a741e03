/*
 * Receives Dexter's combined permission report for the suggestion screen. When every permission is
 * granted, it opens the image picker dialog with an ImagePickCallback. When any permission is
 * permanently denied, it shows an alert whose positive button is handled by
 * SuggestionSettingsListener. When Dexter asks for a rationale, it continues the request without
 * explaining.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.shop.ini.R;
import com.shop.ini.myProfile.SuggestionActivity;
import com.shop.ini.utils.ImagePickerActivity;

import java.util.List;
import java.util.Objects;

public final class SuggestionPermissionListener implements MultiplePermissionsListener {
    public final SuggestionActivity activity;

    public SuggestionPermissionListener(SuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        Intrinsics.checkNotNullParameter(multiplePermissionsReport, "report");
        // The two checks are independent: a denial that is not permanent matches neither, so
        // nothing is shown and the user must tap again to retry.
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            SuggestionActivity activity = this.activity;
            kotlin.reflect.KProperty<Object>[] kPropertyArr = SuggestionActivity.propertyRefs;
            // requireNonNull throws at once if the listener was built with a null activity.
            Objects.requireNonNull(activity);
            ImagePickerActivity.showPickerDialog(activity, new ImagePickCallback(activity));
        }

        // A permanent denial means the system will no longer prompt, so this dialog is the only
        // remaining path offered to the user.
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            SuggestionActivity activity = this.activity;
            kotlin.reflect.KProperty<Object>[] kPropertyArr = SuggestionActivity.propertyRefs;
            Objects.requireNonNull(activity);
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
            String title = activity.getString(R.string.dialog_permission_title);
            builder.setTitle(title);
            builder.setMessage(activity.getString(R.string.dialog_permission_message));
            builder.setPositiveButton(activity.getString(R.string.go_to_settings), new SuggestionSettingsListener(activity));
            // The cancel button reuses the shared instance, which just dismisses the dialog.
            builder.setNegativeButton(activity.getString(android.R.string.cancel), SuggestionCancelListener.instance);
            builder.show();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // Continuing the token immediately makes Dexter show the system prompt again with no
        // explanation in between.
        token.continuePermissionRequest();
    }
}
