/*
 * Drives social sign-in for a sign-up screen. Both a Google sign-in and a JSON result from
 * LoginManager first fetch the Firebase instance id, then pass their data and this presenter to a
 * success listener. postSocialLogin sends the ids, profile data and tokens to the socialLogin
 * endpoint behind a progress dialog. A success value of "1" stores the returned auth token and
 * user details and opens the landing screen. "2" opens the social-media sign-up screen prefilled
 * from the reply, and any other outcome, a network failure included, shows a generic error alert.
 */
package app.login.social;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.iid.FirebaseInstanceId;
import com.shop.ini.R;
import com.shop.ini.landing.LandingActivity;
import com.shop.ini.socialMediaSignup.SocialMediaSignupActivity;
import com.shop.ini.webservice.response.SocialLoginResponse;

import app.signup.view.SignUpView;
import app.network.ApiService;
import app.network.AppConfig;
import app.network.RetrofitClient;
import app.signup.ui.SocialMediaModel;
import app.util.GoogleSignInHelper;
import app.util.LoginManager;
import app.util.PreferenceUtility;

import common.support.view.util.ViewUtils;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import cn.pedant.SweetAlert.SweetAlertDialog;

public final class SocialLoginPresenter implements LoginManager.LoginListener, GoogleSignInHelper.SignInCallback
{
    public SignUpView view;
    public LoginManager socialSignIn;
    public AppCompatActivity activity;
    public HashMap<String,Integer> codeMap;
    public HashMap<String,String> stringMap;
    public HashMap<String,Integer> countMap;
    public GoogleSignInHelper facebookSignIn;

    private void navigateHome()
    {
        // Asks the landing screen for its home section and sends an empty order_rev_id; with
        // CLEAR_TOP and NEW_TASK, any screens above an existing landing activity in the task are
        // closed.
        String redirection = activity.getString(R.string.menu_home);
        Context context = activity;
        Intent intent = new Intent(context, LandingActivity.class);
        intent.putExtra(context.getString(R.string.redirection), redirection);
        intent.putExtra(context.getString(R.string.order_rev_id), "");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void showAlert(String message)
    {
        AlertDialog.Builder builder = null;
        if (activity != null)
        {
            builder = new AlertDialog.Builder(activity);
        }
        builder.setMessage(message);
        AlertDialog alertDialog = builder.create();
        // The dialog is created before its positive button is set because the button's listener is
        // built around that dialog.
        AlertDismissListener alertDismissListener = new AlertDismissListener(alertDialog);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(android.R.string.yes), alertDismissListener);
        alertDialog.show();
    }

    @Override
    public void onError(String error)
    {
        // Errors are ignored here.
    }

    @Override
    public void onSignedIn(GoogleSignInAccount googleSignInAccount)
    {
        // Passing the activity scopes the Tasks listener to it, so a token that arrives after the
        // activity stops is not delivered.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(activity, new GoogleSignInSuccessListener(googleSignInAccount, this));
    }

    @Override
    public void onSuccess(JSONObject jSONObject)
    {
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(activity, new JsonSignInSuccessListener(jSONObject, this));
    }

    /**
     * The seven values go to the endpoint as given; facebookId and googleplusId are also kept for
     * the sign-up screen opened on a "2" reply.
     */
    public final void postSocialLogin(final String facebookId, final String googleplusId, final String email, final String name, final String deviceType, final String deviceId, final String fcmToken)
    {
        // Final so both callbacks can reach it; each path through them cancels it before any alert
        // or navigation.
        final SweetAlertDialog loadingDialog = new SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE);

