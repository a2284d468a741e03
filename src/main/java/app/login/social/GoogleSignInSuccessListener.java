/*
 * Turns a successful instance-token task into a Google social login. When an account was captured,
 * it sends the account's id, email and display name to the presenter's postSocialLogin, along with
 * the device id and the token. Without an account it shows the error string on the view.
 */
package app.login.social;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.shop.ini.R;

import app.util.AppUtils;
import app.signup.view.SignUpView;

import com.google.firebase.iid.InstanceIdResult;

import kotlin.jvm.internal.Intrinsics;

public final class GoogleSignInSuccessListener implements com.google.android.gms.tasks.OnSuccessListener {
    public final GoogleSignInAccount account;
    public final SocialLoginPresenter signUpActivity;

    public GoogleSignInSuccessListener(GoogleSignInAccount account, SocialLoginPresenter signUpActivity) {
        this.account = account;
        this.signUpActivity = signUpActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        GoogleSignInAccount account = this.account;
        SocialLoginPresenter signUpActivity = this.signUpActivity;
        // The task result must be an InstanceIdResult; any other type fails this cast.
        InstanceIdResult tokenResult = (InstanceIdResult) obj;
        Intrinsics.checkNotNullParameter(signUpActivity, "this$0");
        String token = tokenResult.getToken();
        Intrinsics.checkNotNullExpressionValue(token, "it.token");
        if (account != null) {
            // String.valueOf turns a null field into the text "null" instead of failing, so a
            // missing email is sent as "null".
            String google_id = String.valueOf(account.getId());
            String display_name = String.valueOf(account.getDisplayName());
            String email = String.valueOf(account.getEmail());
            String uuid = AppUtils.helpers.getAndroidId(signUpActivity.activity);
            Intrinsics.checkNotNull(uuid);

            // The first slot stays empty on this Google path; the JSON listener fills that slot
            // and leaves the second one empty.
            signUpActivity.postSocialLogin("", google_id, email, display_name, "android", uuid, token);
        } else {
            SignUpView view = signUpActivity.view;
            String string = signUpActivity.activity.getResources().getString(R.string.error);
            Intrinsics.checkNotNullExpressionValue(string, "appCompatActivity.resour…getString(R.string.error)");
            view.showError(string);
        }
    }
}
