/*
 * Shows the shipping-address form and, for a logged-in user, fills it from an address passed in
 * the launching intent. The constructor wires Kodein injection and a lazy CartViewModelFactory.
 * onCreate builds the CartViewModel from that factory, fills the fields, asks the view model for
 * the address list when the network is up, and attaches listener objects that each receive this
 * activity. Form state such as cityIds, dialCodes, provinceIds and the id strings lives in public
 * fields those objects can reach. onDateChosen writes a padded date into txtDob, and views are
 * reached through findViewCached, which keeps each found view in _$_findViewCache.
 */
package com.shop.ini.brandlist.cart;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.shop.ini.R;
import com.shop.ini.fragments.DatePickerFragment;
import com.shop.ini.webservice.response.shipping_address.Data;

import app.cart.handlers.CartViewModel;
import app.cart.handlers.CartViewModelFactory;
import app.cart.handlers.CitySelectionListener;
import app.cart.handlers.EditCountryCodeListener;
import app.cart.handlers.EditShippingAddressSubmitListener;
import app.cart.handlers.ShippingBackClickListener;
import app.cart.handlers.ShippingCitiesCallback;
import app.cart.handlers.ShippingDatePickerClickListener;
import app.util.AppUtils;
import app.util.FileUtils;
import app.util.PreferenceUtility;
import app.coroutines.util.CoroutineUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;
import org.kodein.di.TypeReference;

public final class EditShippingAddressActivity extends AppCompatActivity implements KodeinAware, DatePickerFragment.OnDateChosenListener {

    /**
     * Both delegates are resolved through getValue: the Kodein container in getKodein and the
     * view-model factory at the start of onCreate.
     */
    public final Lazy kodein$delegate;
    public final Lazy viewModelLazy$delegate;

    public CartViewModel viewModel;
    public String isLoggedIn;

    public String userId;
    public String redirectionFrom;
    public Data address;
    public HashMap<String, Integer> cityIds;
    public HashMap<String, String> dialCodes;
    public int countryIndex;
    public int cityIndex;
    public HashMap<String, Integer> provinceIds;
    public  String provinceIdText;

    public  String cityId;
    public String countryCode;
    public String provinceId;
    public  String province;
    public  String provinceAr;
    public Map<Integer, View> _$_findViewCache;

    @Override
    public KodeinContext<?> getKodeinContext() {
        return org.kodein.di.KodeinAwareKt.getAnyKodeinContext();
    }

    /**
     * Returns the view model set in onCreate; it is null before onCreate runs.
     */
    public final CartViewModel getViewModel() {
        return this.viewModel;
    }

    public EditShippingAddressActivity() {
        this._$_findViewCache = new LinkedHashMap<>();
        // closestKodein gives a delegate bound to this activity; the container itself is read
        // later through getKodein.
        this.kodein$delegate = org.kodein.di.android.ClosestKt.closestKodein().provideDelegate(this, null);
        // FactoryTypeToken is a TypeReference subclass, so its super type carries the generic
        // argument CartViewModelFactory that erasure would otherwise drop; TT turns it into the
        // type Kodein looks the factory up by.
        TypeReference<CartViewModelFactory> ref = new FactoryTypeToken();
        // $$delegatedProperties is filled by the static block when the class is initialised,
        // before any instance exists, so index 1 is already set here.
        viewModelLazy$delegate = org.kodein.di.KodeinAwareKt.Instance(this, org.kodein.di.TypesKt.TT(ref.getSuperType()), null).provideDelegate(this, $$delegatedProperties[1]);
        this.userId = "";
        this.redirectionFrom = "";
        this.cityIds = new HashMap<String, Integer>();
        this.dialCodes = new HashMap<String, String>();
        this.provinceIds = new HashMap<String, Integer>();
        // a further map is created but never kept
        new HashMap<>();
        // The id strings start as "-1", which onCreate replaces only in the logged-in branch.
        this.cityId = "-1";
        this.countryCode = "-1";
        this.provinceId = "-1";
        this.province = "-1";
        this.provinceAr = "-1";
        this.provinceIdText = "-1";

    }

