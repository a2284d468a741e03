// Stand-in for the Facebook SDK's login screen (FacebookActivity, which needs Facebook's servers).
// The user enters the Facebook account's e-mail, first and last name and logs in, granting the
// permissions the app asked for; the result carries a new AccessToken (the user id is a stable
// number derived from the e-mail) and the account is kept for GraphRequest's /me. Back or Cancel
// cancels. The views carry tags "email", "first_name", "last_name", "log_in" and "cancel".
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import standin.SignInForm;

public class FacebookActivity extends Activity {
    public static final String EXTRA_PERMISSIONS = "com.facebook.login.permissions";
    public static final String EXTRA_RESULT_TOKEN = "com.facebook.LoginFragment:Result";

    private EditText emailField;
    private EditText firstNameField;
    private EditText lastNameField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = SignInForm.form(this, "Log in with Facebook");
        emailField = SignInForm.field(this, "email", "Email", InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        firstNameField = SignInForm.field(this, "first_name", "First name", InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        lastNameField = SignInForm.field(this, "last_name", "Last name", InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        layout.addView(emailField);
        layout.addView(firstNameField);
        layout.addView(lastNameField);
        SignInForm.show(this, layout, "log_in", "Log in", v -> logIn(), v -> cancel());
    }

    private void logIn() {
        String email = SignInForm.email(emailField, "Facebook");
        if (email == null) {
            return;
        }
        String firstName = firstNameField.getText().toString().trim();
        String lastName = lastNameField.getText().toString().trim();

        Set<String> permissions = new LinkedHashSet<>();
        permissions.add("public_profile");
        ArrayList<String> requested = getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS);
        if (requested != null) {
            permissions.addAll(requested);
        }
        String userId = userId(email);
        AccessToken token = new AccessToken("EAA" + UUID.randomUUID().toString().replace("-", ""), userId, permissions);
        try {
            JSONObject profile = new JSONObject()
                    .put("id", userId)
                    .put("first_name", firstName)
                    .put("last_name", lastName)
                    .put("name", (firstName + " " + lastName).trim())
                    .put("email", email);
            FacebookAccounts.save(this, token.getToken(), profile);
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
        Intent data = new Intent();
        data.putExtra(EXTRA_RESULT_TOKEN, token);
        setResult(RESULT_OK, data);
        finish();
    }

    private void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onBackPressed() {
        cancel();
    }

    /** A 16-digit id, the same for the same e-mail, like Facebook's user ids. */
    private static String userId(String email) {
        return SignInForm.number(email, 15);
    }
}
