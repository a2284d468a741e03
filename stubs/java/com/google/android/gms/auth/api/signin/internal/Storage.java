// Stand-in for Google Sign-In's internal Storage (play-services-auth needs Google's servers): keeps
// the signed-in account in the app's preferences until sign-out, as the real client does.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.json.JSONException;
import org.json.JSONObject;

public class Storage {
    private static final String PREFS = "com.google.android.gms.signin";
    private static final String KEY_ACCOUNT = "defaultGoogleSignInAccount";

    private final SharedPreferences preferences;

    private Storage(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static Storage getInstance(Context context) {
        return new Storage(context);
    }

    /**
     * Takes only the account and saves just its id, e-mail and display name, while the real
     * Storage's method also takes the GoogleSignInOptions and saves them with it.
     */
    public synchronized void saveDefaultGoogleSignInAccount(GoogleSignInAccount account) {
        try {
            JSONObject json = new JSONObject()
                    .put("id", account.getId())
                    .put("email", account.getEmail())
                    .put("displayName", account.getDisplayName());
            preferences.edit().putString(KEY_ACCOUNT, json.toString()).apply();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized GoogleSignInAccount getSavedDefaultGoogleSignInAccount() {
        String saved = preferences.getString(KEY_ACCOUNT, null);
        if (saved == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(saved);
            return new GoogleSignInAccount(json.has("id") ? json.getString("id") : null,
                    json.has("email") ? json.getString("email") : null,
                    json.has("displayName") ? json.getString("displayName") : null);
        } catch (JSONException e) {
            return null;
        }
    }

    public synchronized void clear() {
        preferences.edit().remove(KEY_ACCOUNT).apply();
    }
}
