/*
 * Reacts to a choice in the city spinner. It styles the chosen row and maps the row's text to an
 * id through the activity's cityHash. When the network is up, it shows a blocking progress dialog
 * and asks the API for the provinces under that id. The reply goes to ProvincesCallback together
 * with the dialog, and a fresh ProvinceSelectedListener is attached to the province spinner on
 * each such pass.
 */
package registration.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.shop.ini.R;
import com.shop.ini.registration.RegistrationActivity;

import app.login.social.ProvincesCallback;
import app.login.social.SocialLoginPresenter;
import app.network.ApiService;
import app.network.RetrofitClient;
import app.util.AppUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;

public final class CitySelectedListener implements AdapterView.OnItemSelectedListener {
    public final RegistrationActivity activity;

    public CitySelectedListener(RegistrationActivity registrationActivity) {
        activity = registrationActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        activity.styleSpinnerItem(parent);
        if (activity.cityHash.size() > 0) {
            // The spinner's displayed text is the lookup key. A text missing from cityHash is
            // stored as the string "null", because String.valueOf turns a null value into that
            // text.
            activity.selectedProvince = String.valueOf(activity.cityHash.get(String.valueOf(parent.getSelectedItem())));
            if (AppUtils.helpers.isNetworkAvailable(activity)) {
                SocialLoginPresenter presenter = activity.getPresenter();
                String cityId = activity.selectedProvince;
                SweetAlertDialog loadingDialog = new SweetAlertDialog(presenter.activity, SweetAlertDialog.PROGRESS_TYPE);
                loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#0000FF"));
                loadingDialog.setTitleText(presenter.activity.getString(R.string.please_wait));
                // Not cancelable, so the user cannot close the dialog. The dialog object is passed
                // on with the request below.
                loadingDialog.setCancelable(false);
                loadingDialog.show();
                ApiService apiService = RetrofitClient.companion.createRetrofit().create(ApiService.class);
                // enqueue runs the request asynchronously, so onItemSelected returns at once.
                // ProvincesCallback gets both the presenter and the dialog shown above.
                apiService.getProvinceListCall(cityId).enqueue(new ProvincesCallback(presenter, loadingDialog));
                ((Spinner) activity.findViewCached(R.id.sp_select_province)).setOnItemSelectedListener(new ProvinceSelectedListener(activity));
            }
        } else {
            String message = activity.getString(R.string.internet_connection);
            activity.showError(message);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
