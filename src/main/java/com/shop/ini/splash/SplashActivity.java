/*
 * Shows the full-screen splash screen and prepares app-wide settings before the presenter moves
 * on. onCreate binds the layout to a new AppStartPresenter, subscribes to a push topic, requests
 * the messaging token and, when online, saves any launch Uri as the product slug. onStart then,
 * when online, asks Firebase for the instance id and passes it to the presenter through
 * TokenResultListener; offline, it may only re-apply the theme. Both methods then use the saved
 * language and currency. onStart reads the presenter that onCreate assigns, so onCreate must run
 * first.
 */
package com.shop.ini.splash;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.shop.ini.R;
import com.shop.ini.application.MyApplication;
import com.shop.ini.brandlist.base.BaseActivity;

import androidx.databinding.DataBindingUtil;

import java.util.Objects;

import app.databinding.ImageItemBaseBinding;
import app.splash.DeviceTokenListener;
import app.splash.contract.SplashMarker;
import app.deeplink.AppStartPresenter;
import app.deeplink.TokenResultListener;
import app.util.AppUtils;
import app.util.PreferenceUtility;

import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;
import android.view.WindowManager;

/**
 * This class performs the task of setting the app splash screen.
 */
public final class SplashActivity extends BaseActivity implements SplashMarker {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Both fields are assigned in onCreate; each later read checks for null and throws an
     * uninitialized-property exception rather than continuing.
     */
    public ImageItemBaseBinding binding;
    public AppStartPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout's generated binding is returned as the generic type and cast below, so the
        // layout must generate ImageItemBaseBinding or the cast throws ClassCastException.
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "setContentView(this, R.layout.activity_splash)");
        this.binding = (ImageItemBaseBinding) viewDataBinding;
        // Every splash launch sets this flag back to "true".
        PreferenceUtility.getInstance(this).putString("ISCATEGORYFIRSTTIME", "true");
        this.presenter = new AppStartPresenter(this, this);
        ImageItemBaseBinding imageItemBaseBinding = this.binding;
        if (imageItemBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppStartPresenter appStartPresenter = this.presenter;
        if (appStartPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        // The presenter becomes the layout's imageItem variable, so the bound views read from it.
        imageItemBaseBinding.setImageItem(appStartPresenter);
        // setFlags only changes the bits named in the mask, so FLAG_FULLSCREEN from the earlier
        // call stays set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // The subscription is not awaited, and the splash does not depend on its result.
        FirebaseMessaging.getInstance().subscribeToTopic("shopini_android");
        Task<String> tokenTask = FirebaseMessaging.getInstance().getToken();
        // The token arrives asynchronously, and DeviceTokenListener receives the completed task
        // together with this activity.
        tokenTask.addOnCompleteListener(new DeviceTokenListener(this));
        Intent intent = getIntent();
        if (intent != null) {
            intent.getAction();
        }
        Intent intent2 = getIntent();
        Uri data = intent2 != null ? intent2.getData() : null;
        // A deep link is kept only when the device is connected. For example, a link opened
        // offline is not saved as PRODUCT_SLUG.
        if (data != null && AppUtils.helpers.isConnected(this)) {
            PreferenceUtility instance = PreferenceUtility.getInstance(this);
            String uri = data.toString();
            Intrinsics.checkNotNullExpressionValue(uri, "data.toString()");
            instance.putString("PRODUCT_SLUG", uri);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        PreferenceUtility.getInstance(this).getString("SPLASH_IMAGE", "");
        if (AppUtils.helpers.isConnected(this)) {
            AppStartPresenter appStartPresenter = this.presenter;
            if (appStartPresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
            Objects.requireNonNull(appStartPresenter);
            // With the activity-scoped overload, Tasks removes the success listener when this
            // activity stops, so a late result is not delivered to a stopped splash.
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(appStartPresenter.activity, new TokenResultListener(appStartPresenter));
        } else {
            Context appContext = MyApplication.appContext;
            Intrinsics.checkNotNull(appContext);
            // Offline, the theme is re-applied only when this stored value is non-empty.
            String string2 = PreferenceUtility.getInstance(appContext).getString("", "");
            Intrinsics.checkNotNull(string2);
            if (!string2.equals("")) {
                AppStartPresenter appStartPresenter2 = this.presenter;
                if (appStartPresenter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                appStartPresenter2.applyTheme();
            }
        }
        // The default is "ar", and the comparison below is exact. Any value other than "en", such
        // as a missing value or "EN", selects Arabic.
        String string22 = PreferenceUtility.getInstance(this).getString("ISARABIC", "ar");
        Intrinsics.checkNotNull(string22);
        if (Intrinsics.areEqual(string22, "en")) {
            AppUtils.helpers.setAppLanguage(this, "en");
        } else {
            AppUtils.helpers.setAppLanguage(this, "ar");
        }
        String string23 = PreferenceUtility.getInstance(this).getString("user_currency", "");
        // USD is chosen only when the stored currency matches the usd_currency resource. That
        // branch returns early, so setPriceText is not called for USD.
        if (!Intrinsics.areEqual(string23, "") && Intrinsics.areEqual(string23, getString(R.string.usd_currency))) {
            String string = getString(R.string.usd_currency);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.usd_currency)");
            AppUtils.helpers.setCurrencyCode(string);
            string23 = PreferenceUtility.getInstance(this).getString("user_currency", "");
            Intrinsics.checkNotNull(string23);
            Intrinsics.checkNotNullParameter(string23, "<set-?>");
            return;
        }
        // Every other stored currency, including none, falls back to IQD and also restores the
        // saved price text.
        string23 = PreferenceUtility.getInstance(this).getString("user_currency", "");
        Intrinsics.checkNotNull(string23);
        Intrinsics.checkNotNullParameter(string23, "<set-?>");
        String string3 = getString(R.string.iqd_currency);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.iqd_currency)");
        AppUtils.helpers.setCurrencyCode(string3);
        String string24 = PreferenceUtility.getInstance(this).getString(AppUtils.priceText, "");
        Intrinsics.checkNotNull(string24);
        AppUtils.helpers.setPriceText(string24);
    }
}
