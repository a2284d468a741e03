/*
 * Runs the email-and-password login once the Firebase instance ID lookup succeeds. It stores the
 * messaging token on the activity and reads the email and password fields, the Android ID and the
 * login type. It then checks email, password and the presenter view's summary in turn; the first
 * empty one shows its error and stops. When all are present, it Base64-encodes the password, shows
 * a blocking progress dialog and queues the login request, leaving the outcome to SignInCallback.
 */
package app.login;

import android.graphics.Color;
import android.util.Base64;

import cn.pedant.SweetAlert.ProgressHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.iid.InstanceIdResult;
import com.shop.ini.R;
import com.shop.ini.login.LoginActivity;

import java.nio.charset.Charset;

import app.auth.flow.SocialLoginPresenter;
import app.auth.flow.SignInCallback;
import app.auth.ui.AuthView;
import app.network.ApiService;
import app.network.RetrofitClient;
import app.util.AppUtils;
import kotlin.reflect.KProperty;
import kotlin.text.Charsets;

import kotlin.jvm.internal.Intrinsics;

public final class LoginSubmitHandler implements OnSuccessListener {

    public final LoginActivity activity;

    @Override
    public final void onSuccess(final Object result) {
        final LoginActivity activity = this.activity;
        final InstanceIdResult instanceIdResult = (InstanceIdResult) result;
        final KProperty<Object>[] properties = LoginActivity.properties;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        final String token = instanceIdResult.getToken();
        Intrinsics.checkNotNullExpressionValue(token, "instanceIdResult.token");
        // The token stays in pendingState on the activity after this call and is read back below
        // as fcmToken.
        activity.pendingState = token;
        final SocialLoginPresenter presenter = activity.getPresenter();
        // String.valueOf turns the Editable into plain text; an empty field gives "" and fails the
        // checks below.
        final String emailAddress = String.valueOf(((TextInputLayout) activity.findCachedView(R.id.txt_input_email)).getEditText().getText());
        final String password = String.valueOf(((TextInputLayout) activity.findCachedView(R.id.txt_input_password)).getEditText().getText());
        final String deviceId = AppUtils.helpers.getAndroidId(activity);
        Intrinsics.checkNotNull(deviceId);
        // deviceType holds the Android ID and is sent in the device_id position of the request;
        // the "android" literal fills device_type.
        final String deviceType = deviceId;
        final String userType = activity.loginType;
        final String fcmToken = activity.pendingState;
        Intrinsics.checkNotNullParameter(emailAddress, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(deviceType, "device_id");
        Intrinsics.checkNotNullParameter(userType, "user_type");
        final String deviceTypeAndroid = "android";
        Intrinsics.checkNotNullParameter(deviceTypeAndroid, "device_type");
        Intrinsics.checkNotNullParameter(fcmToken, "fcm_token");
        boolean isValid;
        String messageExpression;

        AuthView view;
        String message;
        // The checks stop at the first failure, so only one error shows; with both email and
        // password empty, only the email prompt appears.
        if (emailAddress.length() == 0) {
            isValid = false;
            view = presenter.view;
            message = presenter.activity.getResources().getString(R.string.enter_email_or_phone);
            messageExpression = "appCompatActivity.resour…ing.enter_email_or_phone)";
            Intrinsics.checkNotNullExpressionValue(message, messageExpression);
            view.showError(message);
        } else if (password.length() == 0) {
            isValid = false;
            view = presenter.view;
            message = presenter.activity.getResources().getString(R.string.password);
            messageExpression = "appCompatActivity.resour…String(R.string.password)";
            Intrinsics.checkNotNullExpressionValue(message, messageExpression);
            view.showError(message);
        } else if (presenter.view.getSummary().length() == 0) {
            isValid = false;
            view = presenter.view;
            message = presenter.activity.getResources().getString(R.string.login_type);
            messageExpression = "appCompatActivity.resour…ring(R.string.login_type)";
            Intrinsics.checkNotNullExpressionValue(message, messageExpression);
            view.showError(message);
        } else {
            isValid = true;
        }

        // Nothing is sent unless all three checks passed.
        if (isValid) {

            // Encoding works on the UTF-8 bytes. For example, "abc" gives bytes 61 62 63 and then
            // "YWJj". NO_WRAP keeps the result on one line with no trailing newline.
            Charset charset = Charsets.UTF_8;
            byte[] passwordBytes = password.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(passwordBytes, "this as java.lang.String).getBytes(charset)");

            final String base64Pass = Base64.encodeToString(passwordBytes, Base64.NO_WRAP);
            Intrinsics.checkNotNullExpressionValue(base64Pass, "base64Pass");
            Intrinsics.checkNotNullParameter(emailAddress, "email");
            Intrinsics.checkNotNullParameter(password, "password");
            Intrinsics.checkNotNullParameter(deviceType, "device_id");
            Intrinsics.checkNotNullParameter(userType, "user_type");
            Intrinsics.checkNotNullParameter(deviceTypeAndroid, "device_type");
            Intrinsics.checkNotNullParameter(fcmToken, "fcm_token");
            Intrinsics.checkNotNullParameter(base64Pass, "base64Pass");
            // The user cannot cancel the progress dialog, which is passed to SignInCallback so the
            // callback holds it when the response arrives.
            SweetAlertDialog dialog = new SweetAlertDialog(presenter.activity, SweetAlertDialog.PROGRESS_TYPE);
            ProgressHelper progressHelper = dialog.getProgressHelper();
            progressHelper.setBarColor(Color.parseColor("#0000FF"));
            dialog.setTitleText(presenter.activity.getString(R.string.please_wait));
            dialog.setCancelable(false);
            dialog.show();
            final ApiService networkService = RetrofitClient.companion.createRetrofit()
                    .create(ApiService.class);
            // enqueue sends the request asynchronously and returns at once; the callback receives
            // the email, both the plain and encoded password, and the presenter.
            networkService.login(emailAddress, base64Pass, deviceType, userType, deviceTypeAndroid, fcmToken)
                    .enqueue(new SignInCallback(
                            dialog, presenter,
                            emailAddress, password,
                            base64Pass)

                    );
        }
    }

    public LoginSubmitHandler(final LoginActivity activity) {
        this.activity = activity;
    }

}
