/*
 * Handles a click by leaving login for the landing screen's home menu, clearing any activities
 * stacked above the landing screen.
 */
package app.login;

import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.landing.LandingActivity;
import com.shop.ini.login.LoginActivity;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

public final class HomeNavigationClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    @Override
    public final void onClick(final View v) {
        final LoginActivity activity = this.activity;
        final KProperty<Object>[] properties = LoginActivity.properties;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        final String homeMenu = activity.getString(R.string.menu_home);
        Intrinsics.checkNotNullParameter(activity, "context");
        final Intent intent = new Intent(activity, LandingActivity.class);
        // The redirection extra carries the home menu string, and order_rev_id is sent as an empty
        // string rather than left out.
        intent.putExtra(activity.getString(R.string.redirection), homeMenu);
        intent.putExtra(activity.getString(R.string.order_rev_id), "");
        // The two flags are separate bits, so adding them equals OR-ing them. CLEAR_TOP removes
        // activities above an existing LandingActivity instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    public HomeNavigationClickListener(final LoginActivity activity) {
        this.activity = activity;
    }
}
