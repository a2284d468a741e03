/*
 * Runs the data-bound login screen. onCreate makes a SocialLoginPresenter, gets ProfileViewModel
 * through a Kodein-injected factory, stores the device id and clears the phone and code fields. It
 * then styles the sign-up text and attaches the click listeners. performLogin checks the network,
 * shows progress and asks the view model for help-centre details keyed by device id and the
 * clicked value, observing the answer with HelpCentreResponseHandler. Activity results go to the
 * presenter's sign-in helpers, and back leaves for onboarding.
 */
package com.shop.ini.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.snackbar.Snackbar;
import com.shop.ini.R;
import com.shop.ini.brandlist.base.BaseActivity;
import app.databinding.LoginActivityBinding;
import app.auth.flow.RegistrationSpan;
import app.auth.flow.SocialLoginPresenter;
import app.auth.ui.AuthView;
import app.profile.ProfileViewModel;
import com.shop.ini.myProfile.ProfileViewModelFactory;
import com.shop.ini.onboarding.OnBoardingActivity;
import app.util.AppUtils;
import app.util.FileUtils;
import app.util.GoogleSignInHelper;
import app.util.LoginManager;
import app.login.*;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;
import org.kodein.di.TypeReference;
import org.kodein.di.KodeinAwareKt;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import androidx.lifecycle.ViewModelProvider;
import app.util.NextResult;
import android.text.Spanned;

public final class LoginActivity extends BaseActivity implements AuthView, KodeinAware {

    public static final KProperty<Object>[] properties;
    /**
     * Memo for findCachedView, keyed by view id.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Android id of the device, passed to loadHelpCentreDetails in performLogin.
     */
    public String deviceId;
    public RadioButton radioSexButton;
    public final Lazy kodeinLazy;
    public final Lazy viewModelLazy;
    public ProfileViewModel viewModel;
    public LoginActivityBinding binding;
    public SocialLoginPresenter presenter;
    /**
     * Returned as-is by getSummary.
     */
    public String loginType = "1";
    public String pendingState = "";

    static {
        // Index 0 belongs to the Kodein delegate and index 1 to the factory delegate, which the
        // constructor passes to provideDelegate.
        KProperty[] props = {new PropertyReference1Impl(LoginActivity.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0), new PropertyReference1Impl(LoginActivity.class, "factory", "getFactory()Lcom/shop/ini/myProfile/ProfileViewModelFactory;", 0)};
        properties = props;
    }

