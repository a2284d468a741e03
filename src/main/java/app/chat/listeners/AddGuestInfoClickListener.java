/*
 * Validates the guest's name and optional phone number from two text input layouts. A failing
 * field gets a toast, an inline error and focus. On success both trimmed values are stored in
 * preferences, and the chat may then start.
 */
package app.chat.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;
import com.shop.ini.R;
import com.shop.ini.chat.AddGuestUserInfoActivity;

import app.util.AppUtils;
import app.util.PreferenceUtility;
import common.view.ViewUtils;
import kotlin.text.StringsKt;

public final class AddGuestInfoClickListener implements View.OnClickListener {
    public final AddGuestUserInfoActivity activity;

    public AddGuestInfoClickListener(AddGuestUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        AddGuestUserInfoActivity activity = this.activity;
        // Validation uses these values, but the stored values are read again from each EditText
        // and trimmed with StringsKt.trim.
        String name = ViewUtils.textOf((TextInputLayout) activity.getCachedView(R.id.etfName));
        String mobile = ViewUtils.textOf((TextInputLayout) activity.getCachedView(R.id.tvGuestPhNo));
        ((TextInputLayout) activity.getCachedView(R.id.etfName)).setError(null);
        ((TextInputLayout) activity.getCachedView(R.id.tvGuestPhNo)).setError(null);
        boolean valid = true;
        // Only the first failing check is reported. An empty name wins, so a bad phone number is
        // flagged only on a later tap once a name is present.
        if (name.length() == 0) {
            String message = activity.getString(R.string.enter_name);
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            ((TextInputLayout) activity.getCachedView(R.id.etfName)).setError(activity.getString(R.string.enter_name));
            ((TextInputLayout) activity.getCachedView(R.id.etfName)).requestFocus();
            valid = false;
        } else if (mobile.length() != 0 && mobile.length() < 11) {
            // An empty mobile number is accepted; a non-empty one needs at least 11 characters
            String message = activity.getString(R.string.enter_mobile);
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            ((TextInputLayout) activity.getCachedView(R.id.tvGuestPhNo)).setError(activity.getString(R.string.enter_mobile));
            ((TextInputLayout) activity.getCachedView(R.id.tvGuestPhNo)).requestFocus();
            valid = false;
        }
        if (valid) {
            EditText nameText = ((TextInputLayout) activity.getCachedView(R.id.etfName)).getEditText();
            PreferenceUtility.getInstance(activity).putString("FIRST_NAME", StringsKt.trim(nameText.getText().toString()).toString());
            EditText phoneText = ((TextInputLayout) activity.getCachedView(R.id.tvGuestPhNo)).getEditText();
            PreferenceUtility.getInstance(activity).putString("USER_PHONE", StringsKt.trim(phoneText.getText().toString()).toString());
            // The chat starts only when chatFrom is non-null. Otherwise both values are saved and
            // the guest screen stays open.
            String from = activity.chatFrom;
            if (from != null) {
                PreferenceUtility.getInstance(activity).putString("false", "true");
                AppUtils.helpers.startChat(activity);
                // finish() comes after startChat, so the guest form is removed from the back stack
                // and back from the chat does not return to it.
                activity.finish();
            }
        }
    }
}
