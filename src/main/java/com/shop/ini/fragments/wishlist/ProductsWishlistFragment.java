/*
 * Shows the signed-in user's wishlist of products as pages fetched through a shared
 * WishListViewModel. onCreateView obtains the view model from a factory that Kodein injects
 * lazily. It requests the first page only if the stored login flag is "true" and a network is
 * available. It then hands the result to ProductsWishlistResponseHandler and the scroll events to
 * ProductsScrollListener, and those callbacks read and update the public paging fields. The
 * fragment also acts as the list's WishListActionListener: it opens product details, or asks for
 * confirmation before a removal.
 */
package com.shop.ini.fragments.wishlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import app.adapters.WishlistAdapter;
import app.util.AppUtils;
import app.util.FileUtils;
import app.util.PreferenceUtility;
import app.wishlist.WishListActionListener;
import app.wishlist.WishListViewModel;
import app.wishlist.WishListViewModelFactory;
import app.wishlist.callbacks.CancelDialogListener;
import app.wishlist.callbacks.ProductsScrollListener;
import app.wishlist.callbacks.ProductsWishlistResponseHandler;
import app.wishlist.callbacks.WishlistRemoveListener;

import com.shop.ini.productDetails.ProductDetailsActivity;
import com.shop.ini.webservice.response.wishlist.Data;


import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;
import org.kodein.di.TypeReference;

/**
 * Public fields are left open so the wishlist callbacks can share paging state with the fragment
 * directly.
 */
public final class ProductsWishlistFragment extends Fragment implements KodeinAware, WishListActionListener {
    /**
     * Keyed by view id; holds views found in the current view hierarchy only, and is emptied when
     * that hierarchy is destroyed.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public final Lazy kodein;
    public final Lazy factoryLazy;
    // Property metadata handed to the kodein delegates
    public static final KProperty<Object>[] delegates = new KProperty[]{new PropertyReference1Impl(ProductsWishlistFragment.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0), new PropertyReference1Impl(ProductsWishlistFragment.class, "factory", "getFactory()Lcom/shop/ini/wishlist/WishListViewModelFactory;", 0)};

    /**
     * Both delegates are lazy, so nothing is resolved here, before the fragment is attached; the
     * closest Kodein container and the factory are looked up on first getValue().
     */
    public ProductsWishlistFragment() {
        org.kodein.di.android.KodeinPropertyDelegateProvider<Object> kodeinDelegate = org.kodein.di.android.x.ClosestKt.closestKodein(this);
        kodein = ((org.kodein.di.android.LazyContextKodeinPropertyDelegateProvider) kodeinDelegate).provideDelegate(this, delegates[0]);
        TypeReference<WishListViewModelFactory> factoryType = new ProductsWishlistFragmentViewModelTypeRef();
        // The type reference carries the generic factory type so Kodein can match the binding at
        // runtime.
        factoryLazy = org.kodein.di.KodeinAwareKt.Instance(this, org.kodein.di.TypesKt.TT(factoryType.getSuperType()), null).provideDelegate(this, delegates[1]);
    }

    @Override
    public Kodein getKodein() {
        Lazy l = this.kodein;
        return (Kodein)l.getValue();
    }

    @Override
    public KodeinContext<?> getKodeinContext() {
        return org.kodein.di.KodeinAwareKt.getAnyKodeinContext();
    }

    /**
     * No trigger is supplied, so the injections resolve on first access rather than at a chosen
     * moment.
     */
    @Override
    public KodeinTrigger getKodeinTrigger() {
        return null;
    }

    /**
     * Returns the cached view on a hit; on a miss it searches the root view, and caches only views
     * it finds. It returns null before onCreateView has produced a view or when the id is absent,
     * and the null is not cached, so a later call retries.
     */
    public View findCachedView(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View root = getView();
        if (root == null || (view = root.findViewById(id)) == null) {
            return null;
        }
        map.put(Integer.valueOf(id), view);
        return view;
    }

