/*
 * Checks the OTP screen's code and sends it for verification behind a progress dialog the user
 * cannot dismiss. OtpVerifyCallback gets that dialog and the activity's presenter.
 */
package app.shop.core.password;

import android.graphics.Color;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.forgotpassword.OtpVerificationActivity;

import app.auth.dialogs.OtpVerifyCallback;
import app.network.ApiService;
import app.network.RetrofitClient;
import app.util.AppUtils;
import app.util.PreferenceUtility;
import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Sends the entered code with the user id that "forgot password" stored (FORGOT_USER_ID). An
 * empty code shows "enter code"; offline, the no-internet message.
 */
public final class OtpSubmitListener implements View.OnClickListener {
    public final OtpVerificationActivity activity;

    public OtpSubmitListener(OtpVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // String.valueOf turns a null text into "null", which passes the empty check; a code of
        // only spaces counts as empty after trim.
        String otp = String.valueOf(activity.getBinding().otpView.getText()).trim();
        if (otp.length() == 0) {
            activity.showMessage(activity.getString(R.string.enter_code));
            return;
        }
        if (!AppUtils.helpers.isNetworkAvailable(activity)) {
            activity.showMessage(activity.getString(R.string.internet_connection));
            return;
        }
        // No check follows this read, so the request goes out with whatever id is stored; a null
        // read becomes "null".
        String userId = String.valueOf(PreferenceUtility.getInstance(activity).getString("FORGOT_USER_ID", ""));
        SweetAlertDialog loadingDialog = new SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE);
        loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#0000FF"));
        loadingDialog.setTitleText(activity.getString(R.string.please_wait));
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        ApiService apiService = RetrofitClient.companion.createRetrofit().create(ApiService.class);
        // The user id is the first argument and the code the second; the callback runs when the
        // reply arrives.
        apiService.verifyForgotPasswordOtp(userId, otp).enqueue(new OtpVerifyCallback(loadingDialog, activity.presenter));
    }
}
