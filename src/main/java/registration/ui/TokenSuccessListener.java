/*
 * Completes sign-up once the Firebase instance id arrives. It stores the token in the activity's
 * selectedCountry field and rereads the form fields and activity selections. It then shows a
 * progress dialog and posts everything to the signUp endpoint, with SignUpCallback handling the
 * reply. The date of birth comes from SubmitClickListener through the constructor. Other values
 * are read at token time, so text changed after submit is sent unvalidated.
 */
package registration.ui;

import android.graphics.Color;

import com.google.android.material.textfield.TextInputLayout;
import com.shop.ini.R;
import com.shop.ini.registration.RegistrationActivity;

import com.google.firebase.iid.InstanceIdResult;
import kotlin.jvm.internal.Intrinsics;

import app.login.social.SignUpCallback;
import app.login.social.SocialLoginPresenter;
import app.network.ApiService;
import app.util.AppUtils;
import app.base.ui.view.ViewUtils;
import app.network.RetrofitClient;
import cn.pedant.SweetAlert.SweetAlertDialog;

public final class TokenSuccessListener implements com.google.android.gms.tasks.OnSuccessListener {
    public final RegistrationActivity activity;
    public final String dob;

    public TokenSuccessListener(RegistrationActivity registrationActivity, String finalDob) {
        activity = registrationActivity;
        dob = finalDob;
    }

    @Override
    public final void onSuccess(Object p0) {
        InstanceIdResult instanceIdResult = (InstanceIdResult) p0;
        String token = instanceIdResult.getToken();
        // The token is kept in selectedCountry and read back below as fcmToken.
        activity.selectedCountry = token;
        SocialLoginPresenter presenter = activity.getPresenter();
        String email = ViewUtils.getText((TextInputLayout) activity.findViewCached(R.id.txt_email_address));
        String mobile = ViewUtils.getText((TextInputLayout) activity.findViewCached(R.id.txt_mobile_no));
        String countryCode = activity.countryCode;
        String name = ViewUtils.getText((TextInputLayout) activity.findViewCached(R.id.txt_name));
        String fatherName = ViewUtils.getText((TextInputLayout) activity.findViewCached(R.id.txt_father_name));
        String address = ViewUtils.getText((TextInputLayout) activity.findViewCached(R.id.txt_address));
        String cityCode = activity.selectedProvince;
        String password = ViewUtils.getText((TextInputLayout) activity.findViewCached(R.id.txt_password));
        String provinceCode = activity.selectedCity;
        String delegateCode = ViewUtils.getText((TextInputLayout) activity.findViewCached(R.id.txt_delegate_code));
        String deviceId = AppUtils.helpers.getAndroidId(activity);
        // Throws when no Android id could be read, so the request is never sent without one.
        Intrinsics.checkNotNull(deviceId);
        String fcmToken = activity.selectedCountry;
        SweetAlertDialog loadingDialog = new SweetAlertDialog(presenter.activity, SweetAlertDialog.PROGRESS_TYPE);
        loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#0000FF"));
        // The dialog made just above is shown with the please-wait text, and that same dialog is
        // passed to SignUpCallback.
        ViewUtils.showLoading(presenter.activity, R.string.please_wait, loadingDialog);
        // The service is built through ViewUtils, not by the direct RetrofitClient call that
        // CitySelectedListener uses.
        ApiService apiService = ViewUtils.createService(RetrofitClient.companion, ApiService.class, "RestClient.getClient().c\u2026iInterface :: class.java)");
        // Fifteen positional strings, where order matters: cityCode comes from selectedProvince
        // and provinceCode from selectedCity. The literals "android" and "1" sit between the
        // delegate code and the device id.
        apiService.signUp(email, mobile, countryCode, name, fatherName, address, dob, cityCode, password, provinceCode, delegateCode, "android", "1", deviceId, fcmToken).enqueue(new SignUpCallback(presenter, loadingDialog));
    }
}
