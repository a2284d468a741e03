/*
 * Dialog button handler that closes the dialog and opens the system application-details settings
 * screen for this app's own package, started for a result.
 */
package app.profile;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.shop.ini.myProfile.ProfileAddressActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class OpenAppSettingsClickListener implements DialogInterface.OnClickListener {
    public final ProfileAddressActivity activity;

    public OpenAppSettingsClickListener(ProfileAddressActivity profileAddressActivity) {
        this.activity = profileAddressActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ProfileAddressActivity activity = this.activity;
        KProperty<Object>[] properties = ProfileAddressActivity.propertyRefs;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The dialog is cancelled first, so it is already gone when the settings screen opens.
        dialogInterface.cancel();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // The outcome returns to the activity's onActivityResult with request code 101.
        activity.startActivityForResult(intent, 101);
    }
}
