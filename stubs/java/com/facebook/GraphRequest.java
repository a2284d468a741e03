// Stand-in for the Facebook SDK's GraphRequest (facebook-core needs Facebook's servers): the /me
// request, answered from the account that logged in with the token — the "fields" parameter picks
// among id, first_name, last_name, name and email (email only with the email permission); without
// it the answer has id and name, as the Graph API's.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters == null ? new Bundle() : parameters;
    }

    /** Runs the request on a background thread; the callback runs on the main thread. */
    public void executeAsync() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final GraphResponse response = me();
            mainHandler.post(() -> {
                if (callback != null) {
                    callback.onCompleted(response.getJSONObject(), response);
                }
            });
        }, "facebook-graph-request").start();
    }

    private GraphResponse me() {
        if (accessToken == null) {
            return new GraphResponse(null, new FacebookRequestError("An active access token must be used to query information about the current user."));
        }
        JSONObject account = FacebookAccounts.find(FacebookSdk.getApplicationContext(), accessToken.getToken());
        if (account == null) {
            return new GraphResponse(null, new FacebookRequestError("Invalid OAuth access token."));
        }
        String fields = parameters.getString("fields");
        if (fields == null || fields.trim().isEmpty()) {
            fields = "id,name";
        }
        JSONObject answer = new JSONObject();
        try {
            for (String field : fields.split(",")) {
                field = field.trim();
                if (field.equals("email") && !accessToken.getPermissions().contains("email")) {
                    continue;
                }
                if (account.has(field)) {
                    answer.put(field, account.get(field));
                }
            }
        } catch (JSONException e) {
            return new GraphResponse(null, new FacebookRequestError(e.getMessage()));
        }
        return new GraphResponse(answer, null);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
