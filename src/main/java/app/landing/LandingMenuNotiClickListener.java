/*
 * Makes a click on a view act like selecting the notification menu item, by passing the activity's
 * stored menuItemNoti to onOptionsItemSelected.
 */
package app.landing;

import android.view.MenuItem;
import android.view.View;

import com.shop.ini.landing.LandingActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class LandingMenuNotiClickListener implements View.OnClickListener {
    public final LandingActivity activity;
    public LandingMenuNotiClickListener(LandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        LandingActivity this$0 = activity;
        KProperty<Object>[] kPropertyArr = LandingActivity.$$delegatedProperties;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // menuItemNoti must be assigned before any click; while it is still null, an
        // uninitialized-property exception is thrown instead.
        MenuItem menuItem = this$0.menuItemNoti;
        if (menuItem != null) {
            this$0.onOptionsItemSelected(menuItem);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("menuItemNoti");
            throw null;
        }
    }
}
