/*
 * Applies the result of the social login request to the stored session state. A 200 response whose
 * success field equals "1" writes the logged-in flag and a zero cart count to PreferenceUtility.
 * It also writes the user's name, email and id, an empty original password and the free-shipping
 * coupon fields, then asks the presenter to navigate home. Every other outcome, including a
 * transport failure, writes logged-out values to the same keys, cancels the progress dialog and
 * alerts the user.
 */
package app.login.social;

import com.shop.ini.R;
import com.shop.ini.webservice.response.SignUpResponse;

import app.model.account.CustomerAccount;

import app.signup.view.SignUpView;

import app.util.PreferenceUtility;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Holds the presenter, whose activity supplies preferences and strings and whose view shows
 * messages, and the progress dialog opened for the request.
 */
public final class SignUpCallback implements Callback<SignUpResponse> {
    public final SweetAlertDialog progressDialog;
    public final SocialLoginPresenter signUpActivity;

    public SignUpCallback(SocialLoginPresenter signUpActivity, SweetAlertDialog progressDialog) {
        this.signUpActivity = signUpActivity;
        this.progressDialog = progressDialog;
    }

    /**
     * Runs when no HTTP response arrived; the request is cancelled and the session is reset
     * exactly as for a rejected login, so the stored keys no longer mark anyone as logged in.
     */
    @Override
    public void onFailure(Call<SignUpResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        t.toString();
        call.cancel();

        // Logged-out state: the flags become "false" and the identity and coupon keys become empty
        // strings; the same ten writes appear at the end of onResponse.
        PreferenceUtility.getInstance(signUpActivity.activity).putString("IS_LOGGED_IN", "false");
        PreferenceUtility.getInstance(signUpActivity.activity).putString("free_shipping_coupon_code_is_open", "false");
        PreferenceUtility.getInstance(signUpActivity.activity).putString("USER_NAME", "");
        PreferenceUtility.getInstance(signUpActivity.activity).putString("USER_EMAIL", "");
        PreferenceUtility.getInstance(signUpActivity.activity).putString("USER_ID", "");
        PreferenceUtility.getInstance(signUpActivity.activity).putString("USER_ORIGINAL_PASS", "");
        PreferenceUtility.getInstance(signUpActivity.activity).putString("free_shipping_coupon_code_is_used", "");
        PreferenceUtility.getInstance(signUpActivity.activity).putString("free_shipping_coupon_code", "");
        PreferenceUtility.getInstance(signUpActivity.activity).putString("free_shipping_coupon_code_is_scratched", "");
        PreferenceUtility.getInstance(signUpActivity.activity).putString("free_shipping_coupon_code_valid_upto", "");

        progressDialog.cancel();
        SocialLoginPresenter signUpActivity = this.signUpActivity;
        String string = signUpActivity.activity.getString(R.string.something_went_wrong);
        Intrinsics.checkNotNullExpressionValue(string, "appCompatActivity!!.getS…ing.something_went_wrong)");
        // The generic text is used because a failure carries no server message.
        SocialLoginPresenter.showAlert(signUpActivity, string);
    }

