/*
 * Completes sign-up for a user arriving from a social login by reusing the shipping-address form.
 * onCreate gets a CartViewModel through a Kodein-provided CartViewModelFactory and records the
 * device token, type and Android id. It then fills name and email from the SocialMediaModel parcel
 * in the intent and, when the network is available, loads the address data. Observers on the
 * address and province LiveData and listeners on the spinners, switch, submit and back buttons
 * each receive this activity. The public selection fields and id maps are the state the activity
 * exposes to them.
 */
package com.shop.ini.socialMediaSignup;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import app.cart.handlers.CartViewModel;
import app.cart.handlers.CartViewModelFactory;
import app.signup.ui.BackButtonClickListener;
import app.signup.ui.CitySelectedListener;
import app.signup.ui.CountryCodeSelectedListener;
import app.signup.ui.ProvinceLoadedCallback;
import app.signup.ui.SignUpDataCallback;
import app.signup.ui.SocialMediaModel;
import app.signup.ui.SocialMediaSubmitListener;
import app.signup.ui.SocialMediaSwitchListener;
import app.util.AppUtils;
import app.util.PreferenceUtility;
import app.util.FileUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.shop.ini.R;
import com.suke.widget.SwitchButton;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;
import org.kodein.di.TypeReference;
import org.kodein.di.KodeinAwareKt;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import kotlin.LazyKt;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import androidx.lifecycle.ViewModelProvider;

public final class SocialMediaSignupActivity extends AppCompatActivity implements KodeinAware {
    /**
     * References for the kodein and factory delegates, in that index order, passed to
     * provideDelegate by the constructor.
     */
    public static final KProperty<Object>[] delegatedProperties;
    public int unusedCounter;
    public SocialMediaModel socialMediaUser;
    public String deviceId;
    public String deviceType;
    public String deviceToken;
    public CartViewModel viewModel;
    public Map<Integer, View> viewCache;
    public final Lazy kodein;
    public final Lazy factory;
    /**
     * Lookup maps keyed by display strings, each created empty in the constructor.
     */
    public HashMap<String, Integer> cityIdMap;
    public HashMap<String, String> countryCodeMap;
    public HashMap<String, Integer> countryIdMap;
    /**
     * Selection state in which "-1" means no choice, for every field except selectedCityId, which
     * starts as the empty string.
     */
    public String selectedCityId;
    public String selectedCountryCodeId;
    public String selectedCountryId;
    public String selectedStateId;
    public String selectedAreaId;
    public String selectedGenderId;
    public String selectedTitleId;

    static {
        KProperty[] properties = new KProperty[2];
        properties[0] = new PropertyReference1Impl(SocialMediaSignupActivity.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0);
        properties[1] = new PropertyReference1Impl(SocialMediaSignupActivity.class, "factory",
                "getFactory()Lcom/shop/ini/brandlist/cart/CartViewModelFactory;", 0);
        delegatedProperties = properties;
    }

    /** The listeners' name for delegatedProperties. */
    public static final KProperty<Object>[] delegateProperties = delegatedProperties;

    public SocialMediaSignupActivity() {
        super();
        viewCache = new LinkedHashMap<>();
        KProperty<Object>[] properties = delegatedProperties;
        kodein = org.kodein.di.android.ClosestKt.closestKodein().provideDelegate(this, properties[0]);
        TypeReference ref = new SocialMediaSignupViewModelRef();
        // Kodein resolves the type argument of SocialMediaSignupViewModelRef,
        // CartViewModelFactory; onCreate's factory.getValue() is the first use.
        factory = org.kodein.di.KodeinAwareKt.Instance(this, org.kodein.di.TypesKt.TT(ref.getSuperType()), null).provideDelegate(this, properties[1]);
        cityIdMap = new HashMap<>();
        countryCodeMap = new HashMap<>();
        countryIdMap = new HashMap<>();
        new HashMap<>();
        selectedCityId = "";
        selectedCountryCodeId = "-1";
        selectedCountryId = "-1";
        selectedStateId = "-1";
        selectedAreaId = "-1";
        selectedGenderId = "-1";
        selectedTitleId = "-1";
    }

