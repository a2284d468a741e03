/*
 * Validates the seller registration form on the second step. When every check passes, it shows a
 * progress dialog and enqueues the registerMerchant call, handing the response to
 * SellerRegStepTwoSubmitCallback along with that dialog. Checks run in a fixed order and stop at
 * the first failure. That failure shows a message through the fragment and, for text fields, also
 * sets the error on the field's layout and focuses it. The plan id comes from the PLAN_ID
 * preference, the categories from the fragment's selectedCategories, and the company name is used
 * only for user type 1.
 */
package app.ui.listeners;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.fragments.SellerRegStepTwoFragment;

import java.util.Objects;

import app.network.ApiService;
import app.network.RetrofitClient;
import app.util.AppUtils;
import app.util.PreferenceUtility;
import cn.pedant.SweetAlert.SweetAlertDialog;

public final class SellerRegSubmitListener implements View.OnClickListener {

    public final SellerRegStepTwoFragment fragment;
    public final String userType;

    public SellerRegSubmitListener(SellerRegStepTwoFragment fragment, String userType) {
        this.fragment = fragment;
        this.userType = userType;
    }

    @Override
    public final void onClick(View it) {
        SellerRegStepTwoFragment fragment = this.fragment;
        String userType = this.userType;
        int defaultInt = SellerRegStepTwoFragment.DEFAULT_INT;
        // Without a connection, only the internet_connection message is shown and nothing is
        // parsed or validated.
        if (AppUtils.helpers.isConnected(Objects.requireNonNull(fragment.getContext()))) {
            // PLAN_ID defaults to the empty string. It must hold an integer string by the time a
            // category is selected, because it is parsed below.
            String planId = Objects.requireNonNull(PreferenceUtility.getInstance(Objects.requireNonNull(fragment.getContext())).getString("PLAN_ID", ""));
            // selectedCategories is joined with commas: ids 4 and 9 give "4,9". An empty selection
            // gives "", which is rejected before any field is read.
            String categories = fragment.selectedCategories.size() > 0 ? TextUtils.join(",", fragment.selectedCategories) : "";
            // userType must be null or an integer string, since a non-numeric value makes parseInt
            // throw. "1" keeps the typed company name; any other number, or null, sends an empty
            // one.
            if (userType != null && Integer.parseInt(userType) == 1) {
                fragment.companyName = fragment.company_name_edt.getEditableText().toString();
            } else {
                fragment.companyName = "";
            }
            if (!categories.equals("")) {
                // planId, cityId and countryId are all parsed before validation, so each must be
                // an integer string. The value -1 marks a city or country that has not been
                // selected.
                int planIdValue = Integer.parseInt(planId);
                String name = fragment.seller_name_edt.getEditableText().toString();
                String email = fragment.email_edt.getEditableText().toString();
                String address = fragment.address_edt.getEditableText().toString();
                String mobile = fragment.mob_no_edt.getEditableText().toString();
                int cityId = Integer.parseInt(fragment.cityId);
                String companyName = fragment.companyName;
                String password = fragment.password_edt.getEditableText().toString();
                int countryId = Integer.parseInt(fragment.countryId);
                boolean isChecked = fragment.getTermsCheckBox().isChecked();
                // Every layout error is cleared first, so only the field that fails on this click
                // shows one.
                fragment.getNameLayout().setError(null);
                fragment.getEmailLayout().setError(null);
                fragment.getAddressLayout().setError(null);
                fragment.getMobileLayout().setError(null);
                fragment.getCompanyLayout().setError(null);
                fragment.getPasswordLayout().setError(null);
                if (name.length() == 0) {
                    fragment.showMessage(Objects.requireNonNull(fragment.getContext()).getString(R.string.enter_name));
                    fragment.getNameLayout().setError(Objects.requireNonNull(fragment.getContext()).getString(R.string.enter_name));
                    fragment.getNameLayout().requestFocus();
                } else if (countryId == -1) {
                    fragment.showMessage(Objects.requireNonNull(fragment.getContext()).getString(R.string.enter_country_code));
                } else if (mobile.length() == 0 || mobile.length() < 11) {
                    fragment.showMessage(Objects.requireNonNull(fragment.getContext()).getString(R.string.enter_mobile));
                    fragment.getMobileLayout().setError(Objects.requireNonNull(fragment.getContext()).getString(R.string.enter_mobile));
                    fragment.getMobileLayout().requestFocus();
                } else if (email.length() == 0) {
                    fragment.showMessage(Objects.requireNonNull(fragment.getContext()).getString(R.string.enter_email));
                    fragment.getEmailLayout().setError(Objects.requireNonNull(fragment.getContext()).getString(R.string.enter_email));
                    fragment.getEmailLayout().requestFocus();
                } else if (email.length() > 0 && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    fragment.showMessage(Objects.requireNonNull(fragment.getContext()).getString(R.string.enter_valid_email));
                    fragment.getEmailLayout().setError(Objects.requireNonNull(fragment.getContext()).getString(R.string.enter_valid_email));
                    fragment.getEmailLayout().requestFocus();
                } else if (password.length() == 0) {
                    fragment.showMessage(Objects.requireNonNull(fragment.getContext()).getString(R.string.enter_password));
                    fragment.getPasswordLayout().setError(Objects.requireNonNull(fragment.getContext()).getString(R.string.enter_password));
                    fragment.getPasswordLayout().requestFocus();
                } else if (password.length() < 6) {
                    fragment.showMessage(Objects.requireNonNull(fragment.getContext()).getString(R.string.short_password));
                    fragment.getPasswordLayout().setError(Objects.requireNonNull(fragment.getContext()).getString(R.string.short_password));
                    fragment.getPasswordLayout().requestFocus();
                } else if (password.length() > 16) {
                    fragment.showMessage(Objects.requireNonNull(fragment.getContext()).getString(R.string.long_password));
                    fragment.getPasswordLayout().setError(Objects.requireNonNull(fragment.getContext()).getString(R.string.long_password));
                    fragment.getPasswordLayout().requestFocus();
                } else {
                    // City and address are checked after the password, so a missing city is
                    // reported only once the earlier fields are valid.
                    if (cityId == -1) {
                        fragment.showMessage(Objects.requireNonNull(fragment.getContext()).getString(R.string.select_city));
                    } else if (address.length() == 0) {
                        fragment.showMessage(Objects.requireNonNull(fragment.getContext()).getString(R.string.enter_address));
                        fragment.getAddressLayout().setError(Objects.requireNonNull(fragment.getContext()).getString(R.string.enter_address));
                        fragment.getAddressLayout().requestFocus();
                    } else if (categories.length() == 0) {
                        fragment.showMessage(Objects.requireNonNull(fragment.getContext()).getString(R.string.choose_category));
                    } else if (String.valueOf(isChecked).equals("true")) {
                        Context context = Objects.requireNonNull(fragment.getContext());
                        // The progress dialog is handed to SellerRegStepTwoSubmitCallback; nothing
                        // in this listener closes it.
                        SweetAlertDialog loadingDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
                        Context context2 = Objects.requireNonNull(fragment.getContext());
                        loadingDialog.setTitleText(context2.getString(R.string.please_wait));
                        loadingDialog.show();
                        // createRetrofit is called on each submit, and ApiService is created from
                        // that instance; enqueue runs the call asynchronously.
                        Object create = RetrofitClient.companion.createRetrofit().create(ApiService.class);
                        ((ApiService) create).registerMerchant(planIdValue, categories, name, email, address, mobile, cityId, companyName, password, countryId).enqueue(new SellerRegStepTwoSubmitCallback(fragment, loadingDialog));
                        return;
                    } else {
                        fragment.showMessage(Objects.requireNonNull(fragment.getContext()).getString(R.string.choose_terms));
                    }
                }
            } else {
                // An empty category selection is reported before any field is read or parsed.
                fragment.showMessage(Objects.requireNonNull(fragment.getContext()).getString(R.string.choose_category));
            }
        } else {
            fragment.showMessage(Objects.requireNonNull(fragment.getContext()).getString(R.string.internet_connection));
        }
    }
}
