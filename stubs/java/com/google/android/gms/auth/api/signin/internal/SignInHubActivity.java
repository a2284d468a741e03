// Stand-in for Google Sign-In's sign-in screen (play-services-auth's SignInHubActivity, which
// needs Google's servers). The user enters the Google account's e-mail (filled in from the
// device's first Google account, if any) and name; the result carries an account with the fields
// the options asked for: id (openid; a stable number derived from the e-mail), e-mail (email) and
// display name (profile). Back or Cancel gives status 12501 (sign-in cancelled).
// The views carry tags "email", "name", "sign_in" and "cancel".
package com.google.android.gms.auth.api.signin.internal;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

import standin.SignInForm;

public class SignInHubActivity extends Activity {
    public static final String EXTRA_SCOPES = "com.google.android.gms.auth.scopes";
    private static final int SIGN_IN_CANCELLED = 12501;

    private ArrayList<String> scopes;
    private EditText emailField;
    private EditText nameField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scopes = getIntent().getStringArrayListExtra(EXTRA_SCOPES);
        if (scopes == null) {
            scopes = new ArrayList<>();
        }

        LinearLayout layout = SignInForm.form(this, "Sign in with Google");
        emailField = SignInForm.field(this, "email", "Email", InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
        if (accounts.length > 0) {
            emailField.setText(accounts[0].name);
        }
        layout.addView(emailField);

        nameField = SignInForm.field(this, "name", "Name", InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        layout.addView(nameField);
        SignInForm.show(this, layout, "sign_in", "Sign in", v -> signIn(), v -> cancel());
    }

    private void signIn() {
        String email = SignInForm.email(emailField, "Google");
        if (email == null) {
            return;
        }
        String name = nameField.getText().toString().trim();
        GoogleSignInAccount account = new GoogleSignInAccount(
                scopes.contains("openid") ? accountId(email) : null,
                scopes.contains("email") ? email : null,
                scopes.contains("profile") && !name.isEmpty() ? name : null);
        Storage.getInstance(this).saveDefaultGoogleSignInAccount(account);
        Intent data = new Intent();
        data.putExtra("googleSignInAccount", account);
        data.putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        setResult(RESULT_OK, data);
        finish();
    }

    private void cancel() {
        Intent data = new Intent();
        data.putExtra("googleSignInStatus", new Status(SIGN_IN_CANCELLED));
        setResult(RESULT_CANCELED, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        cancel();
    }

    /** A 21-digit id, the same for the same e-mail, like Google's account ids. */
    static String accountId(String email) {
        return SignInForm.number(email, 20);
    }
}
