/*
 * Lists the user's saved shipping addresses and lets the user go on, add one, or return to the
 * cart. onCreate gets a CartViewModel through a Kodein-injected factory, reads the login flag,
 * user id and redirection source, then, when online, requests the addresses for that user id and
 * observes the result with ShippingAddressListCallback. The back image button and the add button
 * get listener objects built with this activity, and addressList is a public list that other
 * objects can reach. onBackPressed reopens CartActivity with city, province and address ids taken
 * from preferences when the screen was opened from the cart; otherwise it falls back to the
 * default back behaviour.
 */
package com.shop.ini.brandlist.cart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.shop.ini.R;
import com.shop.ini.webservice.response.shipping_address.Data;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;
import org.kodein.di.TypeReference;

import app.cart.handlers.AddAddressClickListener;
import app.cart.handlers.AddressContinueClickListener;
import app.cart.handlers.CartViewModel;
import app.cart.handlers.CartViewModelFactory;
import app.cart.handlers.ShippingAddressListCallback;

import app.util.AppUtils;
import app.util.PreferenceUtility;
import app.util.FileUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class ShippingAddressListActivity extends AppCompatActivity implements KodeinAware {
    public static final KProperty<Object>[] delegatedProperties;

    /**
     * Cache for findCachedViewById; a missing view is never stored, so it is looked up again next
     * time.
     */
    public Map<Integer, View> cachedViews = new LinkedHashMap<>();

    public final Lazy kodein;
    public final Lazy factory;
    public CartViewModel viewModel;
    public String isLoggedIn;
    public String userId = "";
    public String redirectionFrom = "";
    /**
     * Starts empty; nothing in this class adds to it.
     */
    public List<Data> addressList = new ArrayList<>();

    // Property references handed to the Kodein delegates
    static {
        // Entry 1 is passed to the factory delegate; the kodein delegate is given null instead.
        KProperty[] properties = new KProperty[2];
        properties[0] = new PropertyReference1Impl(ShippingAddressListActivity.class, "kodein",
                "getKodein()Lorg/kodein/di/Kodein;", 0);
        properties[1] = new PropertyReference1Impl(ShippingAddressListActivity.class, "factory",
                "getFactory()Lcom/shop/ini/brandlist/cart/CartViewModelFactory;", 0);
        delegatedProperties = properties;
    }

    public ShippingAddressListActivity() {
        KProperty<Object>[] properties = delegatedProperties;
        // Lazily resolves the closest Kodein container
        kodein = org.kodein.di.android.ClosestKt.closestKodein().provideDelegate(this, null);
        TypeReference<CartViewModelFactory> factoryType = new ViewModelRef();
        // Lazily injects the CartViewModelFactory
        factory = org.kodein.di.KodeinAwareKt.Instance(this, org.kodein.di.TypesKt.TT(factoryType.getSuperType()), null).provideDelegate(this, properties[1]);
    }

    @Override
    public KodeinContext<?> getKodeinContext() {
        return KodeinAware.DefaultImpls.getKodeinContext(this);
    }

    /**
     * Same caching lookup as in the address form: cache first, then the AppCompat delegate,
     * storing only non-null results.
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
    public void onBackPressed() {
        // After onCreate this is never null, because String.valueOf turns a missing extra into
        // "null", which takes the default back path.
        if (redirectionFrom != null && !redirectionFrom.equals("")) {
            if (redirectionFrom.equals("cart")) {
                String cityId;
                String provinceCode;
                String address_info_id;
                // A blank or non-"true" login flag counts as guest, so the guest city and province
                // stored in preferences are sent instead.
                if (isLoggedIn != null && !isLoggedIn.equals("") && StringsKt.contains(isLoggedIn, "true", false)) {
                    cityId = String.valueOf(PreferenceUtility.getInstance(this).getUserCityId());
                    provinceCode = String.valueOf(PreferenceUtility.getInstance(this).getUserProvinceId());
                    address_info_id = String.valueOf(PreferenceUtility.getInstance(this).getUserAddressId());
                } else {
                    cityId = String.valueOf(PreferenceUtility.getInstance(this).getGuestCityId());
                    provinceCode = String.valueOf(PreferenceUtility.getInstance(this).getGuestProvinceId());
                    // Guests have no stored address id here, so "0" is sent.
                    address_info_id = "0";
                }
                Intent intent = new Intent(this, CartActivity.class);
                intent.putExtra(getString(R.string.cityId), cityId);
                intent.putExtra(getString(R.string.provinceCode), provinceCode);
                intent.putExtra(getString(R.string.address_info_id), address_info_id);
                // With CLEAR_TOP, if a CartActivity is already in the task, the activities above
                // it, this one included, are removed instead of a second copy being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                // Any other source, such as "null" from a missing extra, gets the normal back
                // navigation.
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_address_list);
        // factory.getValue() performs the injection; the provider keeps one CartViewModel per
        // activity across configuration changes.
        viewModel = new ViewModelProvider(this, (CartViewModelFactory) factory.getValue()).get(CartViewModel.class);
        isLoggedIn = PreferenceUtility.getInstance(this).getString("IS_LOGGED_IN", "");
        // Read without checking login state, unlike ShippingAddressActivity, so guests also pass
        // this value to loadShippingAddresses.
        userId = String.valueOf(PreferenceUtility.getInstance(this).getString("USER_ID", ""));
        redirectionFrom = String.valueOf(getIntent().getStringExtra(getString(R.string.redirection_from)));
        // Offline, no request is made and the progress bar stays hidden, but both click listeners
        // are still attached.
        if (AppUtils.helpers.isNetworkAvailable(this)) {
            ((ProgressBar) findCachedViewById(R.id.pbAddress)).setVisibility(View.VISIBLE);
            getViewModel().loadShippingAddresses(userId);
            getViewModel().shippingAddressData.observe(
                    this,
                    new ShippingAddressListCallback(this)
            );
        } else {
            FileUtils.showToast(this, getString(R.string.internet_connection));
        }
        ((ImageButton) findCachedViewById(R.id.shippingAddressBack)).setOnClickListener(new AddressContinueClickListener(this));
        ((FloatingActionButton) findCachedViewById(R.id.fabAddress)).setOnClickListener(new AddAddressClickListener(this));
    }

    @Override
    public KodeinTrigger getKodeinTrigger() {
        // No trigger, so the lazy Kodein values are resolved on first access.
        return null;
    }

    public final CartViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public Kodein getKodein() {
        // The first call resolves the closest Kodein container; later calls reuse it.
        return (Kodein) kodein.getValue();
    }

    public static final class ViewModelRef extends TypeReference<CartViewModelFactory> {}

    /** The delegated-property metadata under the name the address listeners read it by. */
    public static final KProperty<Object>[] propertyRefs = delegatedProperties;
}
