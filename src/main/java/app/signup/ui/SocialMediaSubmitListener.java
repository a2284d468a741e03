/*
 * Submits the social signup form. It reads the name, address and phone boxes and the country, city
 * and province ids stored on the activity. It clears old field errors and validates the values in
 * a fixed order, reporting only the first failure. Once everything passes and the network is up,
 * it shows progress and launches a SaveSocialLoginJob on the view model with the social ids,
 * device data and form values. On the first such submit it also registers SocialMediaSaveObserver
 * on cartSummary to handle the server's answer.
 */
package app.signup.ui;

import android.view.View;
import android.widget.ProgressBar;

import com.google.android.material.textfield.TextInputLayout;
import com.shop.ini.R;
import com.shop.ini.socialMediaSignup.SocialMediaSignupActivity;

import app.cart.handlers.CartViewModel;
import app.cart.handlers.SaveSocialLoginJob;
import app.cart.handlers.ShopResultObserver;
import app.util.AppUtils;
import app.util.FileUtils;
import app.util.IoThenMainCoroutine;
import common.coroutines.CoroutineUtils;
import common.views.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

public final class SocialMediaSubmitListener implements View.OnClickListener {

    public final SocialMediaSignupActivity activity;

    /**
     * Kept per listener instance. Without it, each tap would add another observer, and each one
     * would repeat the login save and start the landing screen.
     */
    private SocialMediaSaveObserver saveObserver;

