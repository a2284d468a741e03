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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

public class FacebookActivity extends Activity {
    public static final String EXTRA_PERMISSIONS = "com.facebook.login.permissions";
    public static final String EXTRA_RESULT_TOKEN = "com.facebook.LoginFragment:Result";

    private EditText emailField;
    private EditText firstNameField;
    private EditText lastNameField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setText("Log in with Facebook");
        layout.addView(title);

        emailField = field("email", "Email", InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        firstNameField = field("first_name", "First name", InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        lastNameField = field("last_name", "Last name", InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        layout.addView(emailField);
        layout.addView(firstNameField);
        layout.addView(lastNameField);

        Button logIn = new Button(this);
        logIn.setTag("log_in");
        logIn.setText("Log in");
        logIn.setOnClickListener(v -> logIn());
        layout.addView(logIn);

        Button cancel = new Button(this);
        cancel.setTag("cancel");
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> cancel());
        layout.addView(cancel);

        setContentView(layout);
    }

    private EditText field(String tag, String hint, int variation) {
        EditText field = new EditText(this);
        field.setTag(tag);
        field.setHint(hint);
        field.setInputType(InputType.TYPE_CLASS_TEXT | variation);
        return field;
    }

    private void logIn() {
        String email = emailField.getText().toString().trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            emailField.setError("Enter the e-mail of a Facebook account");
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
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(email.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8));
            BigInteger number = new BigInteger(1, digest).mod(BigInteger.TEN.pow(15));
            return "1" + String.format(Locale.ROOT, "%015d", number);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