        cn.pedant.SweetAlert.ProgressHelper bVar = loadingDialog.getProgressHelper();
        bVar.setBarColor(Color.parseColor("#0000FF"));
        ViewUtils.showWithTitle(activity, R.string.please_wait, loadingDialog);
        ApiService apiService = ViewUtils.createService(RetrofitClient.companion, ApiService.class, "RestClient.getClient().c\u2026iInterface :: class.java)");
        // The call runs asynchronously; Retrofit on Android delivers these callbacks on the main
        // thread, so they can show dialogs and start activities directly.
        apiService.socialLogin(facebookId, googleplusId, email, name, deviceType, deviceId, fcmToken).enqueue(new Callback<SocialLoginResponse>()
        {
            @Override
            public void onFailure(Call<SocialLoginResponse> call, Throwable th)
            {
                th.toString();
                call.cancel();
                // A failed call leaves the user logged out: the login flag, name, email, id and
                // password are cleared and free_shipping_coupon_code_is_open is set to false.
                PreferenceUtility.getInstance(activity).putString("IS_LOGGED_IN", "false");
                PreferenceUtility.getInstance(activity).putString("USER_NAME", "");
                PreferenceUtility.getInstance(activity).putString("USER_EMAIL", "");
                PreferenceUtility.getInstance(activity).putString("USER_ID", "");
                PreferenceUtility.getInstance(activity).putString("USER_ORIGINAL_PASS", "");
                PreferenceUtility.getInstance(activity).putString("free_shipping_coupon_code_is_open", "false");
                loadingDialog.cancel();
                showAlert(activity.getString(R.string.something_went_wrong));
            }

            @Override
            public void onResponse(Call<SocialLoginResponse> call, Response<SocialLoginResponse> response)
            {
                loadingDialog.cancel();
                // Only HTTP 200 can reach either branch; another code, a null body or a success
                // value other than "1" or "2" falls through to the alert at the end.
                if (response.code() == 200) {
                    SocialLoginResponse socialLoginResponse = response.body();
                    // StringsKt.equals with ignoreCase false is a null-safe, case-sensitive
                    // compare, so a missing body or success field gives false.
                    if (kotlin.text.StringsKt.equals(socialLoginResponse != null ? socialLoginResponse.getSuccess() : null, "1", false))
                    {
                        AppConfig.Companion companion = AppConfig.companion;
                        SocialLoginResponse socialLoginResponse1 = response.body();
                        String key;
                        if (socialLoginResponse1 != null) {
                            key = socialLoginResponse1.getKey();
                        } else {
                            key = null;
                        }
                        // A missing key becomes an empty string, so setAuthToken never receives
                        // null.
                        if (key == null) {
                            key = "";
                        }
                        companion.setAuthToken(key);
                        PreferenceUtility.getInstance(activity).putString("", AppConfig.authToken);
                        PreferenceUtility.getInstance(activity).putString("CART_COUNT", "0");
                        PreferenceUtility.getInstance(activity).putString("IS_LOGGED_IN", "true");
                        // A "1" reply must carry a data object; its email, id and names are copied
                        // as returned.
                        PreferenceUtility.getInstance(activity).putString("USER_EMAIL", response.body().getData().getEmail());
                        PreferenceUtility.getInstance(activity).putString("USER_ID", response.body().getData().getUserId());
                        // Cart count and score start at "0" and profile image and wallet amount at
                        // empty on every social login.
                        PreferenceUtility.getInstance(activity).putString("score_point", String.valueOf(0));
                        PreferenceUtility.getInstance(activity).putString("USER_NAME", response.body().getData().getFirstName());
                        PreferenceUtility.getInstance(activity).putString("USER_ORIGINAL_PASS", "");
                        PreferenceUtility.getInstance(activity).putString("FIRST_NAME", response.body().getData().getFirstName());
                        PreferenceUtility.getInstance(activity).putString("LAST_NAME", response.body().getData().getLastName());
                        PreferenceUtility.getInstance(activity).putString("PROFILE_IMAGE", "");
                        PreferenceUtility.getInstance(activity).putString("WALLET_AMOUNT", "");
                        // The four free-shipping coupon fields are copied from the reply, and
                        // is_open becomes true, the opposite of the failure path.
                        PreferenceUtility.getInstance(activity).putString("free_shipping_coupon_code_is_used", response.body().getData().getFreeShippingCouponCodeIsUsed());
                        PreferenceUtility.getInstance(activity).putString("free_shipping_coupon_code", response.body().getData().getFreeShippingCouponCode());
                        PreferenceUtility.getInstance(activity).putString("free_shipping_coupon_code_is_scratched", response.body().getData().getFreeShippingCouponCodeIsScratched());
                        PreferenceUtility.getInstance(activity).putString("free_shipping_coupon_code_valid_upto", response.body().getData().getFreeShippingCouponCodeValidUpto());
                        PreferenceUtility.getInstance(activity).putString("free_shipping_coupon_code_is_open", "true");

                        // Returning here keeps the "2" check and the fallback alert from running
                        // after a successful login.
                        navigateHome();
                        return;
                    }
                }

                if (response.code() == 200) {
                    SocialLoginResponse socialLoginResponse = response.body();
                    if (kotlin.text.StringsKt.equals(socialLoginResponse != null ? socialLoginResponse.getSuccess() : null, "2", false))
                    {
                        // Email and first name come from the reply and may each be null; the two
                        // ids are the ones passed to postSocialLogin.
                        String responseEmail;
                        if (response.body() != null) {
                            SocialLoginResponse socialLoginResponse1 = response.body();
                            responseEmail = socialLoginResponse1.getResponcedata_email();
                        } else {
                            responseEmail = null;
                        }
                        String firstName;
                        if (response.body() != null)
                        {
                            SocialLoginResponse socialLoginResponse1 = response.body();
                            firstName = socialLoginResponse1.getResponcedata_firstname();
                        } else {
                            firstName = null;
                        }
                        SocialMediaModel socialMediaModel = new SocialMediaModel(responseEmail, firstName, facebookId, googleplusId);
                        Context context = activity;
                        Intent intent = new Intent(context, SocialMediaSignupActivity.class);
                        intent.putExtra(context.getString(R.string.social_media_key), socialMediaModel);
                        // No intent flags are added here, unlike in navigateHome.
                        context.startActivity(intent);
                        return;
                    }
                }
                showAlert(activity.getString(R.string.something_went_wrong));
            }

        });
    }

    /**
     * The three maps start empty. The activity field is assigned before GoogleSignInHelper.create
     * because create reads that field.
     */
    public SocialLoginPresenter(SignUpView signUpView, AppCompatActivity appCompatActivity)
    {
        codeMap = new HashMap<String, Integer>();
        stringMap = new HashMap<String, String>();
        countMap = new HashMap<String, Integer>();
        socialSignIn = LoginManager.getInstance();
        view = signUpView;
        activity = appCompatActivity;
        facebookSignIn = GoogleSignInHelper.create(activity);
    }

    /** The callbacks' way to the alert (the accessor the compiler made for the private method). */
    public static void showAlert(SocialLoginPresenter presenter, String message)
    {
        presenter.showAlert(message);
    }

    /** The callbacks' way to the landing screen (the accessor the compiler made for the private method). */
    public static void navigateHome(SocialLoginPresenter presenter)
    {
        presenter.navigateHome();
    }
}
