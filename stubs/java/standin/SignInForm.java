// Not a stand-in of its own: the plain form that the two sign-in stand-ins show (Facebook's
// com.facebook.FacebookActivity and Google Sign-In's SignInHubActivity), and the stable account
// number both derive from the e-mail entered there.
package standin;

import android.app.Activity;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public final class SignInForm {

    private SignInForm() {
    }

    /** A padded vertical form headed by title; the screen adds its fields, then calls show(). */
    public static LinearLayout form(Activity activity, String title) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);

        TextView heading = new TextView(activity);
        heading.setText(title);
        layout.addView(heading);
        return layout;
    }

    /** A text field with its tag, hint and input variation. */
    public static EditText field(Activity activity, String tag, String hint, int variation) {
        EditText field = new EditText(activity);
        field.setTag(tag);
        field.setHint(hint);
        field.setInputType(InputType.TYPE_CLASS_TEXT | variation);
        return field;
    }

    /** Adds the submit button (its tag and text) and a Cancel button (tag "cancel"), and shows the form. */
    public static void show(Activity activity, LinearLayout layout, String tag, String text,
            View.OnClickListener submit, View.OnClickListener cancel) {
        layout.addView(button(activity, tag, text, submit));
        layout.addView(button(activity, "cancel", "Cancel", cancel));
        activity.setContentView(layout);
    }

    private static Button button(Activity activity, String tag, String text, View.OnClickListener listener) {
        Button button = new Button(activity);
        button.setTag(tag);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    /** The e-mail typed in field, trimmed; null, with an error on the field, when it is not one. */
    public static String email(EditText field, String service) {
        String email = field.getText().toString().trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            field.setError("Enter the e-mail of a " + service + " account");
            return null;
        }
        return email;
    }

    /** "1" and then digits digits, the same for the same e-mail (in any case). */
    public static String number(String email, int digits) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(email.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8));
            BigInteger number = new BigInteger(1, digest).mod(BigInteger.TEN.pow(digits));
            return "1" + String.format(Locale.ROOT, "%0" + digits + "d", number);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
