/*
 * Abstract binding for the welcome layout. It stores the login and register buttons, the currency
 * image and the placeholder frame out of nine views. It also keeps an onboarding presenter, which
 * WelcomeScreenBinding reads when a button is clicked.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.onboarding.presenter.OnBoardingPresenter;

public abstract class WelcomeBinding extends ViewDataBinding {
    /**
     * Starts null until setPresenter is called.
     */
    public OnBoardingPresenter presenter;
    public final AppCompatButton loginButton;
    public final AppCompatButton registerButton;
    public final ImageView currencyImage;
    public final FrameLayout placeholder;

    /**
     * btnRegister and registerButton are separate parameters: btnRegister is dropped, and
     * registerButton is stored.
     */
    public WelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             AppCompatButton loginButton, AppCompatButton btnRegister, AppCompatButton registerButton,
                             ImageView currencyImage, ImageView ivLang, FrameLayout placeholder,
                             AppCompatTextView tvContinue, AppCompatTextView tvGetStarted, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.currencyImage = currencyImage;
        this.placeholder = placeholder;
    }

    public abstract void setPresenter(OnBoardingPresenter presenter);

}
