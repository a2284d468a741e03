/*
 * Handles the response that carries both the city and the country lists for the sign-up form. On
 * HTTP 200 it rebuilds two maps on the presenter. codeMap gets a "select city" prompt mapped to
 * -1, then each city under its English or Arabic name as the locale dictates. stringMap maps "+"
 * plus a phone code to a country name. Both maps then go to the presenter's view, and the progress
 * dialog is dismissed. Any other status, or a transport failure, cancels the dialog and shows the
 * generic error alert through the presenter.
 */
package app.login.social;

import com.shop.ini.R;
import com.shop.ini.webservice.response.SignUpDataResponse;

import java.util.ArrayList;

import app.util.AppUtils;

import common.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import cn.pedant.SweetAlert.SweetAlertDialog;

public final class CitiesCallback implements Callback<SignUpDataResponse> {
    public final SweetAlertDialog progressDialog;
    public final SocialLoginPresenter signUpActivity;

    public CitiesCallback(SweetAlertDialog progressDialog, SocialLoginPresenter signUpActivity) {
        this.progressDialog = progressDialog;
        this.signUpActivity = signUpActivity;
    }

    /**
     * Runs when the request produced no HTTP response, and gives the user the same alert as a
     * non-200 status.
     */
    @Override
    public void onFailure(Call<SignUpDataResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        progressDialog.cancel();
        SocialLoginPresenter signUpActivity = this.signUpActivity;
        String string = signUpActivity.activity.getString(R.string.something_went_wrong);
        Intrinsics.checkNotNullExpressionValue(string, "appCompatActivity!!.getS…ing.something_went_wrong)");
        SocialLoginPresenter.showAlert(signUpActivity, string);
    }

    @Override
    public void onResponse(Call<SignUpDataResponse> call, Response<SignUpDataResponse> response) {
        // Stays -1 when the body or its city list is null, so the city loop below is skipped and
        // only the prompt entry is added.
        int w = -1;
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.code() == 200) {
            // Clearing first keeps entries from an earlier response out of the maps given to the
            // view.
            if (signUpActivity.codeMap.size() > 0) {
                signUpActivity.codeMap.clear();
            }
            if (signUpActivity.stringMap.size() > 0) {
                signUpActivity.stringMap.clear();
            }
            // The locale decides which name field becomes the map key; the two branches are
            // otherwise the same.
            if (!AppUtils.helpers.isArabicLocale(signUpActivity.activity)) {
                SocialLoginPresenter signUpActivity = this.signUpActivity;
                signUpActivity.codeMap.put(signUpActivity.activity.getString(R.string.select_city), -1);

                SignUpDataResponse body = response.body();
                if (body != null) {
                    ArrayList<SignUpDataResponse.City> citylist = body.getCitylist();
                    if (citylist != null) {
                        w = citylist.size();
                    }
                }
                // each step stores the city in the map and returns the next index
                SignUpDataResponse.City city;
                // The update clause runs only after the body, so city is always loaded from index
                // i2 before the helper stores it; the loop ends once the returned index reaches w.
                for (int i2 = 0; i2 < w; i2 = ViewUtils.putCityAndAdvance(city, this.signUpActivity.codeMap, city.getCityNameEnglish(), i2, 1)) {
                    SignUpDataResponse body2 = response.body();
                    city = (SignUpDataResponse.City) ViewUtils.getNonNull(body2 != null ? body2.getCitylist() : null, i2,
                            "response.body()?.citylist!![i]");
                }
            } else {
                SocialLoginPresenter signUpActivity = this.signUpActivity;
                signUpActivity.codeMap.put(signUpActivity.activity.getString(R.string.select_city), -1);

                SignUpDataResponse body = response.body();
                if (body != null) {
                    ArrayList<SignUpDataResponse.City> citylist = body.getCitylist();
                    if (citylist != null) {
                        w = citylist.size();
                    }
                }
                // each step stores the city in the map and returns the next index
                SignUpDataResponse.City city;
                for (int i2 = 0; i2 < w; i2 = ViewUtils.putCityAndAdvance(city, this.signUpActivity.codeMap, city.getCityNameArabic(), i2, 1)) {
                    SignUpDataResponse body2 = response.body();
                    city = (SignUpDataResponse.City) ViewUtils.getNonNull(body2 != null ? body2.getCitylist() : null, i2,
                            "response.body()?.citylist!![i]");
                }
            }
            // A null body or country list is not tolerated here as it is for cities: the check on
            // valueOf then throws, and the view never receives the maps.
            SignUpDataResponse body = response.body();
            ArrayList<SignUpDataResponse.Country> countries = body != null ? body.getCountries() : null;
            Integer valueOf = countries != null ? Integer.valueOf(countries.size()) : null;
            Intrinsics.checkNotNull(valueOf);
            int intValue = valueOf.intValue();
            for (int i2 = 0; i2 < intValue; i2++) {
                SignUpDataResponse body2 = response.body();
                SignUpDataResponse.Country country = (SignUpDataResponse.Country) ViewUtils.getNonNull(body2 != null
                        ? body2.getCountries() : null, i2, "response.body()?.countries!![i]");
                // Keys are the phone code with a leading plus, so 44 becomes "+44"; if two
                // countries share a code, only the later name stays in the map.
                signUpActivity.stringMap.put(ViewUtils.newBuilder('+').append(country.getPhoneCode()).toString(), country.getName());
            }

            SocialLoginPresenter signUpActivity = this.signUpActivity;
            // Both maps are passed as the presenter's own objects, which the next response clears
            // and refills.
            signUpActivity.view.showCitiesAndCountries(signUpActivity.codeMap, signUpActivity.stringMap);
            progressDialog.dismiss();
        } else {
            // Every non-200 status reaches this branch; the body is not read, so any server
            // message is replaced by the generic text.
            progressDialog.cancel();
            SocialLoginPresenter signUpActivity = this.signUpActivity;
            String string = signUpActivity.activity.getString(R.string.something_went_wrong);
            Intrinsics.checkNotNullExpressionValue(string, "appCompatActivity!!.getS…ing.something_went_wrong)");
            SocialLoginPresenter.showAlert(signUpActivity, string);
        }
    }
}
