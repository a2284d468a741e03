// Stand-in for the Facebook SDK's AccessToken (facebook-core needs Facebook's servers): the token
// a login hands out, with the user id and granted permissions; the current one is kept in the
// app's preferences until logOut, as the real SDK keeps it.
package com.facebook;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class AccessToken implements Parcelable {
    private static final String PREFS = "com.facebook.AccessTokenManager.SharedPreferences";
    private static final String KEY_TOKEN = "com.facebook.AccessTokenManager.CachedAccessToken";

    private final String token;
    private final String userId;
    private final Set<String> permissions;

    AccessToken(String token, String userId, Collection<String> permissions) {
        this.token = token;
        this.userId = userId;
        this.permissions = Collections.unmodifiableSet(new LinkedHashSet<>(permissions));
    }

    public String getToken() {
        return token;
    }

    public Set<String> getPermissions() {
        return permissions;
    }

    /** The token of the logged-in user, or null when nobody is logged in. */
    public static AccessToken getCurrentAccessToken() {
        // Before the SDK is initialized this stub gives null; the real SDK throws
        // FacebookSdkNotInitializedException here.
        if (!FacebookSdk.isInitialized()) {
            return null;
        }
        String saved = preferences().getString(KEY_TOKEN, null);
        if (saved == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(saved);
            JSONArray array = json.getJSONArray("permissions");
            Set<String> permissions = new LinkedHashSet<>();
            for (int i = 0; i < array.length(); i++) {
                permissions.add(array.getString(i));
            }
            return new AccessToken(json.getString("token"), json.getString("user_id"), permissions);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * This stub only writes or removes the preference; the real SDK also broadcasts the change,
     * which AccessTokenTracker instances hear.
     */
    public static void setCurrentAccessToken(AccessToken accessToken) {
        if (accessToken == null) {
            preferences().edit().remove(KEY_TOKEN).apply();
            return;
        }
        try {
            JSONObject json = new JSONObject()
                    .put("token", accessToken.token)
                    .put("user_id", accessToken.userId)
                    .put("permissions", new JSONArray(accessToken.permissions));
            preferences().edit().putString(KEY_TOKEN, json.toString()).apply();
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
    }

    private static android.content.SharedPreferences preferences() {
        return FacebookSdk.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(userId);
        dest.writeStringArray(permissions.toArray(new String[0]));
    }

    public static final Creator<AccessToken> CREATOR = new Creator<AccessToken>() {
        @Override
        public AccessToken createFromParcel(Parcel source) {
            String token = source.readString();
            String userId = source.readString();
            String[] permissions = source.createStringArray();
            return new AccessToken(token, userId, java.util.Arrays.asList(permissions));
        }

        @Override
        public AccessToken[] newArray(int size) {
            return new AccessToken[size];
        }
    };
}
