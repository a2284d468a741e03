/*
 * Handles the login submit click. When a network is available it fetches the Firebase instance ID
 * and passes the result to LoginSubmitHandler; otherwise it shows a no-connection error on the
 * login screen.
 */
package app.login;

import android.view.View;

import com.google.firebase.iid.FirebaseInstanceId;
import com.shop.ini.R;
import com.shop.ini.login.LoginActivity;

import app.util.AppUtils;
import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

public final class FcmTokenClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public FcmTokenClickListener(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        final LoginActivity activity = this.activity;
        final KProperty<Object>[] properties = LoginActivity.properties;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (AppUtils.helpers.isNetworkAvailable(activity)) {
            // Passing the activity scopes the success listener to it, so the listener is removed
            // if the activity stops before the lookup finishes.
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(activity, new LoginSubmitHandler(activity));
        } else {
            String message = activity.getResources().getString(R.string.internet_connection);
            Intrinsics.checkNotNullExpressionValue(message, "this.resources.getString…ring.internet_connection)");
            activity.showError(message);
        }
    }
}