    @Override
    public void onResponse(Call<SignUpResponse> call, Response<SignUpResponse> response) {
        // Eight locals hold the same data object, fetched again for each preference write.
        CustomerAccount data;
        CustomerAccount data2;
        CustomerAccount data3;
        CustomerAccount data4;
        CustomerAccount data5;
        CustomerAccount data6;
        CustomerAccount data7;
        CustomerAccount data8;
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // A 200 status alone is not enough; a non-200 status skips this block and goes straight to
        // the logged-out writes.
        if (response.code() == 200) {
            SignUpResponse body = response.body();
            // The comparison is case-sensitive and null compares unequal, so a missing body or
            // success field counts as a failed login.
            if (kotlin.text.StringsKt.equals(body != null ? body.getSuccess() : null, "1", false)) {
                // The session writes start here, and every later field comes from the same body's
                // data; a null body or data object makes a check throw partway through, leaving
                // the keys before it already written.
                PreferenceUtility.getInstance(signUpActivity.activity).putString("CART_COUNT", "0");
                PreferenceUtility.getInstance(signUpActivity.activity).putString("IS_LOGGED_IN", "true");
                PreferenceUtility prefs = PreferenceUtility.getInstance(signUpActivity.activity);
                Object body2 = response.body();
                Intrinsics.checkNotNull(body2);
                data = ((SignUpResponse) body2).getData();
                Intrinsics.checkNotNull(data);
                prefs.putString("USER_NAME", data.getFirstName());
                PreferenceUtility prefs1 = PreferenceUtility.getInstance(signUpActivity.activity);
                Object body3 = response.body();
                Intrinsics.checkNotNull(body3);
                data2 = ((SignUpResponse) body3).getData();
                Intrinsics.checkNotNull(data2);
                prefs1.putString("USER_EMAIL", data2.getEmail());
                PreferenceUtility prefs3 = PreferenceUtility.getInstance(signUpActivity.activity);
                Object body4 = response.body();
                Intrinsics.checkNotNull(body4);
                data3 = ((SignUpResponse) body4).getData();
                Intrinsics.checkNotNull(data3);

                prefs3.putString("USER_ID", data3.getId());
                PreferenceUtility prefs4 = PreferenceUtility.getInstance(signUpActivity.activity);
                Object body5 = response.body();
                Intrinsics.checkNotNull(body5);
                data4 = ((SignUpResponse) body5).getData();
                Intrinsics.checkNotNull(data4);

                // This path always stores an empty original password.
                prefs4.putString("USER_ORIGINAL_PASS", "");
                PreferenceUtility prefs5 = PreferenceUtility.getInstance(signUpActivity.activity);

                Object body6 = response.body();
                Intrinsics.checkNotNull(body6);
                data5 = ((SignUpResponse) body6).getData();
                Intrinsics.checkNotNull(data5);

                // The four coupon fields are stored exactly as the server returned them; nothing
                // here checks their format.
                prefs5.putString("free_shipping_coupon_code_is_used", data5.getFreeShippingCouponUsed());
                PreferenceUtility prefs6 = PreferenceUtility.getInstance(signUpActivity.activity);
                Object body7 = response.body();
                Intrinsics.checkNotNull(body7);
                data6 = ((SignUpResponse) body7).getData();
                Intrinsics.checkNotNull(data6);

                prefs6.putString("free_shipping_coupon_code", data6.getFreeShippingCouponCode());
                PreferenceUtility prefs7 = PreferenceUtility.getInstance(signUpActivity.activity);
                Object body8 = response.body();
                Intrinsics.checkNotNull(body8);
                data7 = ((SignUpResponse) body8).getData();
                Intrinsics.checkNotNull(data7);

                prefs7.putString("free_shipping_coupon_code_is_scratched", data7.getFreeShippingCouponScratched());
                PreferenceUtility prefs8 = PreferenceUtility.getInstance(signUpActivity.activity);
                Object body9 = response.body();
                Intrinsics.checkNotNull(body9);
                data8 = ((SignUpResponse) body9).getData();
                Intrinsics.checkNotNull(data8);

                prefs8.putString("free_shipping_coupon_code_valid_upto", data8.getFreeShippingCouponValidUpto());
                // The coupon flag is set to "true" only after all four coupon fields have been
                // written.
                PreferenceUtility.getInstance(signUpActivity.activity).putString("free_shipping_coupon_code_is_open", "true");
                // Navigation comes after all the writes, and the return skips the logged-out
                // handling below.
                SocialLoginPresenter.navigateHome(SignUpCallback.this.signUpActivity);
                return;
            }
        }
        // Reached for a non-200 status, or for a 200 whose success is not "1"; the keys are reset
        // to the same logged-out values as in onFailure.
        PreferenceUtility.getInstance(this.signUpActivity.activity).putString("IS_LOGGED_IN", "false");
        PreferenceUtility.getInstance(this.signUpActivity.activity).putString("free_shipping_coupon_code_is_open", "false");
        PreferenceUtility.getInstance(this.signUpActivity.activity).putString("USER_NAME", "");
        PreferenceUtility.getInstance(this.signUpActivity.activity).putString("USER_EMAIL", "");
        PreferenceUtility.getInstance(this.signUpActivity.activity).putString("USER_ID", "");
        PreferenceUtility.getInstance(this.signUpActivity.activity).putString("USER_ORIGINAL_PASS", "");
        PreferenceUtility.getInstance(this.signUpActivity.activity).putString("free_shipping_coupon_code_is_used", "");
        PreferenceUtility.getInstance(this.signUpActivity.activity).putString("free_shipping_coupon_code", "");
        PreferenceUtility.getInstance(this.signUpActivity.activity).putString("free_shipping_coupon_code_is_scratched", "");
        PreferenceUtility.getInstance(this.signUpActivity.activity).putString("free_shipping_coupon_code_valid_upto", "");
        this.progressDialog.cancel();
        SignUpResponse body10 = response.body();
        // When the server sent a message, it is both shown as an alert and shown on the view;
        // otherwise the generic string is shown as an alert.
        if (body10 != null && body10.getMsg() != null) {
            String msg = body10.getMsg();
            if (msg != null) {
                SignUpCallback signUpCallback = SignUpCallback.this;
                SocialLoginPresenter.showAlert(signUpCallback.signUpActivity, msg);
                SignUpView view = signUpCallback.signUpActivity.view;
                SignUpResponse body11 = response.body();
                String msg1 = body11 != null ? body11.getMsg() : null;
                // Reads the message from the body again; the check throws only if that second read
                // gives null.
                Intrinsics.checkNotNull(msg1);

                view.showMessage(msg1);
            }
        } else {
            SocialLoginPresenter.showAlert(this.signUpActivity, this.signUpActivity.activity.getString(R.string.something_went_wrong));
        }
    }
}