    @Override
    public final void onClick(View view) {
        SocialMediaSignupActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String name = ViewUtils.getInputText((TextInputLayout) activity.findCachedView(R.id.txtName));
        String address = ViewUtils.getInputText((TextInputLayout) activity.findCachedView(R.id.txtAddress));
        String mobile = ViewUtils.getInputText((TextInputLayout) activity.findCachedView(R.id.txtPhNo));
        String countryCode = activity.selectedGenderId;
        String cityId = activity.selectedAreaId;
        String provinceCode = activity.selectedTitleId;
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        Intrinsics.checkNotNullParameter(cityId, "cityId");
        Intrinsics.checkNotNullParameter(provinceCode, "provinceCode");
        ((TextInputLayout) activity.findCachedView(R.id.txtName)).setError(null);
        ((TextInputLayout) activity.findCachedView(R.id.txt_fatherName)).setError(null);
        ((TextInputLayout) activity.findCachedView(R.id.txtAddress)).setError(null);
        ((TextInputLayout) activity.findCachedView(R.id.txtPhNo)).setError(null);
        boolean valuesValidated = true;
        // The checks run in order: name, then address, then phone, then country code, then city,
        // then province. An empty name hides every later problem until it is filled.
        if (!(name.length() == 0)) {
            if (!(address.length() == 0)) {
                // The phone must have at least 11 characters. A 10-character entry is rejected,
                // and an 11-character one passes.
                if (mobile.length() == 0 || mobile.length() < 11) {
                    String string = activity.getString(R.string.enter_mobile);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.enter_mobile)");
                    activity.showToast(string);
                    ((TextInputLayout) activity.findCachedView(R.id.txtPhNo)).setError(activity.getString(R.string.enter_mobile));
                    ((TextInputLayout) activity.findCachedView(R.id.txtPhNo)).requestFocus();
                    valuesValidated = false;
                } else if (Intrinsics.areEqual(countryCode, "-1")) {
                    String string2 = activity.getString(R.string.enter_country_code);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.enter_country_code)");
                    activity.showToast(string2);
                    valuesValidated = false;
                } else if (Intrinsics.areEqual(cityId, "-1")) {
                    String string3 = activity.getString(R.string.enter_city_id);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.enter_city_id)");
                    activity.showToast(string3);
                    valuesValidated = false;
                } else if (Intrinsics.areEqual(provinceCode, "-1")) {
                    String string4 = activity.getString(R.string.enter_province_code);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.enter_province_code)");
                    activity.showToast(string4);
                    valuesValidated = false;
                }
            } else {
                String string5 = activity.getString(R.string.enter_address);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.enter_address)");
                activity.showToast(string5);
                ((TextInputLayout) activity.findCachedView(R.id.txtAddress)).setError(activity.getString(R.string.enter_address));
                ((TextInputLayout) activity.findCachedView(R.id.txtAddress)).requestFocus();
                valuesValidated = false;
            }
        } else {
            String string6 = activity.getString(R.string.enter_name);
            Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.enter_name)");
            activity.showToast(string6);
            ((TextInputLayout) activity.findCachedView(R.id.txtName)).setError(activity.getString(R.string.enter_name));
            ((TextInputLayout) activity.findCachedView(R.id.txtName)).requestFocus();
            valuesValidated = false;
        }
        if (valuesValidated) {
            String name2 = ViewUtils.getInputText((TextInputLayout) activity.findCachedView(R.id.txtName));
            // The email is read only here and is not among the validated fields. The switch
            // listener can hide its box.
            String email = ViewUtils.getInputText((TextInputLayout) activity.findCachedView(R.id.txtEmail));
            String address2 = ViewUtils.getInputText((TextInputLayout) activity.findCachedView(R.id.txtAddress));
            String countryCode2 = activity.selectedGenderId;
            String cityId2 = activity.selectedAreaId;
            String phoneNumber = ViewUtils.getInputText((TextInputLayout) activity.findCachedView(R.id.txtPhNo));
            String provinceId = activity.selectedTitleId;
            if (AppUtils.helpers.isNetworkAvailable(activity)) {
                ((ProgressBar) activity.findCachedView(R.id.pbAddress)).setVisibility(View.VISIBLE);
                CartViewModel viewModel = activity.getViewModel();
                SocialMediaModel socialMediaModel = activity.socialMediaUser;
                // Requires socialMediaUser and both of its ids to be present. Otherwise
                // NullPointerException is thrown before any network call starts.
                Intrinsics.checkNotNull(socialMediaModel == null ? null : socialMediaModel.facebookId);
                SocialMediaModel socialMediaModel2 = activity.socialMediaUser;
                Intrinsics.checkNotNull(socialMediaModel2 == null ? null : socialMediaModel2.googleplusId);
                String deviceType = activity.deviceType;
                // The device type, id and token must already be set on the activity, and a null
                // throws here.
                Intrinsics.checkNotNull(deviceType);
                String deviceId = activity.deviceId;
                Intrinsics.checkNotNull(deviceId);
                String fcmToken = activity.selectedCityId;
                String deviceToken = activity.deviceToken;
                Intrinsics.checkNotNull(deviceToken);
                Intrinsics.checkNotNullParameter(socialMediaModel == null ? null : socialMediaModel.facebookId, "facebook_id");
                Intrinsics.checkNotNullParameter(socialMediaModel2 == null ? null : socialMediaModel2.googleplusId, "googleplus_id");
                Intrinsics.checkNotNullParameter(email, "email");
                Intrinsics.checkNotNullParameter(name2, "firstname");
                Intrinsics.checkNotNullParameter(deviceType, "device_type");
                Intrinsics.checkNotNullParameter(deviceId, "device_id");
                Intrinsics.checkNotNullParameter(fcmToken, "fcm_token");
                Intrinsics.checkNotNullParameter(address2, "address1");
                Intrinsics.checkNotNullParameter(cityId2, "city_id");
                Intrinsics.checkNotNullParameter(provinceId, "province_id");
                Intrinsics.checkNotNullParameter(phoneNumber, "phone");
                Intrinsics.checkNotNullParameter(countryCode2, "countrycode");
                Intrinsics.checkNotNullParameter(deviceToken, "device_token");
                // The job's arguments follow the server field names checked above. Swapping any
                // two strings sends them under the wrong names.
                SaveSocialLoginJob work =
                        new SaveSocialLoginJob(viewModel, socialMediaModel == null ? null : socialMediaModel.facebookId, socialMediaModel2 == null ? null : socialMediaModel2.googleplusId, email, name2, deviceType, deviceId, fcmToken, address2, cityId2, provinceId, phoneNumber, countryCode2, deviceToken, null);

                ShopResultObserver callback = new ShopResultObserver(viewModel);
                Intrinsics.checkNotNullParameter(work, "work");
                Intrinsics.checkNotNullParameter(callback, "callback");
                kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // The launched job is stored in viewModel.job. Its result is handled through
                // ShopResultObserver and reaches the UI through cartSummary.
                viewModel.job = CoroutineUtils.launchJob(CoroutineUtils.scopeOf(Dispatchers.getMain()), null, null, new IoThenMainCoroutine(callback, work, null), 3, null);
                // The first valid online submit passes cartSummary the activity and a new
                // SocialMediaSaveObserver; later submits keep that same observer.
                if (saveObserver == null) {
                    saveObserver = new SocialMediaSaveObserver(activity);
                    // Observing with the activity as lifecycle owner removes the observer when the
                    // activity is destroyed.
                    activity.getViewModel().cartSummary.observe(activity, saveObserver);
                }
            } else {
                String string7 = activity.getString(R.string.internet_connection);
                Intrinsics.checkNotNullExpressionValue(string7, "getString(R.string.internet_connection)");
                // Offline, the form stays valid as entered and only a connection toast is shown.
                FileUtils.showToast(activity, string7);
            }
        }
    }

    public SocialMediaSubmitListener(SocialMediaSignupActivity activity) {
        this.activity = activity;
    }
}
