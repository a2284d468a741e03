/*
 * Process-wide Facebook login helper. The private constructor registers one callback with the
 * SDK's LoginManager, and logIn starts the permission request. The hosting activity must pass its
 * results through onActivityResult so that callbackManager can deliver them. A successful login
 * then triggers a Graph /me request whose JSON goes to the current callback; a cancel or an SDK
 * error goes to onError. The callback field is read when each result arrives, so the listener set
 * last receives it, and a null callback drops the result.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;

import org.json.JSONObject;

import java.util.Arrays;

/**
 * Facebook sign-in for the login screens: logs in with the e-mail and public-profile
 * permissions, reads the signed-in user's profile and hands it to the listener.
 */
public final class LoginManager {

    /**
     * Created lazily by getInstance, which is synchronized so that two threads never register the
     * SDK callback twice.
     */
    private static LoginManager instance;

    public final CallbackManager callbackManager = CallbackManager.Factory.create();
    /**
     * A single field, so setting it replaces the previous listener rather than adding another.
     */
    public LoginListener callback;

    private LoginManager() {
        com.facebook.login.LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                fetchProfile(result.getAccessToken());
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onError("cancelled");
                }
            }

            @Override
            public void onError(FacebookException error) {
                if (callback != null) {
                    callback.onError(String.valueOf(error.getMessage()));
                }
            }
        });
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void logIn(Activity activity) {
        com.facebook.login.LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("email", "public_profile"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    private void fetchProfile(AccessToken accessToken) {
        GraphRequest request = GraphRequest.newMeRequest(accessToken, (json, response) -> {
            if (callback == null) {
                return;
            }
            if (json != null) {
                callback.onSuccess(json);
            } else {
                // A null JSON object means the request failed; String.valueOf turns a null error
                // into the text "null".
                callback.onError(String.valueOf(response.getError()));
            }
        });
        // the listeners read the id, names and e-mail; Graph's /me gives only id and name unless asked
        android.os.Bundle fields = new android.os.Bundle();
        fields.putString("fields", "id,first_name,last_name,email");
        request.setParameters(fields);
        request.executeAsync();
    }

    public interface LoginListener {
        void onSuccess(JSONObject jsonObject);

        void onError(String error);
    }
}
