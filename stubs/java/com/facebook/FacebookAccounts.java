// Stand-in for Facebook's server side (the Facebook SDK needs Facebook's servers): the accounts
// that logged in through FacebookActivity, by their access token, which GraphRequest reads.
package com.facebook;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

final class FacebookAccounts {
    private static final String PREFS = "com.facebook.standin.accounts";

    private FacebookAccounts() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** profile: the user's id, first_name, last_name, name and email. */
    static void save(Context context, String token, JSONObject profile) {
        preferences(context).edit().putString(token, profile.toString()).apply();
    }

    static JSONObject find(Context context, String token) {
        String saved = preferences(context).getString(token, null);
        try {
            return saved == null ? null : new JSONObject(saved);
        } catch (JSONException e) {
            return null;
        }
    }
}
