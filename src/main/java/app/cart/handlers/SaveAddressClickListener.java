/*
 * Handles the save tap on the shipping address form and picks one of two flows. The logged-in flow
 * runs when isLoggedIn is "true" and orderId is 0; it validates the form and launches
 * AddShippingAddressCoroutine with the user id. Every other case takes the guest flow, which
 * validates the same way and then launches either an add or an edit request depending on the
 * activity's defaultAddress. Each request goes through IoThenMainCoroutine with its job stored on
 * the view model, after which the activity observes deleteShippingResult for the response. Without
 * a network connection a toast is shown and nothing is sent.
 */
package app.cart.handlers;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;
import com.shop.ini.R;
import com.shop.ini.brandlist.cart.ShippingAddressActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.util.AppUtils;
import app.util.FileUtils;
import app.util.IoThenMainCoroutine;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import app.util.NextResult;

/**
 * Holds the activity whose form views, state fields and view model each click reads and writes.
 */
public final class SaveAddressClickListener implements View.OnClickListener {
    public final ShippingAddressActivity activity;

    /**
     * Subscribes the observer to deleteShippingResult through NextResult.observe, with the
     * activity as lifecycle owner; both flows call this after launching their request, each with
     * its own observer.
     */
    private void observeSaveResult(ShippingAddressActivity owner, Observer observer) {
        NextResult.observe(owner.getViewModel().deleteShippingResult, owner, observer);
    }

    public SaveAddressClickListener(ShippingAddressActivity shippingAddressActivity) {
        this.activity = shippingAddressActivity;
    }

