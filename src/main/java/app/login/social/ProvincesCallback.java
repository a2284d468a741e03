/*
 * Fills the presenter's countMap with provinces for the sign-up form from a Retrofit response. On
 * HTTP 200 the map is cleared and given a "select province" prompt mapped to -1. Each province is
 * then added under its English or Arabic value, as the locale dictates, and the map goes to the
 * view's showProvinces before the progress dialog is dismissed. Other statuses and transport
 * failures cancel the dialog and show the generic error alert.
 */
package app.login.social;

import com.shop.ini.R;
import com.shop.ini.webservice.response.ProvinceDataResoponse;

import java.util.ArrayList;

import app.model.account.LocalizedValue;

import app.util.AppUtils;

import common.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import cn.pedant.SweetAlert.SweetAlertDialog;

public final class ProvincesCallback implements retrofit2.Callback<ProvinceDataResoponse> {
    public final SocialLoginPresenter signUpActivity;
    public final SweetAlertDialog progressDialog;

    public ProvincesCallback(SocialLoginPresenter signUpActivity, SweetAlertDialog progressDialog) {
        this.signUpActivity = signUpActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(retrofit2.Call<ProvinceDataResoponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // Both the call and the progress dialog are cancelled before the alert, whereas the cities
        // callback cancels only the dialog.
        call.cancel();
        progressDialog.cancel();
        SocialLoginPresenter signUpActivity = this.signUpActivity;
        String string = signUpActivity.activity.getString(R.string.something_went_wrong);
        Intrinsics.checkNotNullExpressionValue(string, "appCompatActivity!!.getS…ing.something_went_wrong)");
        SocialLoginPresenter.showAlert(signUpActivity, string);
    }

    @Override
    public void onResponse(retrofit2.Call<ProvinceDataResoponse> call, retrofit2.Response<ProvinceDataResoponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.code() == 200) {
            // Clearing drops provinces from an earlier response, so the view never gets a mix of
            // two lists.
            if (this.signUpActivity.countMap.size() > 0) {
                this.signUpActivity.countMap.clear();
            }
            if (!AppUtils.helpers.isArabicLocale(this.signUpActivity.activity)) {
                SocialLoginPresenter signUpActivity2 = this.signUpActivity;
                signUpActivity2.countMap.put(signUpActivity2.activity.getString(R.string.select_province), -1);
                ProvinceDataResoponse body = response.body();
                ArrayList<LocalizedValue> data = body != null ? body.getData() : null;
                // A null body or data list throws here, before the view is updated; the city
                // loader instead skips a missing list.
                Intrinsics.checkNotNull(data);
                int size = data.size();
                // each step stores the province in the map and returns the next index
                LocalizedValue province;
                // The update clause runs after the body, so province is loaded from index i before
                // it is stored; the loop exits when the returned index reaches size, and an empty
                // list adds only the prompt.
                for (int i = 0; i < size; i = ViewUtils.putProvinceAndAdvance(province, this.signUpActivity.countMap, province.getValueEn(), i, 1)) {
                    ProvinceDataResoponse body2 = response.body();
                    province = (LocalizedValue) ViewUtils.getNonNull(body2 != null ? body2.getData() : null, i,
                            "response.body()?.data!![i]");
                }
            } else {
                SocialLoginPresenter signUpActivity23 = this.signUpActivity;
                signUpActivity23.countMap.put(signUpActivity23.activity.getString(R.string.select_province), -1);
                ProvinceDataResoponse body3 = response.body();
                ArrayList<LocalizedValue> data2 = body3 != null ? body3.getData() : null;
                // Same null rule as in the English branch; only the stored field, getValueAr,
                // differs.
                Intrinsics.checkNotNull(data2);
                int size2 = data2.size();
                // each step stores the province in the map and returns the next index
                LocalizedValue province;
                for (int i2 = 0; i2 < size2; i2 = ViewUtils.putProvinceAndAdvance(province, this.signUpActivity.countMap, province.getValueAr(), i2, 1)) {
                    ProvinceDataResoponse body4 = response.body();
                    province = (LocalizedValue) ViewUtils.getNonNull(body4 != null ? body4.getData() : null, i2,
                            "response.body()?.data!![i]");
                }
            }
            this.signUpActivity.view.showProvinces(this.signUpActivity.countMap);
            this.progressDialog.dismiss();
            // Returning here keeps the success path out of the error handling below.
            return;
        }
        // Every non-200 status reaches this point, and its body is ignored.
        this.progressDialog.cancel();
        SocialLoginPresenter signUpActivity2 = this.signUpActivity;
        String string = signUpActivity2.activity.getString(R.string.something_went_wrong);
        Intrinsics.checkNotNullExpressionValue(string, "appCompatActivity!!.getS…ing.something_went_wrong)");
        SocialLoginPresenter.showAlert(signUpActivity2, string);
    }
}
