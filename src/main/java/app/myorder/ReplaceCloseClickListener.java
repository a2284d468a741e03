/*
 * Click handler that closes the ReplaceActivity it was built with.
 */
package app.myorder;

import android.app.Activity;
import android.view.View;

import com.shop.ini.myorder.ReplaceActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Finishes specified activity
 */
public final class ReplaceCloseClickListener implements View.OnClickListener {

    public final ReplaceActivity activity;

    public ReplaceCloseClickListener(ReplaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        KProperty<Object>[] properties = ReplaceActivity.propertyRefs;
        // Fails fast if the listener holds a null activity.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // No result is set before finish, so a caller waiting for one gets the default cancelled
        // result.
        activity.finish();
    }
}
