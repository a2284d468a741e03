/*
 * Shows a shipping address form, prefilled when the intent carries a DefaultAddressinfo, and hands
 * its spinners, email switch, date-of-birth row, back and save buttons to handler objects from
 * app.cart.handlers, each built with this activity. onCreate gets a CartViewModel through a
 * factory that Kodein injects lazily. It then reads the login flag from preferences to fill either
 * the user id and redirection source or the device id and platform. Finally it starts the
 * address-list load when online and observes province data either way. The chosen province, city
 * and country values, the lookup maps and selected indices live in public fields that those
 * handlers can reach.
 */
package com.shop.ini.brandlist.cart;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.shop.ini.R;
import com.shop.ini.fragments.DatePickerFragment;
import com.shop.ini.webservice.response.cart.DefaultAddressinfo;
import com.suke.widget.SwitchButton;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;
import org.kodein.di.TypeReference;

import app.cart.handlers.AddressResponseCallback;
import app.cart.handlers.BackClickListener;
import app.cart.handlers.CartViewModel;
import app.cart.handlers.CartViewModelFactory;
import app.cart.handlers.EmailSwitchListener;
import app.cart.handlers.SaveAddressClickListener;
import app.cart.handlers.ShippingAddressDatePickerListener;
import app.cart.handlers.ShippingCountryCodeListener;
import app.cart.handlers.ShippingProvinceListener;
import app.cart.handlers.ShippingProvinceLoadCallback;

