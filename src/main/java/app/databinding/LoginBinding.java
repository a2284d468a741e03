/*
 * Abstract binding for the login layout. It stores seven of the views passed to its constructor,
 * among them the loader, the radio group, the sign-in texts and the two welcome text views. It
 * also holds four bound values, the activity, the view model, the phone and the code, and leaves
 * their setters to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.shop.ini.login.LoginActivity;

import app.auth.flow.SocialLoginPresenter;

public abstract class LoginBinding extends ViewDataBinding {
    public final ImageView colorBoxImage;
    public final ProgressBar loaderView;
    public final RadioGroup radioGrp;
    public final AppCompatTextView tvForgotPassword;
    public final AppCompatTextView tvSignIn;
    public final TextView welcomeText;
    public final TextView welcometitleText;
    /**
     * These four fields start null; the abstract setters below take the same types and are the
     * declared way to change them.
     */
    public LoginActivity mActivity;
    public SocialLoginPresenter mViewModel;
    public String mPhone;
    public String mCode;

    /**
     * The constructor takes twenty-one views in layout order but keeps only seven. The rest, such
     * as the continue button, the radio buttons and both text input layouts, are accepted and
     * dropped, so this binding gives no access to them.
     */
    public LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           AppCompatButton btnContinue, ImageView colorBoxImage,
                           RadioButton customerRb, LinearLayout formLayout,
                           ProgressBar loaderView, RadioGroup radioGrp,
                           RelativeLayout rlView, RadioButton salesRepRb,
                           ScrollView scrollView, Toolbar toolbar,
                           AppCompatTextView tvForgotPassword, AppCompatTextView tvSignIn,
                           AppCompatTextView tvSignUp, AppCompatTextView txtNeedHelp,
                           AppCompatTextView txtPrivacyPolicy, TextView txtSignInTitle,
                           TextView txtTextDontHaveAccount, TextInputLayout usernameInput, TextInputLayout veirifyInput, TextView welcomeText, TextView welcometitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorBoxImage = colorBoxImage;
        this.loaderView = loaderView;
        this.radioGrp = radioGrp;
        this.tvForgotPassword = tvForgotPassword;
        this.tvSignIn = tvSignIn;
        this.welcomeText = welcomeText;
        this.welcometitleText = welcometitleText;
    }

    public abstract void setActivity(LoginActivity Activity);

    public abstract void setViewModel(SocialLoginPresenter ViewModel);

    /**
     * Phone and code are plain strings with no observable wrapper, so a change only reaches the
     * views through these setters.
     */
    public abstract void setPhone(String phone);
    public abstract void setCode(String code);

}
