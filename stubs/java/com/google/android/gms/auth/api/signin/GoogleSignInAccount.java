// Stand-in for Google Sign-In's GoogleSignInAccount (play-services-auth needs Google's servers):
// the signed-in account, with the fields the app asked for (id, e-mail, display name).
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

public class GoogleSignInAccount implements Parcelable {
    private final String id;
    private final String email;
    private final String displayName;

    /** Built by the stand-in's sign-in screen from what the user entered and the app asked for. */
    public GoogleSignInAccount(String id, String email, String displayName) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
    }

    /** The account's unique Google id, if the options asked for it (DEFAULT_SIGN_IN or requestId). */
    public String getId() {
        return id;
    }

    /** The account's e-mail, if the options asked for it (requestEmail). */
    public String getEmail() {
        return email;
    }

    /** The account's display name, if the options asked for it (DEFAULT_SIGN_IN or requestProfile). */
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(email);
        dest.writeString(displayName);
    }

    public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel source) {
            return new GoogleSignInAccount(source.readString(), source.readString(), source.readString());
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };
}
