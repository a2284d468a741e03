/*
 * Dialog button handler on the suggestion screen that cancels its dialog and opens this app's
 * details page in system settings.
 */
package app.profile;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.shop.ini.myProfile.SuggestionActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class SuggestionSettingsListener implements DialogInterface.OnClickListener {
    public final SuggestionActivity activity;

    public SuggestionSettingsListener(SuggestionActivity suggestionActivity) {
        this.activity = suggestionActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SuggestionActivity suggestionActivity = this.activity;
        KProperty<Object>[] kPropertyArr = SuggestionActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(suggestionActivity, "this$0");
        // The dialog is cancelled first, so it is already gone when the user comes back from
        // settings.
        dialogInterface.cancel();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Uri.fromParts builds a package:<name> URI from this app's own package name, which makes
        // the settings screen open for this app specifically.
        intent.setData(Uri.fromParts("package", suggestionActivity.getPackageName(), null));
        // The activity receives 101 as the request code in its result callback when the settings
        // screen returns.
        suggestionActivity.startActivityForResult(intent, 101);
    }
}
