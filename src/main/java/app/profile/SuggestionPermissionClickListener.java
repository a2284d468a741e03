/*
 * On tap, asks Dexter for the camera and external-storage write permissions for the suggestion
 * screen. SuggestionPermissionListener receives the outcome of the request.
 */
package app.profile;

import android.view.View;

import com.karumi.dexter.Dexter;
import com.shop.ini.myProfile.SuggestionActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class SuggestionPermissionClickListener implements View.OnClickListener {
    public final SuggestionActivity activity;

    public SuggestionPermissionClickListener(SuggestionActivity suggestionActivity) {
        this.activity = suggestionActivity;
    }

    @Override
    public final void onClick(View view) {
        SuggestionActivity suggestionActivity = this.activity;
        KProperty<Object>[] kPropertyArr = SuggestionActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(suggestionActivity, "this$0");
        // Dexter starts the request only in check(). The builder calls before it just configure
        // the activity, the permissions and the listener.
        Dexter.withActivity(suggestionActivity).withPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                .withListener(new SuggestionPermissionListener(suggestionActivity)).check();
    }
}
