/*
 * Abstract binding for the sign-up layout. It keeps ten of the many views passed to its
 * constructor, holds nine form strings and a social-login view model as public fields, and
 * declares one abstract setter for each field. Several stored views get names that differ from the
 * parameters they come from, so go by the assignments in the constructor, not by the parameter
 * names.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.suke.widget.SwitchButton;

import app.login.social.SocialLoginPresenter;

public abstract class SignUpBinding extends ViewDataBinding {
    public final ImageView avatarImage;
    public final CheckBox termsCheckBox;
    /**
     * formLayout is assigned from the linerCountry parameter, not from the formLayout one.
     */
    public final LinearLayout formLayout;
    public final Spinner genderSpinner;
    public final Spinner countrySpinner;
    public final Spinner stateSpinner;
    /**
     * titleText and tvNewUser come from the tvAddress and tvAnotherAddress parameters.
     */
    public final AppCompatTextView titleText;
    public final AppCompatTextView tvNewUser;
    /**
     * chkDelegateConditions and chkPrivacyPolicy hold the txtGenderError and
     * txtTermsAndConditionNotify text views, not check boxes.
     */
    public final TextView chkDelegateConditions;
    public final TextView chkPrivacyPolicy;
    /**
     * The form values and viewModel start null, and nothing here gives them defaults.
     */
    public String firstName;
    public String lastName;
    public String email;
    public String phone;
    public String address;
    public String city;
    public String state;
    public String zipCode;
    public String country;
    /**
     * This presenter type comes from the app.login.social package, a different type from the
     * SocialLoginPresenter that LoginBinding uses.
     */
    public SocialLoginPresenter viewModel;

    /**
     * Only ten of the thirty-eight views taken here are kept. The text input layouts, radio
     * buttons, switches, scroll view and toolbar are accepted and dropped, so none of them can be
     * reached through this binding.
     */
    public SignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            AppCompatButton btnContinue, ImageView colorBoxImage1,
                            CheckBox checkBox, LinearLayout formLayout, RadioButton radioMale,
                            LinearLayout linearLayout, LinearLayout linearAddress,
                            LinearLayout linearCheckbox, LinearLayout linerCountry,
                            LinearLayout linerState, RadioGroup radioGrp, LinearLayout signUpLayout,
                            SwitchButton switchButton, LinearLayout showLayout,
                            LinearLayout linearLayoutInner, RadioButton radioFemale,
                            Spinner spinnerGender, Spinner spinnerCountry, Spinner spinnerState, ScrollView scrollView,
                            SwitchButton switchButtonAdd, Toolbar toolbar, AppCompatTextView tvAddress,
                            AppCompatTextView tvAnotherAddress, AppCompatTextView tvAreYouShowBrocher,
                            AppCompatTextView tvDescription, AppCompatTextView tvEndorsement,
                            TextInputLayout tiLastName, TextView tvLabelAgree, TextInputLayout tiFirstName, TextInputLayout tiEmail,
                            TextInputLayout etPhone, TextInputLayout etAddress, TextInputLayout tiCity,
                            TextInputLayout tiState, TextInputLayout etZipCode, TextView txtGenderError, TextView txtTermsAndConditionNotify) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = colorBoxImage1;
        this.termsCheckBox = checkBox;
        this.formLayout = linerCountry;
        this.genderSpinner = spinnerGender;
        this.countrySpinner = spinnerCountry;
        this.stateSpinner = spinnerState;
        this.titleText = tvAddress;
        this.tvNewUser = tvAnotherAddress;
        this.chkDelegateConditions = txtGenderError;
        this.chkPrivacyPolicy = txtTermsAndConditionNotify;
    }

    /**
     * Each setter takes the type of one field above; how the value reaches the views is left to
     * the subclass.
     */
    public abstract void setFirstName(String firstName);

    public abstract void setLastName(String lastName);

    public abstract void setEmail(String Email);

    public abstract void setPhone(String Phone);

    public abstract void setAddress(String Address);

    public abstract void setCity(String City);

    public abstract void setState(String State);

    public abstract void setZipCode(String ZipCode);

    public abstract void setCountry(String Country);

    public abstract void setViewModel(SocialLoginPresenter viewModel);

}
