/*
 * Shows the signed-in user's wishlist of sellers, using the same injection, view model and login
 * gate as the product wishlist. The first request asks for page 0 with pageSizeDefault (20) items
 * and then observes sellerWishlistData through SellerWishlistResponseHandler. SellerScrollListener
 * reacts to scrolling using the public paging fields that the callbacks share with the fragment.
 * Unlike the product list, this fragment handles no item actions itself.
 */
package com.shop.ini.fragments.wishlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import app.adapters.SellerWishlistAdapter;
import app.util.AppUtils;
import app.util.FileUtils;
import app.util.PreferenceUtility;
import app.wishlist.WishListViewModel;
import app.wishlist.WishListViewModelFactory;
import app.wishlist.callbacks.SellerScrollListener;
import app.wishlist.callbacks.SellerWishlistResponseHandler;

import com.shop.ini.webservice.response.wishlist.Wishlistsellers;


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

public final class SellerWishlistFragment extends Fragment implements KodeinAware {

    /**
     * View-id cache for the current hierarchy; it is emptied in onDestroyView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public final Lazy kodein;
    public final Lazy factoryLazy;
    // Property metadata handed to the kodein delegates
    public static final KProperty<Object>[] delegates = new KProperty[]{new PropertyReference1Impl(SellerWishlistFragment.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0), new PropertyReference1Impl(SellerWishlistFragment.class, "factory", "getFactory()Lcom/shop/ini/wishlist/WishListViewModelFactory;", 0)};

    /**
     * Both lookups stay lazy until first getValue(), so constructing the fragment before it is
     * attached needs no Kodein container.
     */
    public SellerWishlistFragment() {
        org.kodein.di.android.KodeinPropertyDelegateProvider<Object> kodeinDelegate = org.kodein.di.android.x.ClosestKt.closestKodein(this);
        kodein = ((org.kodein.di.android.LazyContextKodeinPropertyDelegateProvider) kodeinDelegate).provideDelegate(this, delegates[0]);
        TypeReference<WishListViewModelFactory> factoryType = new SellerWishlistFragmentViewModelTypeRef();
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

    @Override
    public KodeinTrigger getKodeinTrigger() {
        // Without a trigger, the injected values resolve on first access.
        return null;
    }

    /**
     * A hit returns the cached view, a miss searches the root view and caches only a view it
     * finds; with no view yet, or an unknown id, it returns null and caches nothing.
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
    public List<Wishlistsellers> items = new ArrayList<>();
    public int page;
    public int loadedPageCount;
    /**
     * Unlike the product fragment, this one also keeps a page total for the callbacks to limit
     * further loading.
     */
    public int totalPages;
    public int pageLoadCount;
    public ProgressBar progressBar;
    public int visibleItemCount;
    public String userId = "";
    public NestedScrollView scrollView;
    public SellerWishlistAdapter sellerWishlistAdapter;
    // Read and written by the wishlist callbacks (app.wishlist.callbacks): the sellers' count of the
    // last page, the rows the scroll listener saw, and the page size of the next request.
    public int sellerWishlistCount;
    public int firstVisibleItem;
    public int totalItemCount;
    public int pageSize = 30;
    /**
     * Used only for the first request; later pages may use pageSize, which the callbacks can
     * change.
     */
    public final int pageSizeDefault = 20;

    public final ProgressBar getProgressBar() {
        return this.progressBar;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View root = inflater.inflate(com.shop.ini.R.layout.fragment_seller_wishlist, container, false);
        // Resolving the lazy factory here is the first point the fragment needs Kodein, after
        // attachment.
        final ViewModelProvider.Factory factory = (WishListViewModelFactory) this.factoryLazy.getValue();
        ViewModelStore v = this.getViewModelStore();
        Class<WishListViewModel> modelClass = WishListViewModel.class;
        String canonicalName = modelClass.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Matches the default ViewModelProvider key, so repeated view creation reuses this
        // fragment's stored model.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        // Reuse the view model stored under the default key, or create and store a new one
        ViewModel storedModel = new ViewModelProvider(v, factory).get(key, WishListViewModel.class);
        this.viewModel = (WishListViewModel) storedModel;
        View progressView = root.findViewById(com.shop.ini.R.id.pbSellerWishlist);
        this.progressBar = (ProgressBar) progressView;
        View scrollContainer = root.findViewById(com.shop.ini.R.id.nvSellerWishlist);
        this.scrollView = (NestedScrollView) scrollContainer;
        // Only the exact stored value "true" loads data and attaches the scroll listener;
        // otherwise the inflated layout is returned unchanged.
        if (StringsKt.equals(PreferenceUtility.getInstance(Objects.requireNonNull(getContext())).getString("IS_LOGGED_IN", ""), "true", false)) {
            this.userId = String.valueOf(PreferenceUtility.getInstance(Objects.requireNonNull(getContext())).getString("USER_ID", ""));
            if (AppUtils.helpers.isNetworkAvailable(getActivity())) {
                getProgressBar().setVisibility(View.VISIBLE);
                this.viewModel.getSellerWishlistListData(this.userId, this.page, this.pageSizeDefault);
                // LiveData hands its current value to this new observer, so a reply that arrives
                // before observe() is not lost; the observer ends with the view lifecycle.
                this.viewModel.sellerWishlistData.observe(getViewLifecycleOwner(), new SellerWishlistResponseHandler(this));
            } else {
                FileUtils.showToast(Objects.requireNonNull(getContext()), getString(com.shop.ini.R.string.internet_connection));
            }

            // Attached even when the first load was skipped for lack of a network.
            this.scrollView.setOnScrollChangeListener(new SellerScrollListener(this));
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }
}
