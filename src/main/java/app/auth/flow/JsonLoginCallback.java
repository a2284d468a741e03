/*
 * Completes a login whose profile arrives as a JSONObject, once the Firebase instance ID token is
 * available. It reads the user's id, first and last name, and email, adds the Android ID and
 * token, and hands them to the presenter's registerSocialUser.
 */
package app.auth.flow;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.iid.InstanceIdResult;

import org.json.JSONObject;

/*

for social login we just send the token with the user's general information
from the jsonObject object

 */
public final class JsonLoginCallback implements com.google.android.gms.tasks.OnSuccessListener {
    public final JSONObject jsonObject;
    public final SocialLoginPresenter owner;

    public JsonLoginCallback(JSONObject jsonObject, SocialLoginPresenter socialLoginPresenter) {
        this.jsonObject = jsonObject;
        this.owner = socialLoginPresenter;
    }

    @Override
    public final void onSuccess(Object obj) {
        JSONObject json = this.jsonObject;
        SocialLoginPresenter socialLoginPresenter = this.owner;
        InstanceIdResult authResult = (InstanceIdResult) obj;
        String token = authResult.getToken();
        // optString returns "" for a missing key. For example, with no first_name and a last_name
        // of "Lee", the full name is " Lee".
        String userId = json.optString("id");
        String fullName = json.optString("first_name") + ' ' + json.optString("last_name");
        String email = json.optString("email");
        String deviceId = AppUtils.helpers.getAndroidId(socialLoginPresenter.activity);
        Intrinsics.checkNotNull(deviceId);
        // The JSON id fills the first slot and the second stays empty, the reverse of
        // GoogleLoginCallback.
        socialLoginPresenter.registerSocialUser(userId, "", email, fullName, "android", deviceId, token);
    }
}
