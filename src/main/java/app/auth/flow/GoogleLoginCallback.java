/*
 * Completes Google sign-in once a Firebase instance ID token arrives. If a Google account was
 * captured, the presenter registers a social user with the account's id, email and name, the
 * device's Android ID and the token. Otherwise the presenter's view shows a localized Google login
 * error.
 */
package app.auth.flow;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.shop.ini.R;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.iid.InstanceIdResult;

public final class GoogleLoginCallback implements com.google.android.gms.tasks.OnSuccessListener {
    public final GoogleSignInAccount account;
    public final SocialLoginPresenter owner;

    public GoogleLoginCallback(GoogleSignInAccount googleSignInAccount, SocialLoginPresenter socialLoginPresenter) {
        this.account = googleSignInAccount;
        this.owner = socialLoginPresenter;
    }

    @Override
    public final void onSuccess(Object obj) {
        GoogleSignInAccount googleSignInAccount = this.account;
        SocialLoginPresenter socialLoginPresenter = this.owner;
        // The success result is taken to be an InstanceIdResult, and its token is forwarded as the
        // last registration argument.
        InstanceIdResult authResult = (InstanceIdResult) obj;
        String token = authResult.getToken();
        if (googleSignInAccount != null) {
            String deviceId = AppUtils.helpers.getAndroidId(socialLoginPresenter.activity);
            // A null Android ID throws here, before any registration request is made.
            Intrinsics.checkNotNull(deviceId);
            // The Google id goes in the second slot and the first stays empty, the reverse of
            // JsonLoginCallback. String.valueOf turns a null email or name into the text "null".
            socialLoginPresenter.registerSocialUser("", String.valueOf(googleSignInAccount.getId()), String.valueOf(googleSignInAccount.getEmail()), String.valueOf(googleSignInAccount.getDisplayName()), "android", deviceId, token);
            return;
        }
        socialLoginPresenter.view.showError(socialLoginPresenter.activity.getResources().getString(R.string.google_login_error));
    }
}
