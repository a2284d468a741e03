package app.util;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

/**
 * Builds one sign-in client from the default options plus the e-mail address, starts sign-in
 * with request code 1001, and passes the signed-in account to callback.
 */
public class GoogleSignInHelper {

    public GoogleSignInClient client;
    public AppCompatActivity host;
    public Context context;
    public SignInCallback callback;

    public GoogleSignInHelper(AppCompatActivity appCompatActivity) {
        host = appCompatActivity;
        context = appCompatActivity;

        // The default options plus the e-mail address
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        client = GoogleSignIn.getClient(appCompatActivity, gso);
    }

    /**
     * Each call builds a new helper and a new client; nothing is cached between calls.
     */
    public static synchronized GoogleSignInHelper create(AppCompatActivity appCompatActivity) {
        return new GoogleSignInHelper(appCompatActivity);
    }

    public void launchSignIn() {
        Intent signInIntent = client.getSignInIntent();
        // This request code must match the one checked in onActivityResult.
        host.startActivityForResult(signInIntent, 1001);
    }

    /**
     * Only request code 1001 is handled; a result without a signed-in account ends here.
     */
    public void onActivityResult(int requestCode, Intent data) {
        if (requestCode == 1001) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

            // callback is never set in this class. Assign it before the result arrives, or a
            // successful sign-in throws NullPointerException here.
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                callback.onSignedIn(account);
            } catch (ApiException e) {
                int statusCode = e.getStatusCode();
            }
        }
    }

    public interface SignInCallback {
        void onSignedIn(GoogleSignInAccount account);
    }

}
