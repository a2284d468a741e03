/*
 * Handles a click by starting a login on the login screen, calling performLogin with the value 46.
 */
package app.login;

import android.view.View;

import com.shop.ini.login.LoginActivity;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

public final class LoginSecondClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public LoginSecondClickListener(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        final LoginActivity activity = this.activity;
        final KProperty<Object>[] properties = LoginActivity.properties;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // LoginFirstClickListener makes the same call with 47; performLogin on the activity
        // receives the value.
        activity.performLogin(46);
    }
}
