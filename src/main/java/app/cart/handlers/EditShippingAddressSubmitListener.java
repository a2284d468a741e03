/*
 * Click handler for the edit shipping address form. For a logged-in user it reads the form, clears
 * old field errors and checks the fields in a fixed order. It stops at the first failure with a
 * toast and, for text fields, an inline error and focus. When every check passes and the network
 * is up, it launches a coroutine with the update job and a view-model lambda, and stores the
 * returned job on the view model. On the first such submit it also registers one save callback on
 * deleteShippingResult.
 */
package app.cart.handlers;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.shop.ini.R;
import com.shop.ini.brandlist.cart.EditShippingAddressActivity;
import com.shop.ini.webservice.response.shipping_address.Data;

import java.util.Objects;

import app.util.AppUtils;
import app.util.CoroutineUtils;
import app.util.FileUtils;
import app.util.IoThenMainCoroutine;
import app.util.ViewUtils;
import kotlinx.coroutines.Dispatchers;

public final class EditShippingAddressSubmitListener implements android.view.View.OnClickListener {
    public final EditShippingAddressActivity activity;
    /**
     * Null until the first valid online submit; kept so the observer is added once, not on every
     * click.
     */
    private EditShippingAddressSaveCallback saveCallback;

    public EditShippingAddressSubmitListener(EditShippingAddressActivity editShippingAddressActivity) {
        this.activity = editShippingAddressActivity;
    }

    @Override
    public final void onClick(View view) {
        boolean isEmpty;
        String string;
        // isLoggedIn is compared as text, so a null or any other value makes the click do nothing.
        if ("true".equals(activity.isLoggedIn)) {
            String text = ViewUtils.getText((TextInputLayout) activity.findViewCached(R.id.txtZipcode));
            int allValid = 0;
            if (text == null || text.length() == 0) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }
            // countryIndex records whether a zip code was entered: null or empty text gives 0,
            // anything else gives 1, and the value is sent with the update below.
            activity.countryIndex = isEmpty ? 0 : 1;
            String name = ViewUtils.getText((TextInputLayout) activity.findViewCached(R.id.txtName));
            String fatherName = ViewUtils.getText((TextInputLayout) activity.findViewCached(R.id.txt_fatherName));
            String address = ViewUtils.getText((TextInputLayout) activity.findViewCached(R.id.txtAddress));
            String phoneNo = ViewUtils.getText((TextInputLayout) activity.findViewCached(R.id.txtPhNo));
            String countryCode = activity.countryCode;
            String cityId = activity.cityId;
            String provinceId = activity.provinceId;
            String string2;
            ((TextInputLayout) activity.findViewCached(R.id.txtName)).setError(null);
            ((TextInputLayout) activity.findViewCached(R.id.txt_fatherName)).setError(null);
            ((TextInputLayout) activity.findViewCached(R.id.txtAddress)).setError(null);
            ((TextInputLayout) activity.findViewCached(R.id.txtPhNo)).setError(null);
            // Only the first failing check reports: with both name and address blank, just the
            // name error shows. Since errors were cleared just above, an old message goes away
            // once its field is fixed.
            if (name.length() == 0) {
                string2 = activity.getString(R.string.enter_name);
                activity.showToast(string2);
                ((TextInputLayout) activity.findViewCached(R.id.txtName)).setError(activity.getString(R.string.enter_name));
                ((TextInputLayout) activity.findViewCached(R.id.txtName)).requestFocus();
            } else if (fatherName.length() == 0) {
                string2 = activity.getString(R.string.father_name);
                activity.showToast(string2);
                ((TextInputLayout) activity.findViewCached(R.id.txt_fatherName)).setError(activity.getString(R.string.father_name));
                ((TextInputLayout) activity.findViewCached(R.id.txt_fatherName)).requestFocus();
            } else if (address.length() == 0) {
                string2 = activity.getString(R.string.enter_address);
                activity.showToast(string2);
                ((TextInputLayout) activity.findViewCached(R.id.txtAddress)).setError(activity.getString(R.string.enter_address));
                ((TextInputLayout) activity.findViewCached(R.id.txtAddress)).requestFocus();
            } else if (phoneNo.length() == 0 || phoneNo.length() < 11) {
                string2 = activity.getString(R.string.enter_mobile);
                activity.showToast(string2);
                ((TextInputLayout) activity.findViewCached(R.id.txtPhNo)).setError(activity.getString(R.string.enter_mobile));
                ((TextInputLayout) activity.findViewCached(R.id.txtPhNo)).requestFocus();
            } else if ("-1".equals(countryCode)) {
                string2 = activity.getString(R.string.enter_country_code);
                activity.showToast(string2);
            } else if ("-1".equals(cityId)) {
                string = activity.getString(R.string.enter_city_id);
                activity.showToast(string);
            } else if ("-1".equals(provinceId)) {
                string = activity.getString(R.string.enter_province_code);
                activity.showToast(string);
            } else {
                // allValid becomes 1 only when every check has passed.
                allValid = 1;
            }
            // The submitted values are read again from the views rather than taken from the copies
            // checked above.
            if (allValid != 0) {
                String userId = activity.userId;
                String submitName = ViewUtils.getText((TextInputLayout) activity.findViewCached(R.id.txtName));
                String submitFather = ViewUtils.getText((TextInputLayout) activity.findViewCached(R.id.txt_fatherName));
                String submitAddress = ViewUtils.getText((TextInputLayout) activity.findViewCached(R.id.txtAddress));
                String submitCountry = activity.countryCode;
                String submitCity = activity.cityId;
                String submitPhone = ViewUtils.getText((TextInputLayout) activity.findViewCached(R.id.txtPhNo));
                String submitProvince = activity.provinceId;
                String submitZip = ViewUtils.getText((TextInputLayout) activity.findViewCached(R.id.txtZipcode));
                int i = activity.countryIndex;
                // Offline, nothing is sent and a connection toast is shown; the form stays valid,
                // so the user can submit again.
                if (AppUtils.helpers.isNetworkAvailable(activity)) {
                    CartViewModel viewModel = activity.getViewModel();
                    Data data = activity.address;
                    Integer addressId = data != null ? data.getId() : null;
                    // The edited address must carry an id. A null address or id throws a
                    // NullPointerException, and nothing in this handler catches it.
                    Objects.requireNonNull(addressId);
                    int id = addressId;
                    UpdateShippingAddressJob updateShippingAddressJob = new UpdateShippingAddressJob(viewModel, userId, id, submitName, submitFather, submitAddress, submitCountry, submitCity, submitPhone, submitProvince, submitZip, i, null);
                    AddressViewModelLambda addressViewModelLambda = new AddressViewModelLambda(viewModel);
                    // The coroutine runs in a scope on the main dispatcher with
                    // IoThenMainCoroutine wrapping the lambda and the update job, and the returned
                    // Job replaces viewModel.job.
                    viewModel.job = CoroutineUtils.launch(CoroutineUtils.getScope(Dispatchers.getMain()), null, null, new IoThenMainCoroutine(addressViewModelLambda, updateShippingAddressJob, null), 3, null);
                    // The first valid online submit registers the one EditShippingAddressSaveCallback
                    // on deleteShippingResult; later submits reuse it.
                    if (saveCallback == null) {
                        saveCallback = new EditShippingAddressSaveCallback(activity);
                        activity.getViewModel().deleteShippingResult.observe(activity, saveCallback);
                    }
                } else {
                    string = activity.getString(R.string.internet_connection);
                    FileUtils.showToast(activity, string);
                }
            }
        }
    }
}
