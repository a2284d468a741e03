/*
 * Completes a social sign-in from a JSON profile once the Firebase instance ID lookup succeeds. It
 * reads the ID, first and last name and email from the object, joins the two names, and registers
 * the user through the presenter with the device's Android ID and the messaging token.
 */
package app.landing.signin;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;

import app.util.AppUtils;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class JsonSignInSuccessHandler implements OnSuccessListener {

    public final JSONObject jsonObject;
    public final SocialLoginPresenter owner;

    @Override
    public final void onSuccess(final Object result) {
        final JSONObject jsonObject = this.jsonObject;
        final SocialLoginPresenter owner = this.owner;
        final InstanceIdResult instanceIdResult = (InstanceIdResult) result;
        Intrinsics.checkNotNullParameter(jsonObject, "$jsonObject");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        final String token = instanceIdResult.getToken();
        Intrinsics.checkNotNullExpressionValue(token, "it.token");
        final String fcmToken = token;
        // optString returns an empty string for a missing key, so absent fields are sent as empty
        // values instead of throwing.
        final String facebookId = jsonObject.optString("id");
        Intrinsics.checkNotNullExpressionValue(facebookId, "jsonObject.optString(\"id\")");
        // With both names missing the result is a single space " ", and with only first_name "Ann"
        // it is "Ann ".
        final String fullName = jsonObject.optString("first_name") + " " + jsonObject.optString("last_name");
        final String email = jsonObject.optString("email");
        Intrinsics.checkNotNullExpressionValue(email, "jsonObject.optString(\"email\")");
        final String deviceId = AppUtils.helpers.getAndroidId(owner.appCompatActivity);
        Intrinsics.checkNotNull(deviceId);
        // The profile ID fills the first slot and the second is left empty, the reverse of the
        // Google handler.
        owner.registerSocialUser(facebookId, "", email, fullName, "android", deviceId, fcmToken);
    }

    public JsonSignInSuccessHandler(final JSONObject jsonObject, final SocialLoginPresenter owner) {
        this.jsonObject = jsonObject;
        this.owner = owner;
    }
}
