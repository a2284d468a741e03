/*
 * Click listener for the profile screen's back button that routes the click through the activity's
 * back-press dispatcher.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.shop.ini.myProfile.ProfileAddressActivity;

public final class BackClickListener implements View.OnClickListener {
    public final ProfileAddressActivity activity;

    @Override
    public final void onClick(View v) {
        ComponentActivity activity = this.activity;
        kotlin.reflect.KProperty<Object>[] kPropertyArr = ProfileAddressActivity.propertyRefs;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The dispatcher runs any enabled back callbacks first and otherwise falls back to the
        // activity's default back handling.
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    public BackClickListener(ProfileAddressActivity activity) {
        this.activity = activity;
    }
}
