/*
 * Declares the login screen's binding contract. Seven of the layout views handed to the
 * constructor are kept in final fields, and four public bound values sit beside them. A concrete
 * subclass implements the four setters that feed the presenter, phone, code and activity into the
 * binding.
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

/**
 * Abstract base for LoginActivityBinding: keeps the login layout's views that the screen and the
 * binding use, and the bound values.
 */
public abstract class LoginActivityBaseBinding extends ViewDataBinding {
    public final ImageView logoImage;
    public final ProgressBar progressBar;
    public final RadioGroup typeGroup;
    public final AppCompatTextView forgotPasswordText;
    public final AppCompatTextView tvNewUser;
    public final TextView detailsText;
    public final TextView subtitleText;

    /**
     * These four values are public and are not assigned in this class, so each stays null until
     * code outside the constructor writes it.
     */
    public SocialLoginPresenter presenter;
    public String phoneNumber;
    public String emailAddress;
    public LoginActivity activity;

    public LoginActivityBaseBinding(Object component, View root, int localFieldCount,
            AppCompatButton btnLogin, ImageView cartBack, RadioButton custRb, LinearLayout llSocialLogin,
            ProgressBar pbHelp, RadioGroup typeGroup, RelativeLayout rlTermsConditions, RadioButton sellerRb,
            ScrollView sv, Toolbar toolbar, AppCompatTextView forgotPasswordText, AppCompatTextView tvNewUser,
            AppCompatTextView tvOrLoginWith, AppCompatTextView tvSignInToContinue, AppCompatTextView tvWelcome,
            TextView txtAnd, TextView txtByClicking, TextInputLayout txtInputEmail, TextInputLayout txtInputPassword,
            TextView txtPrivacyClick, TextView txtTermsClick) {
        // Java requires the ViewDataBinding constructor to run before any field here is assigned.
        super(component, root, localFieldCount);
        // Views are matched to fields by argument position, not by name, so logoImage receives
        // cartBack. The other fourteen view arguments are not stored anywhere.
        this.logoImage = cartBack;
        this.progressBar = pbHelp;
        this.typeGroup = typeGroup;
        this.forgotPasswordText = forgotPasswordText;
        this.tvNewUser = tvNewUser;
        // detailsText takes txtPrivacyClick and subtitleText takes txtTermsClick. Both are
        // TextView parameters, so swapping the two arguments at the call site would swap the views
        // with no compile error.
        this.detailsText = txtPrivacyClick;
        this.subtitleText = txtTermsClick;
    }

    public abstract void setPresenter(SocialLoginPresenter presenter);

    public abstract void setPhone(String phone);

    public abstract void setCode(String code);

    public abstract void setLoginActivity(LoginActivity activity);
}
