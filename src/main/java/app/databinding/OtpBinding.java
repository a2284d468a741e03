/*
 * Abstract binding for the OTP entry layout. It keeps the OTP input view, the toolbar and the
 * sign-in text view out of the seven views its constructor receives, and declares a setter for the
 * OTP dialog helper used as the view model.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.shop.ini.utils.otpCustomView.OtpView;

import app.auth.dialogs.OtpDialogHelper;

public abstract class OtpBinding extends ViewDataBinding {
    public final OtpView otpView;
    public final Toolbar toolbar;
    public final AppCompatTextView tvSignIn;

    /**
     * The input container arrives as a LinearLayout under the name textInputLayout and is not
     * stored.
     */
    public OtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
                         AppCompatButton btnSubmit, OtpView otpView, LinearLayout textInputLayout,
                         Toolbar toolbar, AppCompatTextView tvForgotPassword, AppCompatTextView tvGiveDetails, AppCompatTextView tvSignIn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.otpView = otpView;
        this.toolbar = toolbar;
        this.tvSignIn = tvSignIn;
    }

    public abstract void setViewModel(OtpDialogHelper ViewModel);

}
