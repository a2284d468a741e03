/*
 * Handles the server's reply to an email sign-in request. A reply counts as a success only when
 * the HTTP code is 200 and the body's success field is exactly "1". On success the loader closes,
 * the auth token goes into AppConfig and preferences, and profile, cart and free-shipping coupon
 * values are written to PreferenceUtility before the app moves on. Every other reply, and any
 * transport failure, resets the stored login and coupon keys to logged-out values, closes the
 * loader and shows an alert through the presenter.
 */
package app.auth.flow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.shop.ini.R;
import com.shop.ini.myProfile.ProfileAddressActivity;
import com.shop.ini.webservice.response.SignInResponse;

import app.network.AppConfig;
import app.model.account.DelegateUser;
import app.model.account.FreeShippingCode;
import app.util.AppUtils;
import app.util.PreferenceUtility;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import cn.pedant.SweetAlert.SweetAlertDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SignInCallback implements Callback<SignInResponse> {
    public final String email;
    /**
     * Stored under USER_ENCRYPT_PASS when sign-in succeeds.
     */
    public final String encryptedPassword;
    /**
     * Cancelled on every outcome of both callbacks, so the spinner never outlives the request.
     */
    public final SweetAlertDialog loader;
    public final String password;
    /**
     * Supplies the activity used for preferences and strings, plus showAlert and goToHome.
     */
    public final SocialLoginPresenter owner;

    public SignInCallback(SweetAlertDialog loadingDialog, SocialLoginPresenter socialLoginPresenter, String email, String password, String encryptedPassword) {
        this.loader = loadingDialog;
        this.owner = socialLoginPresenter;
        this.email = email;
        this.password = password;
        this.encryptedPassword = encryptedPassword;
    }

    @Override // retrofit2.Callback
    @SuppressLint("SuspiciousIndentation")
    public void onResponse(Call<SignInResponse> call, Response<SignInResponse> response) {
        String accessToken;
        String firstName;
        String lastName;
        String phone;
        // Both tests must pass. A 200 with any other success value, or with a null body, falls
        // through to the logged-out reset below, just as a non-200 code does. The comparison is
        // case-sensitive.
        if (response.code() == 200) {
            SignInResponse body = response.body();
            if (StringsKt.equals(body != null ? body.getSuccess() : null, "1", false)) {
                // The loader is closed before any writes, so it is already gone even if a later
                // null check throws.
                this.loader.cancel();
                AppConfig.Companion companion = AppConfig.companion;
                SignInResponse authBody = response.body();
                // A missing body or token becomes "", so setAuthToken never receives null.
                if (authBody == null || (accessToken = authBody.getAccessToken()) == null) {
                    accessToken = "";
                }
                companion.setAuthToken(accessToken);
                // Stores the token just set, read back from AppConfig.authToken.
                PreferenceUtility.getInstance(this.owner.activity).putString("", AppConfig.authToken);
                SignInResponse firstNameBody = response.body();
                // From here the body and its data must be non-null. These checks throw
                // NullPointerException and sit outside the try below, so a success reply without
                // data escapes onResponse.
                Intrinsics.checkNotNull(firstNameBody);
                DelegateUser firstNameData = firstNameBody.getData();
                Intrinsics.checkNotNull(firstNameData);
                // Each null name or phone becomes "", so the concatenation and the preference
                // writes never see null.
                if (firstNameData.getFirstName() == null) {
                    firstName = "";
                } else {
                    SignInResponse currentBody = response.body();
                    Intrinsics.checkNotNull(currentBody);
                    DelegateUser currentData = currentBody.getData();
                    Intrinsics.checkNotNull(currentData);
                    firstName = currentData.getFirstName();
                }
                SignInResponse lastNameBody = response.body();
                Intrinsics.checkNotNull(lastNameBody);
                DelegateUser lastNameData = lastNameBody.getData();
                Intrinsics.checkNotNull(lastNameData);
                if (lastNameData.getLastName() == null) {
                    lastName = "";
                } else {
                    SignInResponse currentBody = response.body();
                    Intrinsics.checkNotNull(currentBody);
                    DelegateUser currentData = currentBody.getData();
                    Intrinsics.checkNotNull(currentData);
                    lastName = currentData.getLastName();
                }
                // For example, first name "Sara" with a null last name gives "Sara " with a
                // trailing space.
                String fullName = firstName + ' ' + lastName;
                SignInResponse phoneBody = response.body();
                Intrinsics.checkNotNull(phoneBody);
                DelegateUser phoneData = phoneBody.getData();
                Intrinsics.checkNotNull(phoneData);
                if (phoneData.getPhone() == null) {
                    phone = "";
                } else {
                    SignInResponse currentBody = response.body();
                    Intrinsics.checkNotNull(currentBody);
                    DelegateUser currentData = currentBody.getData();
                    Intrinsics.checkNotNull(currentData);
                    phone = currentData.getPhone();
                }
                // Writes run in order. The first exception is swallowed, the keys after it keep
                // whatever was stored before, and navigation below still happens.
                try {
                    PreferenceUtility.getInstance(this.owner.activity).putString("IS_LOGGED_IN", "true");
                    PreferenceUtility.getInstance(this.owner.activity).putString("USER_EMAIL", this.email);
                    PreferenceUtility userIdPreferences = PreferenceUtility.getInstance(this.owner.activity);
                    SignInResponse userIdBody = response.body();
                    Intrinsics.checkNotNull(userIdBody);
                    DelegateUser userIdData = userIdBody.getData();
                    Intrinsics.checkNotNull(userIdData);
                    userIdPreferences.putString("USER_ID", userIdData.getId());
                    PreferenceUtility scorePreferences = PreferenceUtility.getInstance(this.owner.activity);
                    SignInResponse scoreBody = response.body();
                    Intrinsics.checkNotNull(scoreBody);
                    // These checks only require that data is present. score_point, PROFILE_IMAGE
                    // and WALLET_AMOUNT are stored as fixed values, not read from the response.
                    Intrinsics.checkNotNull(scoreBody.getData());
                    scorePreferences.putString("score_point", String.valueOf(0));
                    PreferenceUtility.getInstance(this.owner.activity).putString("USER_NAME", fullName);
                    // The plain password is stored as an empty string; only encryptedPassword is
                    // kept.
                    PreferenceUtility.getInstance(this.owner.activity).putString("USER_ORIGINAL_PASS", "");
                    PreferenceUtility.getInstance(this.owner.activity).putString("USER_ENCRYPT_PASS", this.encryptedPassword);
                    PreferenceUtility.getInstance(this.owner.activity).putString("FIRST_NAME", firstName);
                    PreferenceUtility.getInstance(this.owner.activity).putString("LAST_NAME", lastName);
                    PreferenceUtility.getInstance(this.owner.activity).putString("USER_PHONE", phone);
                    PreferenceUtility imagePreferences = PreferenceUtility.getInstance(this.owner.activity);
                    SignInResponse imageBody = response.body();
                    Intrinsics.checkNotNull(imageBody);
                    Intrinsics.checkNotNull(imageBody.getData());
                    imagePreferences.putString("PROFILE_IMAGE", "");
                    PreferenceUtility cartPreferences = PreferenceUtility.getInstance(this.owner.activity);
                    SignInResponse cartBody = response.body();
                    Intrinsics.checkNotNull(cartBody);
                    // String.valueOf of the item count, so 3 is stored as "3".
                    cartPreferences.putString("CART_COUNT", String.valueOf(cartBody.getItemno()));
                    PreferenceUtility walletPreferences = PreferenceUtility.getInstance(this.owner.activity);
                    SignInResponse walletBody = response.body();
                    Intrinsics.checkNotNull(walletBody);
                    Intrinsics.checkNotNull(walletBody.getData());
                    walletPreferences.putString("WALLET_AMOUNT", "0");
                    PreferenceUtility tokenPreferences = PreferenceUtility.getInstance(this.owner.activity);
                    SignInResponse tokenBody = response.body();
                    Intrinsics.checkNotNull(tokenBody);
                    // A null access token throws here, and every coupon key after it is left
                    // unwritten.
                    tokenPreferences.putString("ACCESSTOKEN", tokenBody.getAccessToken().toString());
                    PreferenceUtility usedPreferences = PreferenceUtility.getInstance(this.owner.activity);
                    SignInResponse usedBody = response.body();
                    Intrinsics.checkNotNull(usedBody);
                    // Each of the four coupon values needs both freeShippingCode and the field
                    // itself to be non-null. The first null stops the coupon writes that follow.
                    FreeShippingCode usedCode = usedBody.getFreeShippingCode();
                    Intrinsics.checkNotNull(usedCode);
                    String isUsed = usedCode.getIsUsed();
                    Intrinsics.checkNotNull(isUsed);
                    usedPreferences.putString("free_shipping_coupon_code_is_used", isUsed);
                    // The coupon is marked open only on success; both failure paths store "false".
                    PreferenceUtility.getInstance(this.owner.activity).putString("free_shipping_coupon_code_is_open", "true");
                    PreferenceUtility couponPreferences = PreferenceUtility.getInstance(this.owner.activity);
                    SignInResponse couponBody = response.body();
                    Intrinsics.checkNotNull(couponBody);
                    FreeShippingCode couponShippingCode = couponBody.getFreeShippingCode();
                    Intrinsics.checkNotNull(couponShippingCode);
                    String coupon = couponShippingCode.getCouponCode();
                    Intrinsics.checkNotNull(coupon);
                    couponPreferences.putString("free_shipping_coupon_code", coupon);
                    PreferenceUtility scratchedPreferences = PreferenceUtility.getInstance(this.owner.activity);
                    SignInResponse scratchedBody = response.body();
                    Intrinsics.checkNotNull(scratchedBody);
                    FreeShippingCode scratchedCode = scratchedBody.getFreeShippingCode();
                    Intrinsics.checkNotNull(scratchedCode);
                    String isScratched = scratchedCode.getIsScratched();
                    Intrinsics.checkNotNull(isScratched);
                    scratchedPreferences.putString("free_shipping_coupon_code_is_scratched", isScratched);
                    PreferenceUtility validUptoPreferences = PreferenceUtility.getInstance(this.owner.activity);
                    SignInResponse validUptoBody = response.body();
                    Intrinsics.checkNotNull(validUptoBody);
                    FreeShippingCode validUptoCode = validUptoBody.getFreeShippingCode();
                    Intrinsics.checkNotNull(validUptoCode);
                    String validUpto = validUptoCode.getValidUpto();
                    Intrinsics.checkNotNull(validUpto);
                    validUptoPreferences.putString("free_shipping_coupon_code_valid_upto", validUpto);
                } catch (Exception e) {
                }
                // A static flag read through PreferenceUtility. When it is set, the user is sent
                // to ProfileAddressActivity instead of home. Clearing it afterwards means the next
                // successful sign-in goes home unless something sets it again.
                if (PreferenceUtility.isCacheDirty) {
                    Context context = this.owner.activity;
                    // The activity must be non-null to start the profile-address screen.
                    Intrinsics.checkNotNull(context);
                    context.startActivity(new Intent(context, ProfileAddressActivity.class));
                    PreferenceUtility.isCacheDirty = false;
                    return;
                }
                this.owner.goToHome();
                return;
            }
        }
        // Reset path, reached for non-200 codes or a success value other than "1". It clears
        // identity, password, points and coupon keys so no earlier session data stays behind.
        PreferenceUtility.getInstance(this.owner.activity).putString("IS_LOGGED_IN", "false");
        PreferenceUtility.getInstance(this.owner.activity).putString("free_shipping_coupon_code_is_open", "false");
        PreferenceUtility.getInstance(this.owner.activity).putString("USER_EMAIL", "");
        PreferenceUtility.getInstance(this.owner.activity).putString("USER_ID", "");
        PreferenceUtility.getInstance(this.owner.activity).putString("USER_NAME", "");
        PreferenceUtility.getInstance(this.owner.activity).putString("USER_ORIGINAL_PASS", "");
        PreferenceUtility.getInstance(this.owner.activity).putString("USER_ENCRYPT_PASS", "");
        PreferenceUtility.getInstance(this.owner.activity).putString("score_point", "0");
        PreferenceUtility.getInstance(this.owner.activity).putString("free_shipping_coupon_code_is_used", "");
        PreferenceUtility.getInstance(this.owner.activity).putString("free_shipping_coupon_code", "");
        PreferenceUtility.getInstance(this.owner.activity).putString("free_shipping_coupon_code_is_scratched", "");
        PreferenceUtility.getInstance(this.owner.activity).putString("free_shipping_coupon_code_valid_upto", "");
        this.loader.cancel();
        // A null body shows the generic error. A body with a null msg shows no alert at all.
        SignInResponse errorBody = response.body();
        if (errorBody != null) {
            String msg = errorBody.getMsg();
            if (msg != null) {
                SocialLoginPresenter socialLoginPresenter = this.owner;
                // On an Arabic locale the server's message is replaced by the localized
                // incorrect-password text, whatever the server sent.
                if (AppUtils.helpers.isArabicLocale(socialLoginPresenter.activity)) {
                    msg = socialLoginPresenter.activity.getString(R.string.error_message_incorrect_password);
                }
                socialLoginPresenter.showAlert(msg);
            }
        } else {
            this.owner.showAlert(this.owner.activity.getString(R.string.something_went_wrong));
        }
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<SignInResponse> call, Throwable t) {
        // Runs when no HTTP reply arrived. It performs the same reset as the unsuccessful
        // response, except that score_point is left untouched, then shows the generic alert.
        t.toString();
        call.cancel();
        PreferenceUtility.getInstance(this.owner.activity).putString("IS_LOGGED_IN", "false");
        PreferenceUtility.getInstance(this.owner.activity).putString("free_shipping_coupon_code_is_open", "false");
        PreferenceUtility.getInstance(this.owner.activity).putString("USER_EMAIL", "");
        PreferenceUtility.getInstance(this.owner.activity).putString("USER_ID", "");
        PreferenceUtility.getInstance(this.owner.activity).putString("USER_NAME", "");
        PreferenceUtility.getInstance(this.owner.activity).putString("USER_ORIGINAL_PASS", "");
        PreferenceUtility.getInstance(this.owner.activity).putString("USER_ENCRYPT_PASS", "");
        PreferenceUtility.getInstance(this.owner.activity).putString("free_shipping_coupon_code_is_used", "");
        PreferenceUtility.getInstance(this.owner.activity).putString("free_shipping_coupon_code", "");
        PreferenceUtility.getInstance(this.owner.activity).putString("free_shipping_coupon_code_is_scratched", "");
        PreferenceUtility.getInstance(this.owner.activity).putString("free_shipping_coupon_code_valid_upto", "");
        this.loader.cancel();
        SocialLoginPresenter socialLoginPresenter = this.owner;
        Activity activity = socialLoginPresenter.activity;
        Intrinsics.checkNotNull(activity);
        String string = activity.getString(R.string.something_went_wrong);
        socialLoginPresenter.showAlert(string);
    }
}
