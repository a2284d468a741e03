/*
 * Shows a paged, searchable seller list with a wishlist action. The constructor sets up lazy
 * Kodein delegates for the container and for a SellerListViewModelFactory. onCreate uses that
 * factory to get a SellerListViewModel, takes the user id from preferences when the user is logged
 * in, starts the first load, and attaches search, scroll, back and wishlist listeners that each
 * receive this activity. loadSellers requests one page of pageSize items for the current userId,
 * searchQuery and page, and selectIndex asks the view model to add a seller to the wishlist, each
 * only when the network is available.
 */
package com.shop.ini.sellerlist;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;

import app.adapters.SellerAdapter;
import app.network.client.NetworkException;
import app.sellerlist.IndexSelectionCallback;
import app.sellerlist.SellerListBackClickListener;
import app.sellerlist.SellerListObserver;
import app.sellerlist.SellerListScrollListener;
import app.sellerlist.SellerListViewModel;
import app.sellerlist.SellerListViewModelFactory;
import app.sellerlist.SellerListWishlistCallback;
import app.sellerlist.SellerSearchListener;
import app.util.AppUtils;
import app.util.PreferenceUtility;
import app.util.FileUtils;

import com.shop.ini.R;
import com.shop.ini.webservice.response.sellerlist.Data;
import com.shop.ini.webservice.response.sellerlist.SellerTopBanner;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;
import org.kodein.di.TypeReference;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.ViewModelStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class SellerListActivity extends AppCompatActivity implements KodeinAware, IndexSelectionCallback {
    /**
     * Property references for the two lazy delegates, with kodein at index 0 and factory at index
     * 1; the constructor passes each one to provideDelegate.
     */
    public static final KProperty<Object>[] delegatedProperties;
    public static final SellerListActivity.Companion Companion;
    /**
     * Static, so these lists and the refresh flag are shared by every instance and outlive any
     * single activity; shouldRefresh starts true.
     */
    public static List<Data> sellerList;
    public static List<SellerTopBanner> topBanners;
    public static boolean shouldRefresh;
    /**
     * Paging state; page starts at 0 and goes to getSellerListData together with pageSize.
     */
    public int page;
    public int scrollPosition;
    public int itemCount;
    public int lastOffset;
    public SellerAdapter sellerAdapter;
    public SellerListViewModel viewModel;
    public Map<Integer, View> viewCache;
    public final Lazy kodein;
    public final Lazy factory;
    /**
     * "0" is sent as the user id unless preferences show a logged-in user.
     */
    public String userId;
    public final int pageSize;
    public String searchQuery;

    static {
        KProperty[] properties = new KProperty[2];
        properties[0] = new PropertyReference1Impl(SellerListActivity.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0);
        properties[1] = new PropertyReference1Impl(SellerListActivity.class, "factory",
                "getFactory()Lcom/shop/ini/sellerlist/SellerListViewModelFactory;", 0);
        delegatedProperties = properties;
        Companion = new SellerListActivity.Companion(null);
        sellerList = new ArrayList<>();
        topBanners = new ArrayList<>();
        shouldRefresh = true;
    }

    public SellerListActivity() {
        super();
        viewCache = new LinkedHashMap<>();
        KProperty<Object>[] properties = delegatedProperties;
        kodein = org.kodein.di.android.ClosestKt.closestKodein().provideDelegate(this, properties[0]);
        TypeReference ref = new SellerListViewModelRef();
        // SellerListViewModelRef's superclass type argument gives Kodein the generic factory type
        // to resolve; nothing is resolved until onCreate calls factory.getValue().
        factory = org.kodein.di.KodeinAwareKt.Instance(this, org.kodein.di.TypesKt.TT(ref.getSuperType()), null).provideDelegate(this, properties[1]);
        userId = "0";
        pageSize = 20;
        searchQuery = "";
    }

    @Override
    public KodeinContext<?> getKodeinContext() {
        return org.kodein.di.KodeinAwareKt.getAnyKodeinContext();
    }

    /**
     * Looks the view up through the AppCompat delegate on the first call and caches only hits; an
     * id that is not found is not stored, so each later call searches again and returns null.
     */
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

    /** The callbacks' name for findCachedView. */
    public View findCachedViewById(int id) {
        return findCachedView(id);
    }

    public final void loadSellers() {
        // Without a network only a toast is shown, and the progress bar and page stay as they
        // were.
        if (AppUtils.helpers.isNetworkAvailable(this)) {
            ((ProgressBar) findCachedView(R.id.pbSeller)).setVisibility(View.VISIBLE);
            viewModel.getSellerListData(userId, searchQuery, page, pageSize);
            viewModel.sellerListLiveData.observe(this, new SellerListObserver(this));
        } else {
            String message = getString(R.string.internet_connection);
            FileUtils.showToast(this, message);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_list);
        Factory value = (SellerListViewModelFactory) factory.getValue();
        ViewModelStore store = getViewModelStore();
        String canonicalName = SellerListViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<SellerListViewModel> modelClass = SellerListViewModel.class;
        // Builds the same key that ViewModelProvider.get(Class) uses, so the view model lives in
        // this activity's store across configuration changes and matches any default lookup of the
        // class.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel model = new ViewModelProvider(store, value).get(key, modelClass);
        viewModel = (SellerListViewModel) model;
        // The logged-in flag is matched case-sensitively by substring, so any stored value
        // containing "true" counts; USER_ID is read only in that case.
        if (StringsKt.contains(PreferenceUtility.getInstance(this).getString("IS_LOGGED_IN", ""), "true", false)) {
            userId = String.valueOf(PreferenceUtility.getInstance(this).getString("USER_ID", ""));
        }
        // The first load runs before any listener is attached, with page 0 and the empty
        // searchQuery.
        loadSellers();
        AppUtils.helpers.isArabicLocale(this);
        ((TextView) findCachedView(R.id.tvTitle)).setText(getString(R.string.seller_text));
        ((ImageButton) findCachedView(R.id.ivBtnBack)).setOnClickListener(new SellerListBackClickListener(this));
        ((SearchView) findCachedView(R.id.svSeller)).setOnQueryTextListener(new SellerSearchListener(this));
        ((NestedScrollView) findCachedView(R.id.nvSeller)).setOnScrollChangeListener(new SellerListScrollListener(this));
        viewModel.wishlistLiveData.observe(this, new SellerListWishlistCallback(this));
    }

    @Override
    public KodeinTrigger getKodeinTrigger() {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset on every start, including returns from other screens, not only on first creation.
        shouldRefresh = true;
    }

    @Override
    public Kodein getKodein() {
        return (Kodein) kodein.getValue();
    }

    @Override
    public void selectIndex(int index) {
        // Called through IndexSelectionCallback; the wishlist progress bar is shown before the
        // request, and onCreate's wishlistLiveData observer handles what follows.
        if (AppUtils.helpers.isNetworkAvailable(this)) {
            try {
                // lets the compiler accept the catch below
                if (false) {
                    throw (NetworkException) null;
                }
                ((ProgressBar) findCachedView(R.id.pbarSellerWishlist)).setVisibility(View.VISIBLE);
                viewModel.addSellertoWishlist(userId, index);
            } catch (NetworkException exception) {
                // A NetworkException is only printed; no toast or other feedback follows.
                exception.printStackTrace();
            }
            return;
        }
        String message = getString(R.string.internet_connection);
        FileUtils.showToast(this, message);
    }

    /**
     * Empty holder, created once in the static block with a null marker.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
