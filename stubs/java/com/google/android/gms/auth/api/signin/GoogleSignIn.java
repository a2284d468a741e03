// Stand-in for Google Sign-In's GoogleSignIn entry point (play-services-auth needs Google's
// servers): makes clients, reads a sign-in result, and knows the last signed-in account.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /** The account of the last sign-in that has not been signed out, or null. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return Storage.getInstance(context).getSavedDefaultGoogleSignInAccount();
    }

    /**
     * The account the sign-in screen handed back in its result data; fails with an ApiException
     * carrying the screen's status (12501 when the user cancelled) when there is none.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInResult result;
        if (data == null) {
            result = new GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR);
        } else {
            Status status = data.getParcelableExtra("googleSignInStatus");
            GoogleSignInAccount account = data.getParcelableExtra("googleSignInAccount");
            if (account == null) {
                result = new GoogleSignInResult(null, status == null ? Status.RESULT_INTERNAL_ERROR : status);
            } else {
                result = new GoogleSignInResult(account, Status.RESULT_SUCCESS);
            }
        }
        GoogleSignInAccount account = result.getSignInAccount();
        return result.isSuccess() && account != null
                ? Tasks.forResult(account)
                : Tasks.forException(new ApiException(result.getStatus()));
    }
}
