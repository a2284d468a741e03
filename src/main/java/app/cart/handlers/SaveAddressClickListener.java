package app.cart.handlers;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;
import com.shop.ini.R;
import com.shop.ini.brandlist.cart.ShippingAddressActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.util.AppUtils;
import app.util.FileUtils;
import app.util.IoThenMainCoroutine;
import m.b.a.a.GeneratedOutlineSupport;
import r.s.c.Intrinsics;
import r.v.KProperty;
import r.x.StringsKt;

/**
 * Save button on the shipping form. A logged-in user without an order adds an address to the
 * account. Every other case takes the guest flow, which also sends email, date of birth and order
 * id.
 */
public final class SaveAddressClickListener implements View.OnClickListener {
    public final ShippingAddressActivity activity;

    public SaveAddressClickListener(ShippingAddressActivity shippingAddressActivity) {
        this.activity = shippingAddressActivity;
    }

    @Override
    public final void onClick(View view) {
        boolean hasZipcode;
        String dob;
        ShippingAddressActivity shippingAddressActivity = this.activity;
        KProperty<Object>[] propertyRefs = ShippingAddressActivity.propertyRefs;
        Intrinsics.f(shippingAddressActivity, "this$0");
        // Only isLoggedIn checked against "true" together with orderId equal to 0 takes the
        // account flow. A logged-in user with a nonzero orderId goes to the guest flow below.
        if (StringsKt.f(shippingAddressActivity.isLoggedIn, "true", false, 2) && shippingAddressActivity.orderId == 0) {
            String zipcodeInput = GeneratedOutlineSupport.D((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtZipcode));
            // zipcodeFlag is 1 for any non-empty zipcode text and 0 for null or "". It is stored
            // on the activity and sent along with the zipcode text.
            if (zipcodeInput == null || zipcodeInput.length() == 0) {
                hasZipcode = false;
            } else {
                hasZipcode = true;
            }
            if (hasZipcode) {
                shippingAddressActivity.zipcodeFlag = 1;
            } else {
                shippingAddressActivity.zipcodeFlag = 0;
            }
            // These readings are used only for validation; the request below reads the fields
            // again.
            String name = GeneratedOutlineSupport.D((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtName));
            String fatherName = GeneratedOutlineSupport.D((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txt_fatherName));
            String address = GeneratedOutlineSupport.D((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtAddress));
            String mobile = GeneratedOutlineSupport.D((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtPhNo));
            String countryCode = shippingAddressActivity.countryCode;
            String cityId = shippingAddressActivity.cityId;
            String provinceCode = shippingAddressActivity.provinceId;
            Intrinsics.f(name, "name");
            Intrinsics.f(fatherName, "fatherName");
            Intrinsics.f(address, "address");
            Intrinsics.f(mobile, "mobile");
            Intrinsics.f(countryCode, "countryCode");
            Intrinsics.f(cityId, "cityId");
            Intrinsics.f(provinceCode, "provinceCode");
            ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtName)).setError(null);
            ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txt_fatherName)).setError(null);
            ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtAddress)).setError(null);
            ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtPhNo)).setError(null);
            // Earlier errors are cleared just above, so after this block at most one field shows
            // an error.
            boolean isValid;
            // Shows an error for the first invalid field; leaves isValid true only when all fields pass.
            validation:
            {
                // Checks run in this order: name, father name, address, mobile, then country, city
                // and province.
                if (name.length() == 0) {
                    GeneratedOutlineSupport.t0(shippingAddressActivity, R.string.enter_name, "getString(R.string.enter_name)");
                    ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtName)).setError(shippingAddressActivity.getString(R.string.enter_name));
                    ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtName)).requestFocus();
                } else if (fatherName.length() == 0) {
                    GeneratedOutlineSupport.t0(shippingAddressActivity, R.string.father_name, "getString(R.string.father_name)");
                    ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txt_fatherName)).setError(shippingAddressActivity.getString(R.string.father_name));
                    ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txt_fatherName)).requestFocus();
                } else if (address.length() == 0) {
                    GeneratedOutlineSupport.t0(shippingAddressActivity, R.string.enter_address, "getString(R.string.enter_address)");
                    ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtAddress)).setError(shippingAddressActivity.getString(R.string.enter_address));
                    ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtAddress)).requestFocus();
                } else if (mobile.length() != 0 && mobile.length() >= 11) {
                    String message;
                    String expression;
                    // A country, city or province id checked against "-1" blocks saving. These
                    // failures only show a message and set no field error or focus.
                    if (Intrinsics.a(countryCode, "-1")) {
                        message = shippingAddressActivity.getString(R.string.enter_country_code);
                        expression = "getString(R.string.enter_country_code)";
                    } else if (Intrinsics.a(cityId, "-1")) {
                        message = shippingAddressActivity.getString(R.string.enter_city_id);
                        expression = "getString(R.string.enter_city_id)";
                    } else if (Intrinsics.a(provinceCode, "-1")) {
                        message = shippingAddressActivity.getString(R.string.enter_province_code);
                        expression = "getString(R.string.enter_province_code)";
                    } else {
                        // Reached only when all seven checks pass.
                        isValid = true;
                        break validation;
                    }
                    Intrinsics.e(message, expression);
                    shippingAddressActivity.showMessage(message);
                } else {
                    GeneratedOutlineSupport.t0(shippingAddressActivity, R.string.enter_mobile, "getString(R.string.enter_mobile)");
                    ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtPhNo)).setError(shippingAddressActivity.getString(R.string.enter_mobile));
                    ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtPhNo)).requestFocus();
                }
                // Every failing path falls through to here.
                isValid = false;
            }
            // Nothing is sent and no handler is attached unless validation passed.
            if (isValid) {
                String userId = shippingAddressActivity.userId;
                // The values sent are read from the fields again here rather than reused from the
                // validated copies above.
                String nameText = GeneratedOutlineSupport.D((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtName));
                String fatherNameText = GeneratedOutlineSupport.D((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txt_fatherName));
                String addressText = GeneratedOutlineSupport.D((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtAddress));
                String countryCodeValue = shippingAddressActivity.countryCode;
                String cityValue = shippingAddressActivity.cityId;
                String phoneNumber = GeneratedOutlineSupport.D((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtPhNo));
                String provinceValue = shippingAddressActivity.provinceId;
                String zipcodeText = GeneratedOutlineSupport.D((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtZipcode));
                int zipcodeFlag = shippingAddressActivity.zipcodeFlag;
                // When offline, the tap shows the internet_connection toast and sends nothing.
                if (AppUtils.helpers.isNetworkAvailable(shippingAddressActivity)) {
                    CartViewModel viewModel = shippingAddressActivity.getViewModel();
                    Intrinsics.f(userId, "user_id");
                    Intrinsics.f(nameText, "name");
                    Intrinsics.f(fatherNameText, "fathers_name");
                    Intrinsics.f(addressText, "address");
                    Intrinsics.f(countryCodeValue, "country_code");
                    Intrinsics.f(cityValue, "city");
                    Intrinsics.f(phoneNumber, "phone_number");
                    Intrinsics.f(provinceValue, "province");
                    Intrinsics.f(zipcodeText, "zipcode");
                    AddShippingAddressCoroutine work = new AddShippingAddressCoroutine(viewModel, userId, nameText, fatherNameText, addressText, countryCodeValue, cityValue, phoneNumber, provinceValue, zipcodeText, zipcodeFlag, null);
                    CartViewModelInvoker callback = new CartViewModelInvoker(viewModel);
                    Intrinsics.f(work, "work");
                    Intrinsics.f(callback, "callback");
                    s.a.y dispatcher = s.a.n0.a;
                    // The launched job is kept in viewModel.job, replacing any reference left by
                    // an earlier tap.
                    viewModel.job = m.v.a.a.M(m.v.a.a.a(s.a.b2.o_2.c), null, null, new IoThenMainCoroutine(callback, work, null), 3, null);
                    // A new ShippingSaveResponseHandler is handed to deleteShippingResult, with
                    // the activity as owner, on every tap that gets this far.
                    shippingAddressActivity.getViewModel().deleteShippingResult.e(shippingAddressActivity, new ShippingSaveResponseHandler(shippingAddressActivity));
                    return;
                }
                String internetMessage = shippingAddressActivity.getString(R.string.internet_connection);
                Intrinsics.e(internetMessage, "getString(R.string.internet_connection)");
                FileUtils.showToast(shippingAddressActivity, internetMessage);
                return;
            }
            return;
        }
        // Guest flow. dob is the text in txtDob or, when that is empty, today's date as dd-MM-yyyy
        // in the default locale.
        if (Intrinsics.a(((AppCompatTextView) shippingAddressActivity.findCachedViewById(R.id.txtDob)).getText().toString(), "")) {
            dob = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
            Intrinsics.e(dob, "SimpleDateFormat(\"dd-MM-\u2026Default()).format(Date())");
        } else {
            dob = ((AppCompatTextView) shippingAddressActivity.findCachedViewById(R.id.txtDob)).getText().toString();
        }
        String name = GeneratedOutlineSupport.D((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtName));
        String fatherName = GeneratedOutlineSupport.D((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txt_fatherName));
        // Email and zipcode are sent as typed. No check below covers them, although their old
        // errors are cleared.
        String emailAddress = GeneratedOutlineSupport.E((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtEmail));
        String address = GeneratedOutlineSupport.D((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtAddress));
        String mobile = GeneratedOutlineSupport.E((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtPhNo));
        String zipcode = GeneratedOutlineSupport.D((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtZipcode));
        String countryCode = shippingAddressActivity.countryCode;
        String cityId = shippingAddressActivity.cityId;
        String provinceCode = shippingAddressActivity.provinceId;
        Intrinsics.f(name, "name");
        Intrinsics.f(fatherName, "fatherName");
        Intrinsics.f(emailAddress, "emailAddress");
        Intrinsics.f(address, "address");
        Intrinsics.f(mobile, "mobile");
        Intrinsics.f(zipcode, "zipcode");
        Intrinsics.f(countryCode, "countryCode");
        Intrinsics.f(cityId, "cityId");
        Intrinsics.f(provinceCode, "provinceCode");
        ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtName)).setError(null);
        ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txt_fatherName)).setError(null);
        ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtEmail)).setError(null);
        ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtAddress)).setError(null);
        ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtPhNo)).setError(null);
        ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtZipcode)).setError(null);
        // As in the account flow, earlier errors are cleared above, so only the first failing
        // field ends with an error.
        boolean isValid;
        // Shows an error for the first invalid field; leaves isValid true only when all fields pass.
        validation:
        {
            // Same checks, order and 11-character mobile minimum as in the account flow.
            if (name.length() == 0) {
                GeneratedOutlineSupport.t0(shippingAddressActivity, R.string.enter_name, "getString(R.string.enter_name)");
                ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtName)).setError(shippingAddressActivity.getString(R.string.enter_name));
                ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtName)).requestFocus();
            } else if (fatherName.length() == 0) {
                GeneratedOutlineSupport.t0(shippingAddressActivity, R.string.father_name, "getString(R.string.father_name)");
                ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txt_fatherName)).setError(shippingAddressActivity.getString(R.string.father_name));
                ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txt_fatherName)).requestFocus();
            } else if (address.length() == 0) {
                GeneratedOutlineSupport.t0(shippingAddressActivity, R.string.enter_address, "getString(R.string.enter_address)");
                ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtAddress)).setError(shippingAddressActivity.getString(R.string.enter_address));
                ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtAddress)).requestFocus();
            } else if (mobile.length() != 0 && mobile.length() >= 11) {
                String message;
                String expression;
                if (Intrinsics.a(countryCode, "-1")) {
                    message = shippingAddressActivity.getString(R.string.enter_country_code);
                    expression = "getString(R.string.enter_country_code)";
                } else if (Intrinsics.a(cityId, "-1")) {
                    message = shippingAddressActivity.getString(R.string.enter_city_id);
                    expression = "getString(R.string.enter_city_id)";
                } else if (Intrinsics.a(provinceCode, "-1")) {
                    message = shippingAddressActivity.getString(R.string.enter_province_code);
                    expression = "getString(R.string.enter_province_code)";
                } else {
                    isValid = true;
                    break validation;
                }
                Intrinsics.e(message, expression);
                shippingAddressActivity.showMessage(message);
            } else {
                GeneratedOutlineSupport.t0(shippingAddressActivity, R.string.enter_mobile, "getString(R.string.enter_mobile)");
                ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtPhNo)).setError(shippingAddressActivity.getString(R.string.enter_mobile));
                ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtPhNo)).requestFocus();
            }
            isValid = false;
        }
        // Nothing is sent unless validation passed. dob has already been computed even when
        // validation fails.
        if (isValid) {
            String deviceId = shippingAddressActivity.deviceId;
            String platform = shippingAddressActivity.platform;
            // orderId is unboxed with intValue() below, which throws NullPointerException if it is
            // null.
            Integer orderId = shippingAddressActivity.orderId;
            String nameText = GeneratedOutlineSupport.D((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtName));
            String fatherNameText = GeneratedOutlineSupport.D((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txt_fatherName));
            String emailText = GeneratedOutlineSupport.E((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtEmail));
            String addressText = GeneratedOutlineSupport.D((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtAddress));
            String countryCodeValue = shippingAddressActivity.countryCode;
            String cityValue = shippingAddressActivity.cityId;
            String phoneNumber = GeneratedOutlineSupport.D((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtPhNo));
            String provinceValue = shippingAddressActivity.provinceId;
            String zipcodeText = GeneratedOutlineSupport.D((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtZipcode));
            if (AppUtils.helpers.isNetworkAvailable(shippingAddressActivity)) {
                // With no defaultAddress the guest address is added; with one it is edited. Both
                // requests take identical arguments.
                if (shippingAddressActivity.defaultAddress == null) {
                    CartViewModel viewModel = shippingAddressActivity.getViewModel();
                    Intrinsics.c(deviceId);
                    Intrinsics.c(platform);
                    Intrinsics.c(orderId);
                    int intValue = orderId.intValue();
                    Intrinsics.f(deviceId, "device_id");
                    Intrinsics.f(platform, "device_type");
                    Intrinsics.f(nameText, "name");
                    Intrinsics.f(fatherNameText, "fathers_name");
                    Intrinsics.f(emailText, "email");
                    Intrinsics.f(addressText, "address");
                    Intrinsics.f(countryCodeValue, "country_code");
                    Intrinsics.f(cityValue, "city");
                    Intrinsics.f(phoneNumber, "phone_number");
                    Intrinsics.f(provinceValue, "province");
                    Intrinsics.f(zipcodeText, "zipcode");
                    Intrinsics.f(dob, "dob");
                    GuestAddAddressViewModelSuspend work = new GuestAddAddressViewModelSuspend(viewModel, deviceId, platform, intValue, nameText, fatherNameText, emailText, addressText, countryCodeValue, cityValue, phoneNumber, provinceValue, zipcodeText, dob, null);
                    CartResultObserverA callback = new CartResultObserverA(viewModel);
                    Intrinsics.f(work, "work");
                    Intrinsics.f(callback, "callback");
                    s.a.y dispatcher = s.a.n0.a;
                    // As in the account flow, this job reference replaces any earlier one.
                    viewModel.job = m.v.a.a.M(m.v.a.a.a(s.a.b2.o_2.c), null, null, new IoThenMainCoroutine(callback, work, null), 3, null);
                } else {
                    CartViewModel viewModel = shippingAddressActivity.getViewModel();
                    Intrinsics.c(deviceId);
                    Intrinsics.c(platform);
                    Intrinsics.c(orderId);
                    int intValue = orderId.intValue();
                    Intrinsics.f(deviceId, "device_id");
                    Intrinsics.f(platform, "device_type");
                    Intrinsics.f(nameText, "name");
                    Intrinsics.f(fatherNameText, "fathers_name");
                    Intrinsics.f(emailText, "email");
                    Intrinsics.f(addressText, "address");
                    Intrinsics.f(countryCodeValue, "country_code");
                    Intrinsics.f(cityValue, "city");
                    Intrinsics.f(phoneNumber, "phone_number");
                    Intrinsics.f(provinceValue, "province");
                    Intrinsics.f(zipcodeText, "zipcode");
                    Intrinsics.f(dob, "dob");
                    GuestEditAddressViewModelCoroutine work = new GuestEditAddressViewModelCoroutine(viewModel, deviceId, platform, intValue, nameText, fatherNameText, emailText, addressText, countryCodeValue, cityValue, phoneNumber, provinceValue, zipcodeText, dob, null);
                    CartResultObserverB callback = new CartResultObserverB(viewModel);
                    Intrinsics.f(work, "work");
                    Intrinsics.f(callback, "callback");
                    s.a.y dispatcher = s.a.n0.a;
                    viewModel.job = m.v.a.a.M(m.v.a.a.a(s.a.b2.o_2.c), null, null, new IoThenMainCoroutine(callback, work, null), 3, null);
                }
                // Whichever request ran, ShippingAddressUpdateCallback is handed to
                // deleteShippingResult, carrying the city and province captured at this tap.
                shippingAddressActivity.getViewModel().deleteShippingResult.e(shippingAddressActivity, new ShippingAddressUpdateCallback(shippingAddressActivity, cityValue, provinceValue));
                return;
            }
            // When offline, only a toast appears; no request is sent and no callback is attached.
            String internetMessage = shippingAddressActivity.getString(R.string.internet_connection);
            Intrinsics.e(internetMessage, "getString(R.string.internet_connection)");
            FileUtils.showToast(shippingAddressActivity, internetMessage);
        }
    }
}