import app.util.AppUtils;
import app.util.PreferenceUtility;
import app.util.FileUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class ShippingAddressActivity extends AppCompatActivity implements KodeinAware, DatePickerFragment.OnDateChosenListener {
    /**
     * Filled by the static block; the constructor uses only entry 1, for the factory delegate.
     */
    public static final KProperty<Object>[] delegatedProperties;

    /**
     * Backs findCachedViewById; only views that were found are stored, so an id with no view is
     * searched again on every call.
     */
    public Map<Integer, View> cachedViews = new LinkedHashMap<>();

    /**
     * Holds the Kodein container, resolved on the first getKodein call rather than at
     * construction.
     */
    public final Lazy kodein;
    public final Lazy factory;
    public CartViewModel viewModel;
    /**
     * Raw preference value; the user counts as logged in only when it contains "true"
     * (case-sensitive), so "" means guest.
     */
    public String isLoggedIn;
    public String userId = "";
    public String redirectionFrom = "";
    /**
     * 0 when the intent has no order id extra, which hides the email and date-of-birth rows.
     */
    public int orderId;
    /**
     * Set only on the guest path of onCreate; stays null for logged-in users.
     */
    public String deviceId;
    public String platform;
    public DefaultAddressinfo defaultAddress;
    public HashMap<String, Integer> cityIds = new HashMap<>();
    /**
     * "-1" marks "not chosen yet"; these are overwritten from the default address when one is
     * passed in.
     */
    public String provinceName = "-1";
    public String provinceNameAr = "-1";
    public HashMap<String, String> provinceNames = new HashMap<>();
    public String provinceCode = "-1";
    public String cityId = "-1";
    public String countryCode = "-1";
    public String provinceId = "-1";
    public HashMap<String, Integer> provinceIds = new HashMap<>();
    public int selectedCityIndex;
    public int selectedProvinceIndex;

    // Property references handed to the Kodein delegates
    static {
        // Index 0 describes the kodein property and index 1 the factory property.
        KProperty[] properties = new KProperty[2];
        properties[0] = new PropertyReference1Impl(ShippingAddressActivity.class, "kodein",
                "getKodein()Lorg/kodein/di/Kodein;", 0);
        properties[1] = new PropertyReference1Impl(ShippingAddressActivity.class, "factory",
                "getFactory()Lcom/shop/ini/brandlist/cart/CartViewModelFactory;", 0);
        delegatedProperties = properties;
    }

    public ShippingAddressActivity() {
        KProperty<Object>[] properties = delegatedProperties;
        // Lazily resolves the closest Kodein container
        kodein = org.kodein.di.android.ClosestKt.closestKodein().provideDelegate(this, null);
        // Subclassing TypeReference keeps the CartViewModelFactory type argument at runtime, so
        // getSuperType can tell Kodein which binding to inject.
        TypeReference<CartViewModelFactory> factoryType = new ViewModelRef();
        // Lazily injects the CartViewModelFactory
        factory = org.kodein.di.KodeinAwareKt.Instance(this, org.kodein.di.TypesKt.TT(factoryType.getSuperType()), null).provideDelegate(this, properties[1]);
    }

    @Override
    public KodeinContext<?> getKodeinContext() {
        return KodeinAware.DefaultImpls.getKodeinContext(this);
    }

    /**
     * Returns the cached view when present, otherwise asks the AppCompat delegate and caches a
     * non-null hit; it returns null when the layout has no such id.
     */
    public View findCachedViewById(int id) {
        Map<Integer, View> map = cachedViews;
        View view = map.get(id);
        if (view == null) {
            view = getDelegate().findViewById(id);
            if (view != null) {
                map.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_address);
        // factory.getValue() triggers the Kodein injection here; the provider returns the same
        // CartViewModel for this activity across configuration changes.
        viewModel = new ViewModelProvider(this, (CartViewModelFactory) factory.getValue()).get(CartViewModel.class);
        orderId = getIntent().getIntExtra(getString(R.string.order_id), 0);
        // Null when the intent carries no address; the form then starts empty and the "-1"
        // defaults stay.
        defaultAddress = (DefaultAddressinfo) getIntent().getSerializableExtra(getString(R.string.defaultAddress));
        isLoggedIn = PreferenceUtility.getInstance(this).getString("IS_LOGGED_IN", "");
        if (StringsKt.contains(isLoggedIn, "true", false)) {
            userId = String.valueOf(PreferenceUtility.getInstance(this).getString("USER_ID", ""));
            // String.valueOf turns a missing extra into the text "null", not a null reference.
            redirectionFrom = String.valueOf(getIntent().getStringExtra(getString(R.string.redirection_from)));
        } else {
            deviceId = AppUtils.helpers.getAndroidId(this);
            platform = "android";
            PreferenceUtility.getInstance(this).getString("DEVICE_TOKEN", "");
        }

        // Without an order, the email input, email row and date-of-birth row are all hidden.
        if (orderId == 0) {
            ((TextInputLayout) findCachedViewById(R.id.txtEmail)).setVisibility(View.GONE);
            ((LinearLayout) findCachedViewById(R.id.linearEmail)).setVisibility(View.GONE);
            ((LinearLayout) findCachedViewById(R.id.llDob)).setVisibility(View.GONE);
        }
        // Prefilling also hides the date-of-birth row; the repeated null checks inside always see
        // a non-null address here.
        if (defaultAddress != null) {
            ((LinearLayout) findCachedViewById(R.id.llDob)).setVisibility(View.GONE);
            ((TextInputEditText) findCachedViewById(R.id.etName)).setText(defaultAddress != null ? defaultAddress.getFirstname() : null);
            ((TextInputEditText) findCachedViewById(R.id.etFather)).setText(defaultAddress != null ? defaultAddress.getFathersName() : null);
            ((TextInputEditText) findCachedViewById(R.id.etAddress)).setText(defaultAddress != null ? defaultAddress.getAddress() : null);
            ((TextInputEditText) findCachedViewById(R.id.etMob)).setText(defaultAddress != null ? defaultAddress.getPhone() : null);
            ((TextInputEditText) findCachedViewById(R.id.etEmail)).setText(defaultAddress != null ? defaultAddress.getEmail() : null);
            ((TextInputEditText) findCachedViewById(R.id.etZip)).setText(defaultAddress != null ? defaultAddress.getZipcode() : null);
            // If the address has no country code, String.valueOf stores the text "null" rather
            // than keeping "-1".
            countryCode = String.valueOf(defaultAddress != null ? defaultAddress.getCountrycode() : null);
            cityId = String.valueOf(defaultAddress != null ? Integer.valueOf(defaultAddress.getCity()) : null);
            provinceId = String.valueOf(defaultAddress != null ? defaultAddress.getProvince() : null);
            // Unlike the fields above, the names are assigned directly, so a missing name leaves
            // null instead of "-1".
            provinceName = defaultAddress != null ? defaultAddress.getProvince_name() : null;
            provinceNameAr = defaultAddress != null ? defaultAddress.getProvinceAr() : null;
            // provinceCode and provinceId both come from getProvince, so they start out equal.
            provinceCode = defaultAddress != null ? defaultAddress.getProvince() : null;
        }
        // The progress bar is shown before the load; the observer is attached after the request,
        // and LiveData still delivers a value already posted.
        if (AppUtils.helpers.isNetworkAvailable(this)) {
            ((ProgressBar) findCachedViewById(R.id.pbAddress)).setVisibility(View.VISIBLE);
            getViewModel().loadAddressList();
            getViewModel().addressListData.observe(
                    this,
                    new AddressResponseCallback(this)
            );
        } else {
            // Offline, no address list is requested, but the province observer and all listeners
            // below are still attached.
            FileUtils.showToast(this, getString(R.string.internet_connection));
        }
        // Registered regardless of network state, so province results arriving later still reach
        // ShippingProvinceLoadCallback.
        getViewModel().provinceData.observe(
                this,
                new ShippingProvinceLoadCallback(this)
        );
        ((Spinner) findCachedViewById(R.id.sp_city)).setOnItemSelectedListener(new ShippingProvinceListener(this));
        ((Spinner) findCachedViewById(R.id.sp_countryCode)).setOnItemSelectedListener(new ShippingCountryCodeListener(this));
        ((ImageButton) findCachedViewById(R.id.shippingBack)).setOnClickListener(new BackClickListener(this));
        ((SwitchButton) findCachedViewById(R.id.sbEmailAdd)).setChecked(true);
        ((SwitchButton) findCachedViewById(R.id.sbEmailAdd)).setOnCheckedChangeListener(new EmailSwitchListener(this));
        ((LinearLayout) findCachedViewById(R.id.llDob)).setOnClickListener(new ShippingAddressDatePickerListener(this));
        ((AppCompatButton) findCachedViewById(R.id.btnShipping)).setOnClickListener(new SaveAddressClickListener(this));
    }

    @Override
    public KodeinTrigger getKodeinTrigger() {
        // No trigger is supplied, so Kodein resolves the lazy values on first access.
        return null;
    }

    @Override
    public void onDateChosen(String date) {
        try {
            // Expects "day-month-year"; day and month of one character get R.string.text_0
            // prefixed, e.g. "5-12-1990" keeps "12" and "1990" as they are and prefixes only "5".
            // Input with fewer than three parts throws inside the try, and txtDob is left
            // unchanged.
            List<String> dobDate = StringsKt.split(date, new String[]{"-"}, false, 0);
            // Single-digit day and month get a leading zero
            ((AppCompatTextView) findCachedViewById(R.id.txtDob)).setText(
                    (dobDate.get(0).length() == 1 ? getString(R.string.text_0) + dobDate.get(0) : "" + dobDate.get(0)) + "-"
                            + (dobDate.get(1).length() == 1 ? getString(R.string.text_0) + dobDate.get(1) : "" + dobDate.get(1))
                            + "-" + dobDate.get(2));
        } catch (Exception e) {
        }
    }

    /**
     * Short Toast shown directly, unlike showMessage, which goes through FileUtils.
     */
    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Null until onCreate has run.
     */
    public final CartViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public Kodein getKodein() {
        return (Kodein) kodein.getValue();
    }

    /**
     * Empty subclass that exists only to capture the generic type for Kodein.
     */
    public static final class ViewModelRef extends TypeReference<CartViewModelFactory> {}

    /** The delegated-property metadata under the name the address listeners read it by. */
    public static final KProperty<Object>[] propertyRefs = delegatedProperties;

    /** Shows a message about the address form (a missing or wrong field, the save's outcome). */
    public void showMessage(String message) {
        // Delegates the display to FileUtils.showMessage with this activity as context.
        FileUtils.showMessage(this, message);
    }

    /** 1 when the address form's zip code is filled in, 0 when not (sent as nothave_zip). */
    public int zipcodeFlag;

    /** The position of the city chosen in the city spinner. */
    public int cityPosition;
}
