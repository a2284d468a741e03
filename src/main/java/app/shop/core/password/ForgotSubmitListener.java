/*
 * Checks the forgot-password form and, if it passes, shows a progress dialog and enqueues the
 * forgotPassword request. ForgotPasswordCallback gets the dialog and the activity's presenter to
 * handle the reply. The checks stop at the first failure, so the network is tested only for
 * well-formed input.
 */
package app.shop.core.password;

import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;

import com.google.android.material.textfield.TextInputEditText;
import com.shop.ini.R;
import com.shop.ini.forgotpassword.ForgotPasswordActivity;

import app.auth.dialogs.ForgotPasswordCallback;
import app.network.ApiService;
import app.network.RetrofitClient;
import app.util.AppUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Sends the e-mail address or phone number to "forgot password". An empty field or, with e-mail
 * chosen, an address that is not one shows a message instead; offline, the no-internet message.
 */
public final class ForgotSubmitListener implements View.OnClickListener {
    public final ForgotPasswordActivity activity;

    public ForgotSubmitListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // String.valueOf turns a null text into "null", which passes the empty check; trim makes
        // input of only spaces count as empty.
        String login = String.valueOf(((TextInputEditText) activity.findViewById(R.id.et_email_or_mobile)).getText()).trim();
        boolean byEmail = ((RadioButton) activity.findViewById(R.id.email_rb)).isChecked();
        if (login.length() == 0) {
            activity.showMessage(activity.getString(byEmail ? R.string.enter_email : R.string.enter_mobile));
            return;
        }
        if (byEmail && !android.util.Patterns.EMAIL_ADDRESS.matcher(login).matches()) {
            activity.showMessage(activity.getString(R.string.enter_valid_email));
            return;
        }
        if (!AppUtils.helpers.isNetworkAvailable(activity)) {
            activity.showMessage(activity.getString(R.string.internet_connection));
            return;
        }
        SweetAlertDialog loadingDialog = new SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE);
        loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#0000FF"));
        loadingDialog.setTitleText(activity.getString(R.string.please_wait));
        // The user cannot dismiss this dialog, so closing it is left to the callback that is
        // handed it.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        // The service is made from createRetrofit on each click, and enqueue returns at once while
        // the call runs asynchronously.
        ApiService apiService = RetrofitClient.companion.createRetrofit().create(ApiService.class);
        apiService.forgotPassword(login).enqueue(new ForgotPasswordCallback(loadingDialog, activity.getPresenter()));
    }
}