    public LoginActivity() {
        this.kodeinLazy = org.kodein.di.android.ClosestKt.closestKodein().provideDelegate(this, properties[0]);
        TypeReference<ProfileViewModelFactory> cls = new LoginViewModelRef();
        // The factory is only resolved when viewModelLazy.getValue is first called in onCreate.
        this.viewModelLazy = org.kodein.di.KodeinAwareKt.Instance(this, org.kodein.di.TypesKt.TT(cls.getSuperType()), null).provideDelegate(this, properties[1]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates activity_login, makes it the content view and returns its binding.
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        this.binding = (LoginActivityBinding) binding;
        // The presenter must exist before setPresenter(getPresenter()) and before the sign-up text
        // below, which reads presenter.activity and presenter.view.
        SocialLoginPresenter socialLoginPresenter = new SocialLoginPresenter(this, this);
        this.presenter = socialLoginPresenter;
        this.binding.setPresenter(getPresenter());
        // The first getValue on the lazy resolves the injected factory here.
        Factory actualFactory = (ProfileViewModelFactory) this.viewModelLazy.getValue();
        ViewModelStore store = getViewModelStore();
        String canonicalName = ProfileViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<ProfileViewModel> java = ProfileViewModel.class;
        // Reuse the stored view model or create one with the injected factory
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        // The key has ViewModelProvider's default-key form, so other get(ProfileViewModel.class)
        // calls on this store return this same instance.
        ViewModel viewModel = new ViewModelProvider(store, actualFactory).get(key, ProfileViewModel.class);
        this.viewModel = (ProfileViewModel) viewModel;
        String deviceId = AppUtils.helpers.getAndroidId(this);
        // Throws if the helper returns no id, so deviceId is non-null after onCreate.
        Intrinsics.checkNotNull(deviceId);
        this.deviceId = deviceId;
        // The phone and code bindings start empty.
        this.binding.setPhone("");
        this.binding.setCode("");
        this.binding.setLoginActivity(this);
        SocialLoginPresenter presenter = getPresenter();
        // Colour and link the sign-up part of the new user text
        SpannableString spannable = new SpannableString(presenter.activity.getResources().getString(R.string.i_m_a_new_user_sign_up));
        // The span covers offset 15 to the end of the text, so every translation must keep the
        // sign-up words from character 15 on. A string shorter than 15 characters makes setSpan
        // throw.
        spannable.setSpan(new ForegroundColorSpan(presenter.activity.getResources().getColor(R.color.colorBlue)), 15, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new RegistrationSpan(presenter), 15, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps in the text to clickable spans; without it a clickable
        // span would not react.
        presenter.view.getMessageView().setMovementMethod(LinkMovementMethod.getInstance());
        presenter.view.getMessageView().setText(spannable);
        ((AppCompatTextView) findCachedView(R.id.tv_or_login_with)).setOnClickListener(NoOpClickListener.INSTANCE);
        ((AppCompatButton) findCachedView(R.id.btn_login)).setOnClickListener(new FcmTokenClickListener(this));
        // Logo, details text and subtitle each get their own listener bound to this activity.
        this.binding.logoImage.setOnClickListener(new HomeNavigationClickListener(this));
        this.binding.detailsText.setOnClickListener(new LoginFirstClickListener(this));
        this.binding.subtitleText.setOnClickListener(new LoginSecondClickListener(this));
    }

    @Override
    public KodeinContext<?> getKodeinContext() {
        return KodeinAwareKt.getAnyKodeinContext();
    }

    @Override
    public Kodein getKodein() {
        return (Kodein) this.kodeinLazy.getValue();
    }

    @Override
    public KodeinTrigger getKodeinTrigger() {
        return null;
    }

    @Override
    public AppCompatTextView getMessageView() {
        // The presenter writes the styled sign-up text into this view during onCreate.
        AppCompatTextView tvNewUser = this.binding.tvNewUser;
        return tvNewUser;
    }

    public final SocialLoginPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public String getSummary() {
        return this.loginType;
    }

    @Override
    public void showError(String message) {
        // The snackbar is anchored on the binding's root view.
        ViewDataBinding loginActivityBinding = this.binding;
        Snackbar.make(loginActivityBinding.getRoot(), message, Snackbar.LENGTH_LONG).show();
    }

    public final void performLogin(int clicked) {
        // Without a network only a toast is shown, and the progress bar and request are skipped.
        if (AppUtils.helpers.isNetworkAvailable(this)) {
            this.binding.progressBar.setVisibility(View.VISIBLE);
            this.viewModel.loadHelpCentreDetails(this.deviceId, clicked);
            // Each call registers a new HelpCentreResponseHandler on helpDetails for this
            // activity's lifecycle.
            NextResult.observe(this.viewModel.helpDetails, this, new HelpCentreResponseHandler(this));
        } else {
            String string = getString(R.string.internet_connection);
            FileUtils.showToast(this, string);
        }
    }

    public View findCachedView(int id) {
        Map<Integer, View> map = this.viewCache;
        View findViewById = map.get(id);
        // Only views that were found are cached, so an unknown id is searched again on each call
        // and null is returned.
        if (findViewById == null) {
            findViewById = getDelegate().findViewById(id);
            if (findViewById != null) {
                map.put(id, findViewById);
            } else {
                findViewById = null;
            }
        }
        return findViewById;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SocialLoginPresenter presenter = getPresenter();
        // Each helper is null-checked and gets the result only if the presenter holds it; the
        // Google helper is not given resultCode.
        LoginManager loginManager = presenter.authHelper;
        if (loginManager != null) {
            loginManager.onActivityResult(requestCode, resultCode, data);
        }
        GoogleSignInHelper googleSignInHelper = presenter.googleSignInHelper;
        if (googleSignInHelper != null) {
            googleSignInHelper.onActivityResult(requestCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // LoginBackHandler.onBack runs before onboarding is opened without animation.
        LoginBackHandler.onBack();
        Intent intent = new Intent(this, OnBoardingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity, so back does not return to them.
        finishAffinity();
        finish();
    }
}