    public WishListViewModel viewModel;
    public List<Data> items = new ArrayList<>();
    /**
     * Zero-based page index sent with each request; the first request always asks for page 0 with
     * 30 items.
     */
    public int page;
    public int pageSize = 30;
    public int pageLoadCount;
    public ProgressBar progressBar;
    public int totalItemCount;
    public int loadedPageCount;
    public int visibleItemCount;
    /**
     * Stays empty unless the login check in onCreateView passes.
     */
    public String userId = "";
    public NestedScrollView scrollView;
    public WishlistAdapter wishlistAdapter;
    // Read and written by the wishlist callbacks (app.wishlist.callbacks): the count and image base
    // of the last page, and the first row the scroll listener saw.
    public int wishlistCount;
    public String imageLink = "";
    public int firstVisibleItem;
    public String currentFilter = "";

    /**
     * Opens ProductDetailsActivity for the tapped product, passing its id and an empty type
     * keyword under keys taken from string resources.
     */
    @Override
    public void showCodedMessage(int productId, String name) {
        Context requireActivity = requireActivity();
        Intent intent = new Intent(requireActivity, ProductDetailsActivity.class);
        intent.putExtra(requireActivity.getString(com.shop.ini.R.string.product_id), productId);
        intent.putExtra(requireActivity.getString(com.shop.ini.R.string.type_keyword), "");
        requireActivity.startActivity(intent);
    }

    /**
     * Asks for confirmation first; only the positive button runs WishlistRemoveListener with this
     * id, and the negative one uses the shared cancel listener.
     */
    @Override
    public void showTitledMessage(String id, String name) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getContext()));
        builder.setTitle(getString(com.shop.ini.R.string.remove_cnfm));
        builder.setMessage(getString(com.shop.ini.R.string.remove_item));
        builder.setIcon(com.shop.ini.R.drawable.ic_baseline_delete);
        builder.setPositiveButton(getString(com.shop.ini.R.string.remove), new WishlistRemoveListener(this, id));
        builder.setNegativeButton(getString(com.shop.ini.R.string.cancel), CancelDialogListener.instance);
        builder.show();

    }

    public final ProgressBar getProgressBar() {
        return this.progressBar;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View root = inflater.inflate(com.shop.ini.R.layout.fragment_wish_list, container, false);
        // First access to the lazy delegate, so the Kodein lookup and factory creation happen
        // here, after attachment.
        final ViewModelProvider.Factory factory = (WishListViewModelFactory) this.factoryLazy.getValue();
        ViewModelStore v = this.getViewModelStore();
        Class<WishListViewModel> modelClass = WishListViewModel.class;
        String canonicalName = modelClass.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Same key the default ViewModelProvider.get(Class) builds, so this returns the instance
        // held in this fragment's own store and keeps it across view recreation.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        // Reuse the view model stored under the default key, or create and store a new one
        ViewModel storedModel = new ViewModelProvider(v, factory).get(key, WishListViewModel.class);
        this.viewModel = (WishListViewModel) storedModel;
        View progressView = root.findViewById(com.shop.ini.R.id.pbWishlist);
        this.progressBar = (ProgressBar) progressView;
        View scrollContainer = root.findViewById(com.shop.ini.R.id.nvWishlist);
        this.scrollView = (NestedScrollView) scrollContainer;
        // Case-sensitive comparison with "true"; any other stored value, including the empty
        // default, skips loading and the scroll listener, so the fragment shows only its inflated
        // layout.
        if (StringsKt.equals(PreferenceUtility.getInstance(Objects.requireNonNull(getContext())).getString("IS_LOGGED_IN", ""), "true", false)) {
            this.userId = String.valueOf(PreferenceUtility.getInstance(Objects.requireNonNull(getContext())).getString("USER_ID", ""));
            // Without a network only a toast is shown, but the scroll listener is still attached
            // below.
            if (AppUtils.helpers.isNetworkAvailable(getActivity())) {
                getProgressBar().setVisibility(View.VISIBLE);
                this.viewModel.getAllWishlistListData(this.userId, this.page, this.pageSize);
                // Observing after the request still gets the result, because LiveData delivers its
                // latest value to a new observer; the view lifecycle owner drops the observer when
                // the view is destroyed.
                this.viewModel.wishlistData.observe(getViewLifecycleOwner(), new ProductsWishlistResponseHandler(this));
            } else {
                FileUtils.showToast(Objects.requireNonNull(getContext()), getString(com.shop.ini.R.string.internet_connection));
            }

            this.scrollView.setOnScrollChangeListener(new ProductsScrollListener(this));
        }

        return root;
    }

    /**
     * Clearing the cache keeps findCachedView from returning views of a destroyed hierarchy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

}