    @Override
    public final void onClick(View view) {
        // Used only in the logged-in flow, to decide zipcodeFlag.
        boolean hasZipcode;
        String dob;
        ShippingAddressActivity shippingAddressActivity = this.activity;
        KProperty<Object>[] propertyRefs = ShippingAddressActivity.propertyRefs;
        Intrinsics.checkNotNullParameter(shippingAddressActivity, "this$0");
        // StringsKt.equals with false compares case-sensitively, so "True" or a null isLoggedIn
        // picks the guest flow; because && short-circuits, orderId is unboxed only when isLoggedIn
        // is "true". A logged-in user with a non-zero orderId also takes the guest flow.
        if (StringsKt.equals(shippingAddressActivity.isLoggedIn, "true", false) && shippingAddressActivity.orderId == 0) {
            String zipcodeInput = String.valueOf(((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtZipcode)).getEditText().getText());
            if (zipcodeInput == null || zipcodeInput.length() == 0) {
                hasZipcode = false;
            } else {
                hasZipcode = true;
            }
            // zipcodeFlag records whether a zipcode was typed and is stored on the activity for
            // the request below; e.g. "12345" gives 1 and an empty field gives 0.
            if (hasZipcode) {
                shippingAddressActivity.zipcodeFlag = 1;
            } else {
                shippingAddressActivity.zipcodeFlag = 0;
            }
            String name = String.valueOf(((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtName)).getEditText().getText());
            String fatherName = String.valueOf(((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txt_fatherName)).getEditText().getText());
            String address = String.valueOf(((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtAddress)).getEditText().getText());
            String mobile = String.valueOf(((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtPhNo)).getEditText().getText());
            String countryCode = shippingAddressActivity.countryCode;
            String cityId = shippingAddressActivity.cityId;
            String provinceCode = shippingAddressActivity.provinceId;
            // Each check throws NullPointerException naming the value when it is null; the three
            // values taken from activity fields are the ones that can be null here.
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(fatherName, "fatherName");
            Intrinsics.checkNotNullParameter(address, "address");
            Intrinsics.checkNotNullParameter(mobile, "mobile");
            Intrinsics.checkNotNullParameter(countryCode, "countryCode");
            Intrinsics.checkNotNullParameter(cityId, "cityId");
            Intrinsics.checkNotNullParameter(provinceCode, "provinceCode");
            ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtName)).setError(null);
            ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txt_fatherName)).setError(null);
            ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtAddress)).setError(null);
            ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtPhNo)).setError(null);
            boolean isValid;
            // Shows an error for the first invalid field; leaves isValid true only when all fields pass.
            validation:
            {
                // Fields are checked in the order name, father name, address, mobile, then
                // country, city and province, and the first failure stops the checks. Lengths are
                // taken without trimming, so a name of three spaces passes.
                if (name.length() == 0) {
                    shippingAddressActivity.showMessage(shippingAddressActivity.getString(R.string.enter_name));
                    ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtName)).setError(shippingAddressActivity.getString(R.string.enter_name));
                    ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtName)).requestFocus();
                } else if (fatherName.length() == 0) {
                    shippingAddressActivity.showMessage(shippingAddressActivity.getString(R.string.father_name));
                    ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txt_fatherName)).setError(shippingAddressActivity.getString(R.string.father_name));
                    ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txt_fatherName)).requestFocus();
                } else if (address.length() == 0) {
                    shippingAddressActivity.showMessage(shippingAddressActivity.getString(R.string.enter_address));
                    ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtAddress)).setError(shippingAddressActivity.getString(R.string.enter_address));
                    ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtAddress)).requestFocus();
                } else if (mobile.length() != 0 && mobile.length() >= 11) {
                    String message;
                    String expression;
                    // A value of "-1" counts as not chosen; these three cases show only a message,
                    // without a field error or focus.
                    if (Intrinsics.areEqual(countryCode, "-1")) {
                        message = shippingAddressActivity.getString(R.string.enter_country_code);
                        expression = "getString(R.string.enter_country_code)";
                    } else if (Intrinsics.areEqual(cityId, "-1")) {
                        message = shippingAddressActivity.getString(R.string.enter_city_id);
                        expression = "getString(R.string.enter_city_id)";
                    } else if (Intrinsics.areEqual(provinceCode, "-1")) {
                        message = shippingAddressActivity.getString(R.string.enter_province_code);
                        expression = "getString(R.string.enter_province_code)";
                    } else {
                        // The labelled break skips the isValid = false below, making this the only
                        // path that leaves the form valid.
                        isValid = true;
                        break validation;
                    }
                    // Throws NullPointerException if getString returned null for the chosen
                    // message.
                    Intrinsics.checkNotNullExpressionValue(message, expression);
                    shippingAddressActivity.showMessage(message);
                } else {
                    shippingAddressActivity.showMessage(shippingAddressActivity.getString(R.string.enter_mobile));
                    ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtPhNo)).setError(shippingAddressActivity.getString(R.string.enter_mobile));
                    ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtPhNo)).requestFocus();
                }
                // Reached after every failing branch, so an invalid form ends with isValid false
                // and no request.
                isValid = false;
            }
            if (isValid) {
                // The request values are read again from the views and activity fields rather than
                // reused from the checks above; userId is sent only in this flow, while the guest
                // flow sends deviceId, platform and orderId instead.
                String userId = shippingAddressActivity.userId;
                String nameText = String.valueOf(((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtName)).getEditText().getText());
                String fatherNameText = String.valueOf(((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txt_fatherName)).getEditText().getText());
                String addressText = String.valueOf(((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtAddress)).getEditText().getText());
                String countryCodeValue = shippingAddressActivity.countryCode;
                String cityValue = shippingAddressActivity.cityId;
                String phoneNumber = String.valueOf(((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtPhNo)).getEditText().getText());
                String provinceValue = shippingAddressActivity.provinceId;
                String zipcodeText = String.valueOf(((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtZipcode)).getEditText().getText());
                // Read back from the activity, where the step above has just set it for this
                // click.
                int zipcodeFlag = shippingAddressActivity.zipcodeFlag;
                // Without a network, a toast with internet_connection is shown and no request is
                // made; the form stays as it is.
                if (AppUtils.helpers.isNetworkAvailable(shippingAddressActivity)) {
                    CartViewModel viewModel = shippingAddressActivity.getViewModel();
                    // These checks throw NullPointerException on a null value; userId is the only
                    // one here that is not a fresh text read.
                    Intrinsics.checkNotNullParameter(userId, "user_id");
                    Intrinsics.checkNotNullParameter(nameText, "name");
                    Intrinsics.checkNotNullParameter(fatherNameText, "fathers_name");
                    Intrinsics.checkNotNullParameter(addressText, "address");
                    Intrinsics.checkNotNullParameter(countryCodeValue, "country_code");
                    Intrinsics.checkNotNullParameter(cityValue, "city");
                    Intrinsics.checkNotNullParameter(phoneNumber, "phone_number");
                    Intrinsics.checkNotNullParameter(provinceValue, "province");
                    Intrinsics.checkNotNullParameter(zipcodeText, "zipcode");
                    // Builds the request as a work object holding the view model and every form
                    // value, paired with CartViewModelInvoker as its callback; IoThenMainCoroutine
                    // receives both.
                    AddShippingAddressCoroutine work = new AddShippingAddressCoroutine(viewModel, userId, nameText, fatherNameText, addressText, countryCodeValue, cityValue, phoneNumber, provinceValue, zipcodeText, zipcodeFlag, null);
                    CartViewModelInvoker callback = new CartViewModelInvoker(viewModel);
                    Intrinsics.checkNotNullParameter(work, "work");
                    Intrinsics.checkNotNullParameter(callback, "callback");
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
                    // The coroutine runs in a new CoroutineScope on Dispatchers.Main rather than
                    // in the view model's or activity's scope, and its Job overwrites
                    // viewModel.job, so a second tap launches another request and only the newest
                    // job stays referenced.
                    viewModel.job = app.util.CoroutineUtils.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), null, null, new IoThenMainCoroutine(callback, work, null), 3, null);
                    // ShippingSaveResponseHandler receives the response once it is set on
                    // deleteShippingResult; it is registered after the launch on each valid tap.
                    observeSaveResult(shippingAddressActivity, new ShippingSaveResponseHandler(shippingAddressActivity));
                    return;
                }
                String internetMessage = shippingAddressActivity.getString(R.string.internet_connection);
                Intrinsics.checkNotNullExpressionValue(internetMessage, "getString(R.string.internet_connection)");
                FileUtils.showToast(shippingAddressActivity, internetMessage);
                return;
            }
            // Returning keeps a logged-in save from also running the guest flow below, whether or
            // not its form was valid.
            return;
        }
        // Guest flow. dob is the text in txtDob or, when that is empty, today's date as dd-MM-yyyy
        // in English digits.
        if (Intrinsics.areEqual(((AppCompatTextView) shippingAddressActivity.findCachedViewById(R.id.txtDob)).getText().toString(), "")) {
            // The pattern gives a two-digit day and month and a four-digit year, joined by
            // hyphens.
            dob = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date());
            Intrinsics.checkNotNullExpressionValue(dob, "SimpleDateFormat(\"dd-MM-\u2026Default()).format(Date())");
        } else {
            dob = ((AppCompatTextView) shippingAddressActivity.findCachedViewById(R.id.txtDob)).getText().toString();
        }
        String name = String.valueOf(((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtName)).getEditText().getText());
        String fatherName = String.valueOf(((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txt_fatherName)).getEditText().getText());
        String emailAddress = String.valueOf(((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtEmail)).getEditText().getText());
        String address = String.valueOf(((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtAddress)).getEditText().getText());
        String mobile = String.valueOf(((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtPhNo)).getEditText().getText());
        String zipcode = String.valueOf(((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtZipcode)).getEditText().getText());
        String countryCode = shippingAddressActivity.countryCode;
        String cityId = shippingAddressActivity.cityId;
        String provinceCode = shippingAddressActivity.provinceId;
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(fatherName, "fatherName");
        Intrinsics.checkNotNullParameter(emailAddress, "emailAddress");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(zipcode, "zipcode");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        Intrinsics.checkNotNullParameter(cityId, "cityId");
        Intrinsics.checkNotNullParameter(provinceCode, "provinceCode");
        ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtName)).setError(null);
        ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txt_fatherName)).setError(null);
        ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtEmail)).setError(null);
        ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtAddress)).setError(null);
        ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtPhNo)).setError(null);
        ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtZipcode)).setError(null);
        boolean isValid;
        // Shows an error for the first invalid field; leaves isValid true only when all fields pass.
        validation:
        {
            // Same order and rules as the logged-in checks above, including the 11-character
            // mobile minimum and the "-1" selection test.
            if (name.length() == 0) {
                shippingAddressActivity.showMessage(shippingAddressActivity.getString(R.string.enter_name));
                ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtName)).setError(shippingAddressActivity.getString(R.string.enter_name));
                ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtName)).requestFocus();
            } else if (fatherName.length() == 0) {
                shippingAddressActivity.showMessage(shippingAddressActivity.getString(R.string.father_name));
                ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txt_fatherName)).setError(shippingAddressActivity.getString(R.string.father_name));
                ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txt_fatherName)).requestFocus();
            } else if (address.length() == 0) {
                shippingAddressActivity.showMessage(shippingAddressActivity.getString(R.string.enter_address));
                ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtAddress)).setError(shippingAddressActivity.getString(R.string.enter_address));
                ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtAddress)).requestFocus();
            } else if (mobile.length() != 0 && mobile.length() >= 11) {
                String message;
                String expression;
                if (Intrinsics.areEqual(countryCode, "-1")) {
                    message = shippingAddressActivity.getString(R.string.enter_country_code);
                    expression = "getString(R.string.enter_country_code)";
                } else if (Intrinsics.areEqual(cityId, "-1")) {
                    message = shippingAddressActivity.getString(R.string.enter_city_id);
                    expression = "getString(R.string.enter_city_id)";
                } else if (Intrinsics.areEqual(provinceCode, "-1")) {
                    message = shippingAddressActivity.getString(R.string.enter_province_code);
                    expression = "getString(R.string.enter_province_code)";
                } else {
                    // Only path that marks the guest form valid; every other branch falls through
                    // to isValid = false.
                    isValid = true;
                    break validation;
                }
                Intrinsics.checkNotNullExpressionValue(message, expression);
                shippingAddressActivity.showMessage(message);
            } else {
                shippingAddressActivity.showMessage(shippingAddressActivity.getString(R.string.enter_mobile));
                ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtPhNo)).setError(shippingAddressActivity.getString(R.string.enter_mobile));
                ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtPhNo)).requestFocus();
            }
            // Every failing guest branch ends here, so no request is built and no network toast is
            // shown, its message having already been shown above.
            isValid = false;
        }
        // On a valid form the values are read again from the views, together with deviceId,
        // platform and orderId from the activity.
        if (isValid) {
            String deviceId = shippingAddressActivity.deviceId;
            String platform = shippingAddressActivity.platform;
            // orderId is a boxed Integer here, so it can be null until the checkNotNull below.
            Integer orderId = shippingAddressActivity.orderId;
            String nameText = String.valueOf(((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtName)).getEditText().getText());
            String fatherNameText = String.valueOf(((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txt_fatherName)).getEditText().getText());
            String emailText = String.valueOf(((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtEmail)).getEditText().getText());
            String addressText = String.valueOf(((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtAddress)).getEditText().getText());
            String countryCodeValue = shippingAddressActivity.countryCode;
            String cityValue = shippingAddressActivity.cityId;
            String phoneNumber = String.valueOf(((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtPhNo)).getEditText().getText());
            String provinceValue = shippingAddressActivity.provinceId;
            String zipcodeText = String.valueOf(((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtZipcode)).getEditText().getText());
            // Without a network, control falls to the internet_connection toast at the end and
            // nothing is sent.
            if (AppUtils.helpers.isNetworkAvailable(shippingAddressActivity)) {
                // A null defaultAddress picks the add request; a non-null one picks the edit
                // request with the same arguments.
                if (shippingAddressActivity.defaultAddress == null) {
                    CartViewModel viewModel = shippingAddressActivity.getViewModel();
                    // deviceId, platform and orderId must be non-null; each check throws
                    // NullPointerException otherwise, before anything is launched.
                    Intrinsics.checkNotNull(deviceId);
                    Intrinsics.checkNotNull(platform);
                    Intrinsics.checkNotNull(orderId);
                    // orderId is passed to the request unboxed as an int.
                    int intValue = orderId.intValue();
                    Intrinsics.checkNotNullParameter(deviceId, "device_id");
                    Intrinsics.checkNotNullParameter(platform, "device_type");
                    Intrinsics.checkNotNullParameter(nameText, "name");
                    Intrinsics.checkNotNullParameter(fatherNameText, "fathers_name");
                    Intrinsics.checkNotNullParameter(emailText, "email");
                    Intrinsics.checkNotNullParameter(addressText, "address");
                    Intrinsics.checkNotNullParameter(countryCodeValue, "country_code");
                    Intrinsics.checkNotNullParameter(cityValue, "city");
                    Intrinsics.checkNotNullParameter(phoneNumber, "phone_number");
                    Intrinsics.checkNotNullParameter(provinceValue, "province");
                    Intrinsics.checkNotNullParameter(zipcodeText, "zipcode");
                    Intrinsics.checkNotNullParameter(dob, "dob");
                    // Add request: GuestAddAddressViewModelSuspend carries every guest value
                    // including email and dob, with GuestAddAddressResultObserver as its callback.
                    GuestAddAddressViewModelSuspend work = new GuestAddAddressViewModelSuspend(viewModel, deviceId, platform, intValue, nameText, fatherNameText, emailText, addressText, countryCodeValue, cityValue, phoneNumber, provinceValue, zipcodeText, dob, null);
                    GuestAddAddressResultObserver callback = new GuestAddAddressResultObserver(viewModel);
                    Intrinsics.checkNotNullParameter(work, "work");
                    Intrinsics.checkNotNullParameter(callback, "callback");
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
                    // Launched the same way as the logged-in request, again replacing
                    // viewModel.job.
                    viewModel.job = app.util.CoroutineUtils.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), null, null, new IoThenMainCoroutine(callback, work, null), 3, null);
                } else {
                    CartViewModel viewModel = shippingAddressActivity.getViewModel();
                    Intrinsics.checkNotNull(deviceId);
                    Intrinsics.checkNotNull(platform);
                    Intrinsics.checkNotNull(orderId);
                    int intValue = orderId.intValue();
                    Intrinsics.checkNotNullParameter(deviceId, "device_id");
                    Intrinsics.checkNotNullParameter(platform, "device_type");
                    Intrinsics.checkNotNullParameter(nameText, "name");
                    Intrinsics.checkNotNullParameter(fatherNameText, "fathers_name");
                    Intrinsics.checkNotNullParameter(emailText, "email");
                    Intrinsics.checkNotNullParameter(addressText, "address");
                    Intrinsics.checkNotNullParameter(countryCodeValue, "country_code");
                    Intrinsics.checkNotNullParameter(cityValue, "city");
                    Intrinsics.checkNotNullParameter(phoneNumber, "phone_number");
                    Intrinsics.checkNotNullParameter(provinceValue, "province");
                    Intrinsics.checkNotNullParameter(zipcodeText, "zipcode");
                    Intrinsics.checkNotNullParameter(dob, "dob");
                    // Edit request: the same arguments in the same order, with
                    // GuestEditAddressResultObserver as its callback.
                    GuestEditAddressViewModelCoroutine work = new GuestEditAddressViewModelCoroutine(viewModel, deviceId, platform, intValue, nameText, fatherNameText, emailText, addressText, countryCodeValue, cityValue, phoneNumber, provinceValue, zipcodeText, dob, null);
                    GuestEditAddressResultObserver callback = new GuestEditAddressResultObserver(viewModel);
                    Intrinsics.checkNotNullParameter(work, "work");
                    Intrinsics.checkNotNullParameter(callback, "callback");
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
                    viewModel.job = app.util.CoroutineUtils.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), null, null, new IoThenMainCoroutine(callback, work, null), 3, null);
                }
                // Both guest requests share one observer, ShippingAddressUpdateCallback, which is
                // given the city and province values that were sent.
                observeSaveResult(shippingAddressActivity, new ShippingAddressUpdateCallback(shippingAddressActivity, cityValue, provinceValue));
                return;
            }
            // Reached only for a valid guest form when there is no network.
            String internetMessage = shippingAddressActivity.getString(R.string.internet_connection);
            Intrinsics.checkNotNullExpressionValue(internetMessage, "getString(R.string.internet_connection)");
            FileUtils.showToast(shippingAddressActivity, internetMessage);
        }
    }
}
