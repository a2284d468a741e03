/*
 * Checks the new password and its confirmation, keeping only the first failing check's message,
 * then sends the encoded password with the stored user id through changePassword.
 * ChangePasswordCallback gets the dialog, the presenter, and both the plain and the encoded
 * password.
 */
package app.shop.core.password;

import android.graphics.Color;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.shop.ini.R;
import com.shop.ini.forgotpassword.ResetPasswordActivity;

import java.nio.charset.StandardCharsets;

import app.auth.dialogs.ChangePasswordCallback;
import app.network.ApiService;
import app.network.RetrofitClient;
import app.util.AppUtils;
import app.util.PreferenceUtility;
import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Sends the new password (Base64 of its UTF-8 bytes, as the login sends it) for the user id that
 * "forgot password" stored. The first failing check shows its message: empty, shorter than 6 or
 * longer than 16 characters, confirmation empty or different.
 */
public final class ResetSubmitListener implements View.OnClickListener {
    public final ResetPasswordActivity activity;

    public ResetSubmitListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    /**
     * A layout without an edit text yields "null", whose length of 4 draws the short-password
     * message.
     */
    private String textOf(int layoutId) {
        EditText editText = ((TextInputLayout) activity.findViewById(layoutId)).getEditText();
        return String.valueOf(editText != null ? editText.getText() : null);
    }

    @Override
    public void onClick(View view) {
        // The layout under txt_input_email supplies the new password and txt_input_password
        // supplies its confirmation.
        String password = textOf(R.id.txt_input_email);
        String confirmPassword = textOf(R.id.txt_input_password);
        // 0 means no error, because Android resource ids are never 0.
        int error = 0;
        if (password.length() == 0) {
            error = R.string.enter_new_password;
        } else if (password.length() < 6) {
            error = R.string.short_password;
        } else if (password.length() > 16) {
            error = R.string.long_password;
        } else if (confirmPassword.length() == 0) {
            error = R.string.enter_confirm_password;
        } else if (!password.equals(confirmPassword)) {
            error = R.string.password_not_matched;
        } else if (!AppUtils.helpers.isNetworkAvailable(activity)) {
            error = R.string.internet_connection;
        }
        if (error != 0) {
            activity.showMessage(activity.getString(error));
            return;
        }
        // NO_WRAP keeps the output on one line, so "abc123" becomes "YWJjMTIz".
        String base64Pass = Base64.encodeToString(password.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        String userId = String.valueOf(PreferenceUtility.getInstance(activity).getString("FORGOT_USER_ID", ""));
        SweetAlertDialog loadingDialog = new SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE);
        loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#0000FF"));
        loadingDialog.setTitleText(activity.getString(R.string.please_wait));
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        ApiService apiService = RetrofitClient.companion.createRetrofit().create(ApiService.class);
        apiService.changePassword(base64Pass, userId)
                .enqueue(new ChangePasswordCallback(loadingDialog, activity.getPresenter(), password, base64Pass));
    }
}
