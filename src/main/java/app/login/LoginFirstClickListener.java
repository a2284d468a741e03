/*
 * Handles a click by starting a login on the login screen, calling performLogin with the value 47.
 */
package app.login;

import android.view.View;

import com.shop.ini.login.LoginActivity;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

public final class LoginFirstClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginFirstClickListener(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        final LoginActivity activity = this.activity;
        final KProperty<Object>[] properties = LoginActivity.properties;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // LoginSecondClickListener makes the same call with 46; performLogin on the activity
        // receives the value.
        activity.performLogin(47);
    }
}
