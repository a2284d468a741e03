/*
 * Abstract binding for the forgot-password layout. It keeps the password input, toolbar and
 * sign-in text view out of the ten views its constructor receives, and declares setters for the
 * password text and the form object. The other seven views are accepted and not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.auth.dialogs.ForgotPasswordDialogs;

public abstract class ForgotPasswordBinding extends ViewDataBinding {
    /**
     * Holds the last value given to setPassword; the concrete binding reads it when it writes text
     * into passwordInput.
     */
    public String mPassword;
    public final TextInputEditText passwordInput;
    public final Toolbar toolbar;
    public final AppCompatTextView tvSignIn;

    public ForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    AppCompatButton btnSubmit, RadioButton emailRb, TextInputEditText passwordInput,
                                    RadioGroup forgetPassType, RadioButton phoneRb,
                                    TextInputLayout textInputLayout, Toolbar toolbar, AppCompatTextView tvForgotPassword, AppCompatTextView tvGiveDetails, AppCompatTextView tvSignIn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passwordInput = passwordInput;
        this.toolbar = toolbar;
        this.tvSignIn = tvSignIn;
    }

    public abstract void setPassword(String password);

    public abstract void setForm(ForgotPasswordDialogs Form);

}