    @Override
    public KodeinContext<?> getKodeinContext() {
        return KodeinAwareKt.getAnyKodeinContext();
    }

    public View findCachedView(int id) {
        Map<Integer, View> cache = viewCache;
        View view = cache.get(id);
        if (view == null) {
            view = getDelegate().findViewById(id);
            if (view != null) {
                cache.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the shipping address layout. The title and button text are replaced below, and
        // the father-name field is hidden.
        setContentView(R.layout.activity_shipping_address);
        Factory value = (CartViewModelFactory) factory.getValue();
        ViewModelStore store = getViewModelStore();
        String canonicalName = CartViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<CartViewModel> modelClass = CartViewModel.class;
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        // Uses the same default key that ViewModelProvider.get(Class) would build, so the
        // CartViewModel is kept in this activity's store across configuration changes.
        ViewModel model = new ViewModelProvider(store, value).get(key, CartViewModel.class);
        viewModel = (CartViewModel) model;
        // String.valueOf turns a null preference result into the text "null", so deviceToken is
        // never null.
        deviceToken = String.valueOf(PreferenceUtility.getInstance(this).getString("DEVICE_TOKEN", ""));
        deviceType = "android";
        AppUtils.AppHelpers helpers = AppUtils.helpers;
        deviceId = helpers.getAndroidId(this);
        // Null when the intent carries no such extra, and the name and email prefill below is
        // skipped in that case.
        socialMediaUser = (SocialMediaModel) getIntent().getParcelableExtra(getString(R.string.social_media_key));
        ((TextView) findCachedView(R.id.shippingTitle)).setText(getString(R.string.sign_up_to_get_started));
        ((AppCompatButton) findCachedView(R.id.btnShipping)).setText(getString(R.string.register));
        ((TextInputLayout) findCachedView(R.id.txt_fatherName)).setVisibility(View.GONE);
        if (socialMediaUser != null) {
            EditText etName = (TextInputEditText) findCachedView(R.id.etName);
            SocialMediaModel user = socialMediaUser;
            // user cannot be null here because of the outer check, so the name and email go
            // straight into the form fields.
            etName.setText(user != null ? user.name : null);
            EditText etEmail = (TextInputEditText) findCachedView(R.id.etEmail);
            SocialMediaModel sameUser = socialMediaUser;
            etEmail.setText(sameUser != null ? sameUser.email : null);
        }
        // Offline, only the toast is shown, but the province observer and every listener below are
        // still attached.
        if (helpers.isNetworkAvailable(this)) {
            ((ProgressBar) findCachedView(R.id.pbAddress)).setVisibility(View.VISIBLE);
            // The load starts before its observer is attached; LiveData hands its latest value to
            // an observer once it becomes active, so a result that arrives in between is still
            // delivered.
            getViewModel().loadAddressList();
            getViewModel().addressListData.observe(this, new SignUpDataCallback(this));
        } else {
            String message = getString(R.string.internet_connection);
            FileUtils.showToast(this, message);
        }
        getViewModel().provinceData.observe(this, new ProvinceLoadedCallback(this));
        ((Spinner) findCachedView(R.id.sp_city)).setOnItemSelectedListener(new CitySelectedListener(this));
        ((Spinner) findCachedView(R.id.sp_countryCode)).setOnItemSelectedListener(new CountryCodeSelectedListener(this));
        ((AppCompatButton) findCachedView(R.id.btnShipping)).setOnClickListener(new SocialMediaSubmitListener(this));
        ((ImageButton) findCachedView(R.id.shippingBack)).setOnClickListener(new BackButtonClickListener(this));
        ((SwitchButton) findCachedView(R.id.sbEmailAdd)).setChecked(true);
        ((SwitchButton) findCachedView(R.id.sbEmailAdd)).setOnCheckedChangeListener(new SocialMediaSwitchListener(this));
    }

    @Override
    public KodeinTrigger getKodeinTrigger() {
        return null;
    }

    /**
     * Short toast helper that the listeners and callbacks holding this activity can call.
     */
    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns the CartViewModel assigned in onCreate; it is null before onCreate runs.
     */
    public final CartViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public Kodein getKodein() {
        return (Kodein) kodein.getValue();
    }
}
