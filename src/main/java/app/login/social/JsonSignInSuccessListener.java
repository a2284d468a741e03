/*
 * Turns a successful instance-token task into a login built from a JSON profile. The id, first and
 * last name, and email are read from the object and posted through postSocialLogin together with
 * the device id and the token.
 */
package app.login.social;

import app.util.AppUtils;

import com.google.firebase.iid.InstanceIdResult;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class JsonSignInSuccessListener implements com.google.android.gms.tasks.OnSuccessListener {
    public final JSONObject jsonObject;
    public final SocialLoginPresenter signUpActivity;

    public JsonSignInSuccessListener(JSONObject jsonObject, SocialLoginPresenter signUpActivity) {
        this.jsonObject = jsonObject;
        this.signUpActivity = signUpActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        JSONObject jsonObject = this.jsonObject;
        SocialLoginPresenter signUpActivity = this.signUpActivity;
        InstanceIdResult tokenResult = (InstanceIdResult) obj;
        Intrinsics.checkNotNullParameter(jsonObject, "$jsonObject");
        Intrinsics.checkNotNullParameter(signUpActivity, "this$0");

        String token = tokenResult.getToken();
        Intrinsics.checkNotNullExpressionValue(token, "it.token");

        // optString returns an empty string for an absent key, so missing fields are sent as empty
        // text instead of throwing.
        String fb_id = jsonObject.optString("id");
        Intrinsics.checkNotNullExpressionValue(fb_id, "jsonObject.optString(\"id\")");
        // If last_name is absent the name ends in a trailing space; if both names are absent it is
        // a single space.
        String display_name = jsonObject.optString("first_name") + " " + jsonObject.optString("last_name");

        String email = jsonObject.optString("email");
        Intrinsics.checkNotNullExpressionValue(email, "jsonObject.optString(\"email\")");
        String uuid = AppUtils.helpers.getAndroidId(signUpActivity.activity);

        Intrinsics.checkNotNull(uuid);
        // The JSON id goes in the first slot, and the Google id slot is left empty.
        signUpActivity.postSocialLogin(fb_id, "", email, display_name, "android", uuid, token);
    }
}