    // Looks a view up by id once and keeps it for later calls.
    public View findViewCached(int id) {
        // Only non-null results are stored, so an id absent from the current layout is searched
        // again on every call and returns null each time.
        Map<Integer, View> cache = this._$_findViewCache;
        View view = cache.get(id);
        if (view == null) {
            view = this.getDelegate().findViewById(id);
            if (view != null) {
                cache.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewCached call below, otherwise the lookups
        // return null and the calls on the cast views fail.
        this.setContentView(R.layout.activity_shipping_address);

        // Reading the lazy delegate here resolves the factory from Kodein; ViewModelProvider then
        // returns the CartViewModel kept in this activity's store, so a recreated activity gets
        // the same instance.
        ViewModelProvider.Factory factory = (CartViewModelFactory) this.viewModelLazy$delegate.getValue();
        viewModel = new ViewModelProvider(this.getViewModelStore(), factory).get(CartViewModel.class);
        isLoggedIn = PreferenceUtility.getInstance(this).getString("IS_LOGGED_IN", "");

        // The comparison is case-sensitive: only the exact text "true" counts as logged in, and a
        // missing preference gives "", which does not.
        if (StringsKt.equals(this.isLoggedIn, "true", false)) {
            this.userId = String.valueOf(PreferenceUtility.getInstance(this).getString("USER_ID", ""));
            // String.valueOf turns a missing extra into the text "null", which is neither "" nor
            // "cart", so the button then reads add_ur_address; only "cart" gives the update label.
            this.redirectionFrom = String.valueOf(this.getIntent().getStringExtra(this.getString(R.string.redirection_from)));
            String redirection = this.redirectionFrom;

            if (!Intrinsics.areEqual(redirection, "")) {
                redirection = this.redirectionFrom;

                if (Intrinsics.areEqual(redirection, "cart")) {
                    ((AppCompatButton) this.findViewCached(R.id.btnShipping)).setText((CharSequence) this.getString(R.string.update));
                } else {
                    ((AppCompatButton) this.findViewCached(R.id.btnShipping)).setText((CharSequence) this.getString(R.string.add_ur_address));
                }
            } else {
                ((AppCompatButton) this.findViewCached(R.id.btnShipping)).setText((CharSequence) this.getString(R.string.add_ur_address));
            }

            // The address may be null if the extra is absent; each form field is then set to null
            // text. Email and date of birth are hidden for the logged-in edit form.
            this.address = (Data) this.getIntent().getSerializableExtra(this.getString(R.string.edit_address_key));
            ((TextView) this.findViewCached(R.id.shippingTitle)).setText((CharSequence) this.getString(R.string.edit_address));
            ((TextInputLayout) this.findViewCached(R.id.txtEmail)).setVisibility(View.GONE);
            ((LinearLayout) this.findViewCached(R.id.linearEmail)).setVisibility(View.GONE);
            ((LinearLayout) this.findViewCached(R.id.llDob)).setVisibility(View.GONE);
            ((TextInputEditText) this.findViewCached(R.id.etName)).setText(address != null ? address.getFirstname() : null);
            ((TextInputEditText) this.findViewCached(R.id.etFather)).setText(address != null ? address.getFathersName() : null);
            ((TextInputEditText) this.findViewCached(R.id.etAddress)).setText(address != null ? address.getAddress() : null);
            ((TextInputEditText) this.findViewCached(R.id.etMob)).setText(address != null ? address.getPhone() : null);
            ((TextInputEditText) this.findViewCached(R.id.etZip)).setText(address != null ? address.getZipcode() : null);

           // When address is null, String.valueOf writes the text "null", replacing the "-1"
           // default in countryCode and in the four fields below.
           countryCode = String.valueOf(address != null ? address.getCountrycode() : null);

            cityId = String.valueOf(address != null ? address.getCityId() : null);

            provinceId = String.valueOf(address != null ? address.getProvinceId() : null);

            province = String.valueOf(address != null ? address.getProvince() : null);

            provinceAr = String.valueOf(address != null ? address.getProvince_ar() : null);

            // provinceIdText takes the same getProvinceId value as provinceId, so the two start
            // equal.
            provinceIdText = String.valueOf(address != null ? address.getProvinceId() : null);

        } else {
            AppUtils.helpers.getAndroidId(this);
            String.valueOf(PreferenceUtility.getInstance(this).getString("DEVICE_TOKEN", ""));
        }
        // The progress bar is shown before the request, and ShippingCitiesCallback receives this
        // activity to handle addressListData updates; without a network only a toast appears and
        // no list is requested.
        if (AppUtils.helpers.isNetworkAvailable(this)) {
            ProgressBar progressBar = (ProgressBar) this.findViewCached(R.id.pbAddress);
            progressBar.setVisibility(View.VISIBLE);
            this.getViewModel().loadAddressList();
            this.getViewModel().addressListData.observe(this, new ShippingCitiesCallback(this));
        } else {
            String message = this.getString(R.string.internet_connection);
            FileUtils.showToast(this, message);
        }

        ((Spinner) this.findViewCached(R.id.sp_city)).setOnItemSelectedListener(new CitySelectionListener(this));
      ((Spinner) this.findViewCached(R.id.sp_countryCode)).setOnItemSelectedListener(new EditCountryCodeListener(this));
        ((ImageButton) this.findViewCached(R.id.shippingBack)).setOnClickListener(new ShippingBackClickListener(this));

        ((LinearLayout) this.findViewCached(R.id.llDob)).setOnClickListener(new ShippingDatePickerClickListener(this));

        ((AppCompatButton) this.findViewCached(R.id.btnShipping)).setOnClickListener(new EditShippingAddressSubmitListener(this));

    }

    /**
     * Returning null gives Kodein no trigger.
     */
    @Override
    public KodeinTrigger getKodeinTrigger() {
        return null;
    }

    /**
     * Pads the first two hyphen-separated parts with R.string.text_0 when they are one character
     * long and keeps the third part as given, e.g. "12-11-1990" passes through unchanged, while a
     * one-character day or month gets text_0 prefixed. A null date, or one with fewer than three
     * parts, throws inside the try; the exception is swallowed and txtDob keeps its old text.
     */
    @Override
    public void onDateChosen( String date) {
        try {
            Intrinsics.checkNotNull(date);
            Object firstPart = StringsKt.split(date, new String[]{"-"}, false, 0).get(0);
            String first;
            if (((String) firstPart).length() == 1) {
                StringBuilder builder = new StringBuilder();
                firstPart = this.getString(R.string.text_0);
                first = StringsKt.split(date, new String[]{"-"}, false, 0).get(0);
                first = builder.append((String) firstPart).append(first).toString();
            } else {
                firstPart = (new StringBuilder()).append("");
                first = StringsKt.split(date, new String[]{"-"}, false, 0).get(0);
                first = ((StringBuilder) firstPart).append(first).toString();
            }

            date = first + "-" + (
                            StringsKt.split(date, new String[]{"-"}, false, 0).get(1).length() == 1 ?
                                              this.getString(R.string.text_0) + StringsKt.split(date, new String[]{"-"}, false, 0).get(1) :
                                              "" + StringsKt.split(date, new String[]{"-"}, false, 0).get(1)
                    ) + "-" + StringsKt.split(date, new String[]{"-"}, false, 0).get(2);

            ((AppCompatTextView) this.findViewCached(R.id.txtDob)).setText((CharSequence) date);
        } catch (Exception ignored) {
        }

    }


    /**
     * Short-duration toast with this activity as its context.
     */
    public final void showToast( String message) {
        Toast.makeText( this, (CharSequence) message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Kodein getKodein() {
        return (Kodein) this.kodein$delegate.getValue();
    }

    /**
     * Order matters: index 0 describes the kodein property and index 1 the factory property, which
     * the constructor passes when creating viewModelLazy$delegate.
     */
    public static final KProperty<Object>[] $$delegatedProperties;

    static {
        KProperty[] properties = new KProperty[2];
        properties[0] = Reflection.property1(new PropertyReference1Impl(EditShippingAddressActivity.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0));
        properties[1] = Reflection.property1(new PropertyReference1Impl(EditShippingAddressActivity.class, "factory", "getFactory()Lcom/shop/ini/brandlist/cart/CartViewModelFactory;", 0));
        $$delegatedProperties = properties;
    }
}
