/*
 * Collects guest contact details before a chat starts. onCreate gets a CartViewModel from a
 * factory that Kodein resolves, and reads where the chat was opened from out of the launching
 * intent. When the network is up, it asks the view model to load the address list and observes the
 * result with CountryListObserver. The country-code spinner, back button and submit button each
 * get a listener that holds this activity. Views are looked up once and kept in viewCache, so
 * setContentView has to run before any lookup.
 */
package com.shop.ini.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;

import com.shop.ini.R;
import app.cart.handlers.CartViewModel;
import app.chat.listeners.*;
import app.cart.handlers.CartViewModelFactory;
import app.util.AppUtils;
import app.util.FileUtils;

import org.kodein.di.KodeinAwareKt;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class AddGuestUserInfoActivity extends AppCompatActivity implements KodeinAware {
    /**
     * Assigned in onCreate from the ViewModelProvider; the code treats a null value as an
     * uninitialized property and throws.
     */
    public CartViewModel viewModel;
    public HashMap<String, String> formValues ;
    public HashMap<String, Integer> countryCodes;
    public String countryId ;
    public String chatFrom;
    /**
     * Keyed by view id; only lookups that found a view are stored.
     */
    public Map<Integer, View> viewCache ;

    @Override
    public KodeinContext<?> getKodeinContext() {
        return KodeinAwareKt.getAnyKodeinContext();
    }


    @Override
    public org.kodein.di.KodeinTrigger getKodeinTrigger() {
        // With no trigger, each Kodein delegate resolves on its own first access.
        return null;
    }

    /**
     * Lazy container found through closestKodein; getKodein reads it on demand.
     */
    public final Lazy kodein;

    /**
     * Descriptors handed to the delegates; index 1 describes the factory property that the
     * view-model factory delegate is bound to.
     */
    public static final KProperty<Object>[] propertyDelegates = new KProperty[]{
            new PropertyReference1Impl(AddGuestUserInfoActivity.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0),
            new PropertyReference1Impl(AddGuestUserInfoActivity.class, "factory", "getFactory()Lcom/shop/ini/brandlist/cart/CartViewModelFactory;", 0)
    };

    /**
     * Returns the cached view, or finds it through the AppCompat delegate and caches it. A missing
     * id gives null and is not cached, so it is searched again next time. Example: the first call
     * for R.id.spCountryCode queries the layout, and the second returns the stored view.
     */
    public View findCachedView(int i) {
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(i);
        if (view == null) {
            View findViewById = getDelegate().findViewById(i);
            Object obj;
            if (findViewById != null) {
                viewCache.put(i, findViewById);
                obj = findViewById;
            } else {
                obj = null;
            }
            view = (View) obj;
        }
        return view;
    }


    /**
     * Lazy Kodein lookup of CartViewModelFactory, keyed by GuestViewModelTypeRef so that the full
     * generic type is kept.
     */
    public final Lazy viewModelDelegate;

    @Override
    public org.kodein.di.Kodein getKodein() {
        Lazy lazy = this.kodein;
        return (org.kodein.di.Kodein) lazy.getValue();
    }

    /**
     * Only lazy delegates are built here; the actual Kodein lookups wait until onCreate, when the
     * activity has a context.
     */
    public AddGuestUserInfoActivity() {
        super();
        this.viewCache = new LinkedHashMap<>();
        KProperty<Object>[] kPropertyArr = propertyDelegates;
        this.kodein = org.kodein.di.android.ClosestKt.closestKodein().provideDelegate(this, null);
        GuestViewModelTypeRef guestViewModelTypeRef = new GuestViewModelTypeRef();
        Intrinsics.checkParameterIsNotNull(guestViewModelTypeRef, "ref");
        this.viewModelDelegate = org.kodein.di.KodeinAwareKt.Instance(this, org.kodein.di.TypesKt.TT(guestViewModelTypeRef.getSuperType()), null)
                .provideDelegate(this, kPropertyArr[1]);
        this.countryId = "-1";
        this.countryCodes = new HashMap<>();
        this.formValues = new HashMap<>();
        new HashMap();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_guest_user_info);

        // The first read of the delegate resolves the factory from Kodein.
        ViewModelProvider.Factory factory = (CartViewModelFactory) this.viewModelDelegate.getValue();
        ViewModelStore store = this.getViewModelStore();
        String canonicalName = CartViewModel.class.getCanonicalName();
        // getCanonicalName is null only for local and anonymous classes, which cannot supply a
        // provider key.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        } else {
            // Reuse the view model stored under the default key, or create and store a new one
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
            Class<CartViewModel> modelClass = CartViewModel.class;
            ViewModel model = new androidx.lifecycle.ViewModelProvider(store, factory).get(key, modelClass);
            Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(this, \u2026artViewModel::class.java)");
            CartViewModel cartViewModel = (CartViewModel) model;
            Intrinsics.checkNotNullParameter(cartViewModel, "<set-?>");
            this.viewModel = cartViewModel;

            // The extra's key is the text of the chat_from string resource, so the launcher must
            // use the same resource; a missing extra leaves chatFrom null.
            this.chatFrom = this.getIntent().getStringExtra(this.getString(R.string.chat_from));


            // Offline, only a toast appears: the address list is neither loaded nor observed for
            // this instance, while the three listeners below are still set.
            if (AppUtils.helpers.isNetworkAvailable(this)) {
                CartViewModel manager = this.viewModel;
                if (manager != null) {
                    manager.loadAddressList();
                    manager = this.viewModel;
                    if (manager != null) {
                        // Observation is tied to this activity's lifecycle.
                        manager.addressListData.observe(this, new CountryListObserver(this));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else {
                String string = this.getString(R.string.internet_connection);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.internet_connection)");
                FileUtils.showToast(this, string);
            }




            ((Spinner)this.findCachedView(R.id.spCountryCode)).setOnItemSelectedListener(new AddGuestCountrySelectListener(this));
            ((ImageButton)this.findCachedView(R.id.guestUserBack)).setOnClickListener(new AddGuestBackClickListener(this));
            ((AppCompatButton)this.findCachedView(R.id.btnGuestSubmit)).setOnClickListener(new AddGuestInfoClickListener(this));

        }
    }

    /** The view cache under the name the screen's listeners call it by. */
    public View getCachedView(int id) {
        return findCachedView(id);
    }
}
