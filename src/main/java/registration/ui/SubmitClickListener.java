/*
 * Validates the registration form when submit is tapped. Once every check passes, it requests the
 * Firebase instance id and hands the date of birth to TokenSuccessListener, which sends the
 * sign-up. Field texts and activity state (countryCode, selectedProvince, selectedCity, retryCount
 * and the terms box) are read first and old field errors are cleared. The checks then run in a
 * fixed order and stop at the first failure. A field failure shows a message, marks that field and
 * focuses it, while the last group of checks only shows a message.
 */
package registration.ui;

import android.util.Patterns;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.shop.ini.R;
import com.shop.ini.registration.RegistrationActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.base.ui.view.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SubmitClickListener implements View.OnClickListener {
    public final RegistrationActivity activity;

    public SubmitClickListener(RegistrationActivity registrationActivity) {
        activity = registrationActivity;
    }

    @Override
    public final void onClick(View view) {
        // errorRes and fieldId are set on every path that reaches the two closing lines; paths
        // without a field return before them.
        String dob;
        int errorRes;
        int fieldId;
        // Without a chosen date of birth today's date is sent
        if (Intrinsics.areEqual(((AppCompatTextView) activity.findViewCached(R.id.tv_dob)).getText().toString(), "")) {
            // Like DateSetListener, this formats with Locale.ENGLISH;
            // both use the dd-MM-yyyy pattern.
            dob = (new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)).format(new Date());
        } else {
            // The shown text is sent as is; its format is not checked here.
            dob = ((AppCompatTextView) activity.findViewCached(R.id.tv_dob)).getText().toString();
        }
        String name = ViewUtils.getText((TextInputLayout) activity.findViewCached(R.id.txt_name));
        String fatherName = ViewUtils.getText((TextInputLayout) activity.findViewCached(R.id.txt_father_name));
        String email = ViewUtils.getText((TextInputLayout) activity.findViewCached(R.id.txt_email_address));
        String address = ViewUtils.getText((TextInputLayout) activity.findViewCached(R.id.txt_address));
        String mobile = ViewUtils.getText((TextInputLayout) activity.findViewCached(R.id.txt_mobile_no));
        String password = ViewUtils.getText((TextInputLayout) activity.findViewCached(R.id.txt_password));
        String confirmPassword = ViewUtils.getText((TextInputLayout) activity.findViewCached(R.id.txt_confirm_password));
        String countryCode = activity.countryCode;
        String cityId = activity.selectedProvince;
        String provinceId = activity.selectedCity;
        int delegateFlag = activity.retryCount;
        String delegateCode = ViewUtils.getText((TextInputLayout) activity.findViewCached(R.id.txt_delegate_code));
        // Read now but tested last, after every field rule.
        boolean checked = activity.getBinding().termsCheckBox.isChecked();
        ((TextInputLayout) activity.findViewCached(R.id.txt_name)).setError(null);
        ((TextInputLayout) activity.findViewCached(R.id.txt_father_name)).setError(null);
        ((TextInputLayout) activity.findViewCached(R.id.txt_email_address)).setError(null);
        ((TextInputLayout) activity.findViewCached(R.id.txt_address)).setError(null);
        ((TextInputLayout) activity.findViewCached(R.id.txt_mobile_no)).setError(null);
        ((TextInputLayout) activity.findViewCached(R.id.txt_password)).setError(null);
        ((TextInputLayout) activity.findViewCached(R.id.txt_confirm_password)).setError(null);
        // Errors from an earlier attempt were cleared just above, so only the first failing field
        // below gets marked.
        if (name.length() == 0) {
            errorRes = R.string.enter_name;
            String message = activity.getString(R.string.enter_name);
            activity.showError(message);
            fieldId = R.id.txt_name;
        } else {
            if (fatherName.length() == 0) {
                errorRes = R.string.father_name;
                String message = activity.getString(R.string.father_name);
                activity.showError(message);
                fieldId = R.id.txt_father_name;
            } else {
                // The e-mail address is optional but must be valid when given
                if (email.length() > 0 && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    errorRes = R.string.enter_valid_email;
                    String message = activity.getString(R.string.enter_valid_email);
                    activity.showError(message);
                    fieldId = R.id.txt_email_address;
                } else {
                    if (address.length() == 0) {
                        errorRes = R.string.enter_address;
                        String message = activity.getString(R.string.enter_address);
                        activity.showError(message);
                        fieldId = R.id.txt_address;
                    } else {
                        if (mobile.length() == 0) {
                            errorRes = R.string.enter_mobile;
                            String message = activity.getString(R.string.enter_mobile);
                            activity.showError(message);
                            fieldId = R.id.txt_mobile_no;
                        } else {
                            // A mobile number needs at least 11 characters. A 10-character entry
                            // fails here with the same message as an empty one.
                            if (mobile.length() < 11) {
                                errorRes = R.string.enter_mobile;
                                String message = activity.getString(R.string.enter_mobile);
                                activity.showError(message);
                                fieldId = R.id.txt_mobile_no;
                            } else {
                                if (password.length() == 0) {
                                    errorRes = R.string.enter_password;
                                    String message = activity.getString(R.string.enter_password);
                                    activity.showError(message);
                                    fieldId = R.id.txt_password;
                                } else {
                                    // Password length must be 6 to 16: a length of 5 fails here,
                                    // 17 fails at the next check, and 6 and 16 both pass.
                                    if (password.length() < 6) {
                                        errorRes = R.string.short_password;
                                        String message = activity.getString(R.string.short_password);
                                        activity.showError(message);
                                        fieldId = R.id.txt_password;
                                    } else {
                                        if (password.length() > 16) {
                                            errorRes = R.string.long_password;
                                            String message = activity.getString(R.string.long_password);
                                            activity.showError(message);
                                            fieldId = R.id.txt_password;
                                        } else {
                                            // Neither this branch nor the mismatch branch sets
                                            // fieldId. The shared assignment after them points
                                            // both at the confirm-password field.
                                            if (confirmPassword.length() == 0) {
                                                errorRes = R.string.enter_confirm_password;
                                                String message = activity.getString(R.string.enter_confirm_password);
                                                activity.showError(message);
                                            } else {
                                                // Intrinsics.areEqual is a null-safe equals. On a
                                                // mismatch the password field gets the error here
                                                // and the confirm field gets it at the end, so focus
                                                // lands on the confirm field because its
                                                // requestFocus runs last.
                                                if (!Intrinsics.areEqual(password, confirmPassword)) {
                                                    errorRes = R.string.password_not_matched;
                                                    String message = activity.getString(R.string.password_not_matched);
                                                    activity.showError(message);
                                                    ((TextInputLayout) activity.findViewCached(R.id.txt_password)).setError(activity.getString(R.string.password_not_matched));
                                                    ((TextInputLayout) activity.findViewCached(R.id.txt_password)).requestFocus();
                                                } else {
                                                    // These checks only show a message, no field gets an error
                                                    String message;
                                                    // The delegate code is required only when retryCount
                                                    // is 1, the value DelegateSwitchListener stores when
                                                    // the switch is on. "-1" in countryCode,
                                                    // selectedProvince or selectedCity marks a choice
                                                    // not yet made.
                                                    if (delegateFlag == 1 && delegateCode.length() == 0) {
                                                        message = activity.getString(R.string.enter_delegate_code);
                                                    } else if (Intrinsics.areEqual(countryCode, "-1")) {
                                                        message = activity.getString(R.string.enter_country_code);
                                                    } else if (Intrinsics.areEqual(cityId, "-1")) {
                                                        message = activity.getString(R.string.enter_city_id);
                                                    } else if (Intrinsics.areEqual(provinceId, "-1")) {
                                                        message = activity.getString(R.string.enter_province_code);
                                                    } else if (!checked) {
                                                        message = activity.getString(R.string.choose_terms);
                                                    } else {
                                                        // All input is valid: fetch the FCM token, then sign up
                                                        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(activity, new TokenSuccessListener(activity, dob));
                                                        // Returns early so the closing lines, which need a
                                                        // fieldId, are skipped.
                                                        return;
                                                    }
                                                    // A message only, since none of these rules belongs
                                                    // to one text field.
                                                    activity.showError(message);
                                                    return;
                                                }
                                            }
                                            // Reached from both the empty-confirmation and the
                                            // mismatch branch.
                                            fieldId = R.id.txt_confirm_password;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        ((TextInputLayout) activity.findViewCached(fieldId)).setError(activity.getString(errorRes));
        ((TextInputLayout) activity.findViewCached(fieldId)).requestFocus();
    }
}
