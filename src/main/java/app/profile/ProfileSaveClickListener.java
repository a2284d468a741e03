/*
 * Save handler for the profile form. It reads the form fields and the activity's selection values,
 * clears old field errors, validates in a fixed order and, when every check passes, hands twelve
 * values to activity.updateProfile. activity.selectedMonth chooses between two paths: when it is 0
 * the password is also cleared, required and sent; otherwise the password is neither checked nor
 * sent, and an empty string takes its place. The date of birth is read from the profDob label
 * before either path runs.
 */
package app.profile;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.shop.ini.R;
import com.shop.ini.myProfile.ProfileAddressActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import generated.outline.ViewUtils;

public final class ProfileSaveClickListener implements View.OnClickListener {
    /**
     * The activity owns every view, selection field and the updateProfile call this handler uses.
     */
    public final ProfileAddressActivity activity;

    public ProfileSaveClickListener(ProfileAddressActivity profileAddressActivity) {
        this.activity = profileAddressActivity;
    }

    /**
     * Each tap rebuilds all values from the views, so nothing carries over between taps except the
     * activity's own fields.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String password;
        String gender;
        ProfileAddressActivity activity = this.activity;
        KProperty<Object>[] properties = ProfileAddressActivity.propertyRefs;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // An empty date-of-birth label falls back to today's date as dd-MM-yyyy in English
        // digits, so a date is always sent.
        String dob = Intrinsics.areEqual(((AppCompatTextView) activity.getCachedView(R.id.profDob)).getText().toString(), "") ? new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date()) : ((AppCompatTextView) activity.getCachedView(R.id.profDob)).getText().toString();
        // Email is only trimmed and never validated; an empty email is passed to updateProfile in
        // both paths.
        String email = ViewUtils.getTrimmedText((TextInputLayout) activity.getCachedView(R.id.txtEmail));
        // Stays false unless every check in the chosen path passes, in which case the final else
        // sets it.
        boolean isValid = false;
        // Only the value 0 takes the password-checking path; any other value takes the second path
        // below.
        if (activity.selectedMonth == 0) {
            EditText nameEdit = ((TextInputLayout) activity.getCachedView(R.id.txtName)).getEditText();
            // When a layout has no EditText, String.valueOf(null) gives the four-character text
            // null, which passes the emptiness check; name, father's name and address are not
            // trimmed, so a value of only spaces also passes.
            String name = String.valueOf(nameEdit != null ? nameEdit.getText() : null);
            EditText fatherNameEdit = ((TextInputLayout) activity.getCachedView(R.id.txt_fatherName)).getEditText();
            String fatherName = String.valueOf(fatherNameEdit != null ? fatherNameEdit.getText() : null);
            EditText addressEdit = ((TextInputLayout) activity.getCachedView(R.id.txtAddress)).getEditText();
            String address = String.valueOf(addressEdit != null ? addressEdit.getText() : null);
            EditText mobileEdit = ((TextInputLayout) activity.getCachedView(R.id.txtPhNo)).getEditText();
            // Mobile is trimmed before its length check, so surrounding spaces do not count toward
            // the 11-character minimum.
            String mobile = StringsKt.trim(String.valueOf(mobileEdit != null ? mobileEdit.getText() : null)).toString();
            // The three selection values come from monthValue, dayValue and yearValue, and each is
            // compared with -1 further down.
            String countryCode = activity.monthValue;
            String cityId = activity.dayValue;
            String provinceCode = activity.yearValue;
            String selectedGender = activity.gender;
            EditText passwordEdit = ((TextInputLayout) activity.getCachedView(R.id.txt_input_password)).getEditText();
            // Unlike the other fields, a missing password EditText throws here instead of becoming
            // the text null.
            Intrinsics.checkNotNull(passwordEdit);
            String enteredPassword = passwordEdit.getText().toString();
            // These checks can only fail for the activity fields and email; the String.valueOf and
            // trim results are never null.
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(fatherName, "fatherName");
            Intrinsics.checkNotNullParameter(address, "address");
            Intrinsics.checkNotNullParameter(mobile, "mobile");
            Intrinsics.checkNotNullParameter(countryCode, "countryCode");
            Intrinsics.checkNotNullParameter(cityId, "cityId");
            Intrinsics.checkNotNullParameter(provinceCode, "provinceCode");
            Intrinsics.checkNotNullParameter(selectedGender, "gender");
            Intrinsics.checkNotNullParameter(enteredPassword, "password");
            Intrinsics.checkNotNullParameter(email, "email");
            ((TextInputEditText) activity.getCachedView(R.id.profName)).setError(null);
            ((TextInputLayout) activity.getCachedView(R.id.txt_fatherName)).setError(null);
            ((TextInputLayout) activity.getCachedView(R.id.txtEmail)).setError(null);
            ((TextInputLayout) activity.getCachedView(R.id.txtAddress)).setError(null);
            ((TextInputLayout) activity.getCachedView(R.id.txtPhNo)).setError(null);
            ((TextInputLayout) activity.getCachedView(R.id.txt_input_password)).setError(null);
            // The six field errors were cleared just above, so a previous attempt leaves none
            // behind. Checks run in the order shown and stop at the first failure. At most one
            // field gets an error and focus per tap.
            if (name.length() == 0) {
                // First check: an empty name shows a toast, sets the error on the profName view
                // and moves focus there, although the text was read from the txtName layout.
                String message = activity.getString(R.string.enter_name);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.enter_name)");
                activity.showToast(message);
                ((TextInputEditText) activity.getCachedView(R.id.profName)).setError(activity.getString(R.string.enter_name));
                ((TextInputEditText) activity.getCachedView(R.id.profName)).requestFocus();
            } else {
                // Father's name is checked only after the name passes; like the name, it is not
                // trimmed.
                if (fatherName.length() == 0) {
                    String message = activity.getString(R.string.father_name);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.father_name)");
                    activity.showToast(message);
                    ((TextInputLayout) activity.getCachedView(R.id.txt_fatherName)).setError(activity.getString(R.string.father_name));
                    ((TextInputLayout) activity.getCachedView(R.id.txt_fatherName)).requestFocus();
                } else if (address.length() == 0) {
                    // Address is checked next, untrimmed, with the same toast, error and focus
                    // handling.
                    String message = activity.getString(R.string.enter_address);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.enter_address)");
                    activity.showToast(message);
                    ((TextInputLayout) activity.getCachedView(R.id.txtAddress)).setError(activity.getString(R.string.enter_address));
                    ((TextInputLayout) activity.getCachedView(R.id.txtAddress)).requestFocus();
                } else if (mobile.length() == 0 || mobile.length() < 11) {
                    // Any mobile shorter than 11 characters fails, empty included: a trimmed
                    // 10-character number is rejected and an 11-character one passes.
                    String message = activity.getString(R.string.enter_mobile);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.enter_mobile)");
                    activity.showToast(message);
                    ((TextInputLayout) activity.getCachedView(R.id.txtPhNo)).setError(activity.getString(R.string.enter_mobile));
                    ((TextInputLayout) activity.getCachedView(R.id.txtPhNo)).requestFocus();
                } else if (StringsKt.trim((CharSequence) enteredPassword).toString().length() == 0) {
                    // The password is trimmed only for this check, so a password of spaces counts
                    // as empty; the toast and the field error use the same password string.
                    String message = activity.getResources().getString(R.string.password);
                    Intrinsics.checkNotNullExpressionValue(message, "this.resources.getString(R.string.password)");
                    activity.showToast(message);
                    ((TextInputLayout) activity.getCachedView(R.id.txt_input_password)).setError(activity.getString(R.string.password));
                    ((TextInputLayout) activity.getCachedView(R.id.txt_input_password)).requestFocus();
                } else if (selectedGender.length() == 0) {
                    // From here on, failures only show a toast: the gender check and the three
                    // selection checks set no field error and move no focus.
                    String message = activity.getResources().getString(R.string.select_gender);
                    Intrinsics.checkNotNullExpressionValue(message, "this.resources.getString(R.string.select_gender)");
                    activity.showToast(message);
                } else if (Intrinsics.areEqual(countryCode, "-1")) {
                    // A value of exactly -1 stops the save; any other string, empty included,
                    // passes.
                    String message = activity.getString(R.string.enter_country_code);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.enter_country_code)");
                    activity.showToast(message);
                } else if (Intrinsics.areEqual(cityId, "-1")) {
                    String message = activity.getString(R.string.enter_city_id);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.enter_city_id)");
                    activity.showToast(message);
                } else if (Intrinsics.areEqual(provinceCode, "-1")) {
                    String message = activity.getString(R.string.enter_province_code);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.enter_province_code)");
                    activity.showToast(message);
                } else {
                    // Reached only when all nine checks of this path pass.
                    isValid = true;
                }
            }
            if (isValid) {
                String userId = activity.userId;
                // The values sent are read again through ViewUtils rather than reusing the checked
                // strings, so what is sent depends on those helpers.
                String nameText = ViewUtils.getText((TextInputLayout) activity.getCachedView(R.id.txtName));
                String fatherNameText = ViewUtils.getText((TextInputLayout) activity.getCachedView(R.id.txt_fatherName));
                String addressText = ViewUtils.getText((TextInputLayout) activity.getCachedView(R.id.txtAddress));
                String countryCodeValue = activity.monthValue;
                String cityIdValue = activity.dayValue;
                String mobileText = ViewUtils.getText((TextInputLayout) activity.getCachedView(R.id.txtPhNo));
                String provinceCodeValue = activity.yearValue;
                // Password and email go through getTrimmedText, while name, father's name, address
                // and mobile go through getText.
                String passwordText = ViewUtils.getTrimmedText((TextInputLayout) activity.getCachedView(R.id.txt_input_password));
                String emailText = ViewUtils.getTrimmedText((TextInputLayout) activity.getCachedView(R.id.txtEmail));
                gender = activity.gender;
                // Argument order is user id, name, father's name, address, monthValue, dayValue,
                // mobile, yearValue, password, email, gender and date of birth, and must match
                // updateProfile's parameter list.
                activity.updateProfile(userId, nameText, fatherNameText, addressText, countryCodeValue, cityIdValue, mobileText, provinceCodeValue, passwordText, emailText, gender, dob);
                return;
            }
            // A failed check ends the tap here without calling updateProfile.
            return;
        }
        // Second path, for any selectedMonth other than 0: the same reads without the password
        // field.
        EditText nameEdit = ((TextInputLayout) activity.getCachedView(R.id.txtName)).getEditText();
        String name = String.valueOf(nameEdit != null ? nameEdit.getText() : null);
        EditText fatherNameEdit = ((TextInputLayout) activity.getCachedView(R.id.txt_fatherName)).getEditText();
        String fatherName = String.valueOf(fatherNameEdit != null ? fatherNameEdit.getText() : null);
        EditText addressEdit = ((TextInputLayout) activity.getCachedView(R.id.txtAddress)).getEditText();
        String address = String.valueOf(addressEdit != null ? addressEdit.getText() : null);
        EditText mobileEdit = ((TextInputLayout) activity.getCachedView(R.id.txtPhNo)).getEditText();
        String mobile = StringsKt.trim(String.valueOf(mobileEdit != null ? mobileEdit.getText() : null)).toString();
        String countryCode = activity.monthValue;
        String cityId = activity.dayValue;
        String provinceCode = activity.yearValue;
        String selectedGender = activity.gender;
        // There is no password null check here, because this path never reads the password.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(fatherName, "fatherName");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        Intrinsics.checkNotNullParameter(cityId, "cityId");
        Intrinsics.checkNotNullParameter(provinceCode, "provinceCode");
        Intrinsics.checkNotNullParameter(selectedGender, "gender");
        Intrinsics.checkNotNullParameter(email, "email");
        ((TextInputEditText) activity.getCachedView(R.id.profName)).setError(null);
        ((TextInputLayout) activity.getCachedView(R.id.txt_fatherName)).setError(null);
        ((TextInputLayout) activity.getCachedView(R.id.txtEmail)).setError(null);
        ((TextInputLayout) activity.getCachedView(R.id.txtAddress)).setError(null);
        ((TextInputLayout) activity.getCachedView(R.id.txtPhNo)).setError(null);
        // Same order as the first path minus the password step; only five errors were reset above,
        // so the password field keeps any old error.
        if (name.length() == 0) {
            String message = activity.getString(R.string.enter_name);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.enter_name)");
            activity.showToast(message);
            ((TextInputEditText) activity.getCachedView(R.id.profName)).setError(activity.getString(R.string.enter_name));
            ((TextInputEditText) activity.getCachedView(R.id.profName)).requestFocus();
        } else {
            if (fatherName.length() == 0) {
                String message = activity.getString(R.string.father_name);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.father_name)");
                activity.showToast(message);
                ((TextInputLayout) activity.getCachedView(R.id.txt_fatherName)).setError(activity.getString(R.string.father_name));
                ((TextInputLayout) activity.getCachedView(R.id.txt_fatherName)).requestFocus();
            } else if (address.length() == 0) {
                String message = activity.getString(R.string.enter_address);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.enter_address)");
                activity.showToast(message);
                ((TextInputLayout) activity.getCachedView(R.id.txtAddress)).setError(activity.getString(R.string.enter_address));
                ((TextInputLayout) activity.getCachedView(R.id.txtAddress)).requestFocus();
            } else if (mobile.length() == 0 || mobile.length() < 11) {
                // Same 11-character minimum as in the first path.
                String message = activity.getString(R.string.enter_mobile);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.enter_mobile)");
                activity.showToast(message);
                ((TextInputLayout) activity.getCachedView(R.id.txtPhNo)).setError(activity.getString(R.string.enter_mobile));
                ((TextInputLayout) activity.getCachedView(R.id.txtPhNo)).requestFocus();
            } else if (selectedGender.length() == 0) {
                // The gender check follows mobile directly here, because there is no password
                // step.
                String message = activity.getResources().getString(R.string.select_gender);
                Intrinsics.checkNotNullExpressionValue(message, "this.resources.getString(R.string.select_gender)");
                activity.showToast(message);
            } else if (Intrinsics.areEqual(countryCode, "-1")) {
                String message = activity.getString(R.string.enter_country_code);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.enter_country_code)");
                activity.showToast(message);
            } else if (Intrinsics.areEqual(cityId, "-1")) {
                String message = activity.getString(R.string.enter_city_id);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.enter_city_id)");
                activity.showToast(message);
            } else if (Intrinsics.areEqual(provinceCode, "-1")) {
                String message = activity.getString(R.string.enter_province_code);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.enter_province_code)");
                activity.showToast(message);
            } else {
                // Set only when all eight checks of this path pass.
                isValid = true;
            }
        }
        // On any failure the method simply ends; the toast and any field error are the only
        // feedback.
        if (isValid) {
            String userId = activity.userId;
            String nameText = ViewUtils.getText((TextInputLayout) activity.getCachedView(R.id.txtName));
            String fatherNameText = ViewUtils.getText((TextInputLayout) activity.getCachedView(R.id.txt_fatherName));
            String addressText = ViewUtils.getText((TextInputLayout) activity.getCachedView(R.id.txtAddress));
            String countryCodeValue = activity.monthValue;
            String cityIdValue = activity.dayValue;
            String mobileText = ViewUtils.getText((TextInputLayout) activity.getCachedView(R.id.txtPhNo));
            String provinceCodeValue = activity.yearValue;
            String emailText = ViewUtils.getTrimmedText((TextInputLayout) activity.getCachedView(R.id.txtEmail));
            gender = activity.gender;
            // The password is not sent in this mode
            password = "";
            // Same twelve-argument call as in the first path, with the empty password in the ninth
            // slot.
            activity.updateProfile(userId, nameText, fatherNameText, addressText, countryCodeValue, cityIdValue, mobileText, provinceCodeValue, password, emailText, gender, dob);
        }
    }
}
