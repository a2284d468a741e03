/*
 * Completes a Google sign-in once the Firebase instance ID lookup succeeds, taking the messaging
 * token from the result. With a Google account present, it registers the user through the
 * presenter with the account's ID, display name and email, the device's Android ID and that token.
 * Without an account, it shows a localized Google login error through the presenter's view
 * instead.
 */
package app.landing.signin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;
import com.shop.ini.R;

import app.landing.callback.ErrorCallback;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class GoogleSignInSuccessHandler implements OnSuccessListener {

    public final SocialLoginPresenter owner;
    public final GoogleSignInAccount account;

    @Override
    public final void onSuccess(final Object result) {
        final GoogleSignInAccount account = this.account;
        final SocialLoginPresenter owner = this.owner;
        final InstanceIdResult instanceIdResult = (InstanceIdResult) result;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        final String token = instanceIdResult.getToken();
        Intrinsics.checkNotNullExpressionValue(token, "it.token");
        final String fcmToken = token;
        if (account != null) {
            // String.valueOf turns a null ID, name or email into the text "null" rather than
            // failing, so those values are always non-null strings.
            final String googleId = String.valueOf(account.getId());
            final String name = String.valueOf(account.getDisplayName());
            final String email = String.valueOf(account.getEmail());
            final String deviceId = AppUtils.helpers.getAndroidId(owner.appCompatActivity);
            Intrinsics.checkNotNull(deviceId);
            // The first argument is left empty and the Google ID goes second, the reverse of the
            // JSON handler, which fills the first slot and empties the second.
            owner.registerSocialUser("", googleId, email, name, "android", deviceId, fcmToken);
        } else {
            final ErrorCallback view = owner.view;
            final String message = owner.appCompatActivity.getResources().getString(R.string.google_login_error);
            Intrinsics.checkNotNullExpressionValue(message, "appCompatActivity.resour…tring.google_login_error)");
            view.showError(message);
        }
    }

    public GoogleSignInSuccessHandler(final GoogleSignInAccount account, final SocialLoginPresenter owner) {
        this.account = account;
        this.owner = owner;
    }
}
