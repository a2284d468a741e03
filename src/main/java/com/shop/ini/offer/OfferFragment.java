/*
 * Shows offer banners and a paged two-column grid of product search results, which the user can
 * narrow to one category, add to a wishlist, or open through a deep link. Kodein lazily supplies
 * the container and the view-model factory, and onCreateView builds the OfferViewModel from them.
 * onCreateView then calls loadData, which sends the first search and starts the banner request,
 * and then setupListeners, which registers the result observers and the scroll pager. The paging
 * fields (query, page, pageSize, categoryFilter, resetList, previousTotal, loading,
 * serverTimestamp) are shared by fetchProducts, the scroll listener and onAuthResult, and every
 * searchProducts call reads them. root and viewModel must be assigned before anything reads them
 * through their getters, which throw otherwise.
 */
package com.shop.ini.offer;

import kotlin.text.StringsKt;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.shop.ini.utils.NonClickableToolbar;
import com.shop.ini.webservice.response.category.Category;
import com.shop.ini.webservice.response.offer.OfferBannerResponsePojo;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;

import app.dashboard.listeners.StringCallback;
import app.network.client.NetworkException;
import app.offer.CategoriesObserver;
import app.offer.ClearCategoryClickListener;
import app.offer.FlagSyncObserver;
import app.offer.NoOpClickListener;
import app.offer.OfferBannerListWork;
import app.offer.OfferBannersObserver;
import app.offer.OfferProductsObserver;
import app.offer.OfferWishlistResultObserver;
import app.offer.OfferViewModel;
import app.offer.ProductListViewModelFactory;
import app.offer.ProductListListener;
import app.offer.ProductListResultHandler;
import app.util.AppUtils;
import app.util.IoThenMainCoroutine;
import app.util.PreferenceUtility;
import app.util.FileUtils;
import app.util.DeepLinkRouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.algolia.search.saas.Query;

import org.json.JSONException;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;
import org.kodein.di.TypesKt;
import org.kodein.di.android.x.ClosestKt;

/**
 * Offers Fragment Class
 */
public final class OfferFragment extends Fragment implements KodeinAware, ProductListListener, StringCallback {

    /**
     * Holds the property references for the kodein and factory delegates at indices 0 and 1. The
     * static block fills it before any instance field initializer reads it.
     */
    public static final KProperty<Object>[] propertyDelegates;
    /**
     * Maps a view id to the view found for it. onDestroyView clears it so that lookups never
     * return views from a destroyed layout.
     */
    public final Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();
    /**
     * Inflated layout, assigned in onCreateView; getRoot and the other readers throw until then.
     */
    public View root;
    /**
     * Resolved lazily on first getKodein() call, keyed by propertyDelegates[0].
     */
    public final Lazy kodein = ClosestKt.closestKodein(this).provideDelegate(this, propertyDelegates[0]);
    /**
     * Resolved lazily on first use in onCreateView, keyed by propertyDelegates[1].
     */
    public final Lazy factory = KodeinAwareKt.Instance(this, TypesKt.TT(new OfferFactoryRef()), null).provideDelegate(this, propertyDelegates[1]);
    /**
     * Assigned in onCreateView before loadData runs, because loadData and setupListeners both read
     * it through getViewModel.
     */
    public OfferViewModel viewModel;
    /**
     * Stays empty unless the IS_LOGGED_IN preference equals "true" exactly; onResult sends it with
     * every wishlist add.
     */
    public String userId = "";
    /**
     * Nothing here assigns it, so getOfferBannerResponse throws until it is set.
     */
    public OfferBannerResponsePojo offerBannerResponse;
    public HashMap<String, List<String>> filterMap = new HashMap<>();

    /**
     * The same Query instance is passed to every searchProducts call.
     */
    public Query query = new Query();
    /**
     * Number of results requested per page.
     */
    public int pageSize = 20;
    /**
     * Page index sent with each search: 0 for the first search, raised by one by the scroll
     * listener, and reset to 0 when a category is chosen.
     */
    public int page;
    /**
     * Set only after the stored server timestamp has parsed.
     */
    public boolean timestampLoaded;
    /**
     * Empty means no category restriction; onAuthResult sets it to a facet clause.
     */
    public String categoryFilter = "";
    /**
     * Parsed from the SERVER_TIMESTAMP preference and sent with each search.
     */
    public int serverTimestamp;
    public GridLayoutManager offerAlgoliaProductsLayoutManager;
    public ArrayList<ProductListAlgoliaResponseItem> productList = new ArrayList<>();
    /**
     * Item count seen when the last page arrived. The scroll listener compares the adapter count
     * against it to detect that a new page has loaded.
     */
    public int previousTotal;
    /**
     * True while a page request is outstanding, which blocks further requests from the scroll
     * listener.
     */
    public boolean loading = true;
    /**
     * Passed with each search; onAuthResult sets it to true along with the page reset.
     */
    public boolean resetList = true;
    public boolean isLastPage;
    /**
     * True once the categories strip has been requested for the filtered (deal) search; the
     * unfiltered fallback requests it again and clears this.
     */
    public boolean isLoading;
    public ArrayList<Category> categories = new ArrayList<>();

    static {
        KProperty<Object>[] properties = new KProperty[2];
        PropertyReference1Impl kodeinProperty = new PropertyReference1Impl(OfferFragment.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0);
        Reflection.property1(kodeinProperty);
        properties[0] = kodeinProperty;
        PropertyReference1Impl factoryProperty = new PropertyReference1Impl(OfferFragment.class, "factory", "getFactory()Lcom/shop/ini/offer/OfferViewModelFactory;", 0);
        Reflection.property1(factoryProperty);
        properties[1] = factoryProperty;
        propertyDelegates = properties;
    }

    /**
     * Must run after viewModel and root are set, since it reads both.
     */
    public final void loadData() {
        Context context = getContext();
        Intrinsics.checkNotNull(context);
        // The string comparison is case-sensitive, so only the exact value "true" picks up the
        // stored user id.
        if (StringsKt.equals(PreferenceUtility.getInstance(context).getString("IS_LOGGED_IN", ""), "true", false)) {
            Context userContext = getContext();
            Intrinsics.checkNotNull(userContext);
            this.userId = String.valueOf(PreferenceUtility.getInstance(userContext).getString("USER_ID", ""));
        }
        // The view model reports through this fragment's ProductListListener methods.
        getViewModel().setListener(this);
        // The first product page is requested whether or not the network is up; only the banner
        // request below checks connectivity.
        fetchProducts();
        ((ProgressWheel) getRoot().findViewById(com.shop.ini.R.id.progresswheel)).setVisibility(View.VISIBLE);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 2);
        Intrinsics.checkNotNullParameter(gridLayoutManager, "<set-?>");
        // The scroll listener reads this through a getter that throws if this assignment has not
        // happened yet.
        this.offerAlgoliaProductsLayoutManager = gridLayoutManager;
        if (AppUtils.helpers.isNetworkAvailable(getActivity())) {
            OfferViewModel offerViewModel = getViewModel();
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("device_type", "android");
            // The banner request sends only the device type.
            OfferBannerListWork offerBannerListWork = new OfferBannerListWork(offerViewModel, hashMap);
            ProductListResultHandler callback = new ProductListResultHandler(offerViewModel);
            Intrinsics.checkNotNullParameter(offerBannerListWork, "work");
            Intrinsics.checkNotNullParameter(callback, "callback");
            CoroutineDispatcher dispatcher = Dispatchers.getIO();
            // The launched job is stored on the view model, and the coroutine hands the banner
            // work's result to ProductListResultHandler.
            offerViewModel.job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IoThenMainCoroutine(callback, offerBannerListWork, null));
        } else {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                String message = getString(com.shop.ini.R.string.internet_connection);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.internet_connection)");
                FileUtils.showToast(activity, message);
            }
        }
    }

    /**
     * On a cache miss it looks the id up in the current fragment view and stores the hit. It
     * returns null when there is no view or no such id, and such misses are not cached.
     */
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(id);
        if (view == null) {
            View fragmentView = getView();
            if (fragmentView == null || (view = fragmentView.findViewById(id)) == null) {
                return null;
            }
            map.put(id, view);
        }
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(com.shop.ini.R.layout.fragment_offer, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou\u2026_offer, container, false)");
        Intrinsics.checkNotNullParameter(inflate, "<set-?>");
        this.root = inflate;

        // Reuse the view model stored under the default key, or create it with the factory
        ViewModelProvider.Factory viewModelFactory = (ProductListViewModelFactory) this.factory.getValue();
        ViewModel storedViewModel = new ViewModelProvider(this, viewModelFactory).get(OfferViewModel.class);
        Intrinsics.checkNotNullExpressionValue(storedViewModel, "ViewModelProvider(this, \u2026ferViewModel::class.java)");
        OfferViewModel offerViewModel = (OfferViewModel) storedViewModel;
        Intrinsics.checkNotNullParameter(offerViewModel, "<set-?>");
        this.viewModel = offerViewModel;

        AppUtils.helpers.isArabicLocale(getContext());
        // loadData must come before setupListeners, because the scroll listener depends on the
        // layout manager that loadData assigns.
        loadData();
        setupListeners();
        ((TextView) getRoot().findViewById(com.shop.ini.R.id.categoryClear)).setOnClickListener(new ClearCategoryClickListener(this));
        return getRoot();
    }

    /**
     * The same view cache, under the name the offer observers call.
     */
    public View findCachedViewById(int id) {
        return _$_findCachedViewById(id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_findViewCache.clear();
    }

    @Override
    public void onResult(String productId) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        if (AppUtils.helpers.isNetworkAvailable(getContext())) {
            try {
                if (false) {
                    throw (NetworkException) null;
                }
                getViewModel().addToWishlist(this.userId, Integer.parseInt(productId));
            } catch (NetworkException e) {
                e.printStackTrace();
            }
        } else {
            Context context = getContext();
            Intrinsics.checkNotNull(context);
            Context messageContext = getContext();
            Intrinsics.checkNotNull(messageContext);
            String message = messageContext.getString(com.shop.ini.R.string.internet_connection);
            Intrinsics.checkNotNullExpressionValue(message, "context!!.getString(R.string.internet_connection)");
            FileUtils.showToast(context, message);
        }
    }

    @Override
    public KodeinTrigger getKodeinTrigger() {
        return null;
    }

    @Override
    public KodeinContext<?> getKodeinContext() {
        return KodeinAwareKt.getAnyKodeinContext();
    }

    public final void setupListeners() {
        ((NonClickableToolbar) getRoot().findViewById(com.shop.ini.R.id.toolbar)).setOnClickListener(NoOpClickListener.INSTANCE);
        // These observers are bound to the view lifecycle, so they end with this fragment's view.
        getViewModel().getWishlist().observe(getViewLifecycleOwner(), new OfferWishlistResultObserver(this));
        getViewModel().getResponse().observe(getViewLifecycleOwner(), new OfferBannersObserver(this));
        getViewModel().getSearchResults().observe(getViewLifecycleOwner(), new OfferProductsObserver(this));
        getViewModel().getMessage().observe(getViewLifecycleOwner(), new FlagSyncObserver(this));
        getViewModel().getCategories().observe(getViewLifecycleOwner(), new CategoriesObserver(this));
        ((RecyclerView) getRoot().findViewById(com.shop.ini.R.id.rv_offeralgoliaproducts)).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                ((RecyclerView) OfferFragment.this.getRoot().findViewById(com.shop.ini.R.id.rv_offeralgoliaproducts))
                        .computeVerticalScrollOffset();
                // Request the next page once scrolling down past the loaded items
                if (dy > 0) {
                    // Example trace: after the first 20 items arrive with previousTotal 0 and
                    // loading true, a downward scroll sets loading to false, previousTotal to 20
                    // and page to 1.
                    int itemCount = OfferFragment.this.getOfferAlgoliaProductsLayoutManager().getItemCount();
                    OfferFragment offerFragment = OfferFragment.this;
                    // A count below previousTotal means the list was cleared or shrank. Tracking
                    // it here, and forcing loading on at zero, lets the next growth count as a
                    // newly loaded page.
                    if (itemCount < offerFragment.previousTotal) {
                        offerFragment.previousTotal = itemCount;
                        if (itemCount == 0) {
                            offerFragment.loading = true;
                        }
                    }
                    if (offerFragment.loading && itemCount > offerFragment.previousTotal) {
                        offerFragment.loading = false;
                        offerFragment.previousTotal = itemCount;
                        // Only the increment matters here: page is advanced before the next
                        // request, so that request asks for the following page.
                        String.valueOf(++offerFragment.page);
                    }
                    // Fires once the last loaded item is visible, i.e. when
                    // itemCount - visibleCount <= firstVisible.
                    int visibleCount = offerFragment.getOfferAlgoliaProductsLayoutManager().getChildCount();
                    int firstVisible = offerFragment.getOfferAlgoliaProductsLayoutManager().findFirstVisibleItemPosition();
                    // Continuing the example with 20 items, 6 visible and first visible position
                    // 14: 20 - 6 <= 14, so page 1 is requested and loading blocks repeats until
                    // the count grows past 20.
                    if (!offerFragment.loading && itemCount - visibleCount <= firstVisible + 0) {
                        ((ProgressWheel) offerFragment.getRoot().findViewById(com.shop.ini.R.id.progresswheel)).setVisibility(View.VISIBLE);
                        offerFragment.loading = true;
                        OfferViewModel offerViewModel = offerFragment.getViewModel();
                        Integer timestamp = offerFragment.serverTimestamp;
                        offerViewModel.searchProducts(timestamp, offerFragment.query, offerFragment.pageSize, offerFragment.page, offerFragment.categoryFilter, offerFragment.resetList);
                    }
                }
            }
        });
    }

    /**
     * Throws UninitializedPropertyAccessException instead of returning null if loadData has not
     * run yet.
     */
    public final GridLayoutManager getOfferAlgoliaProductsLayoutManager() {
        GridLayoutManager gridLayoutManager = this.offerAlgoliaProductsLayoutManager;
        if (gridLayoutManager != null) {
            return gridLayoutManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("offerAlgoliaProductsLayoutManager");
        throw null;
    }

    /**
     * Same throw-on-unset pattern as the other getters.
     */
    public final OfferBannerResponsePojo getOfferBannerResponse() {
        OfferBannerResponsePojo offerBannerResponse = this.offerBannerResponse;
        if (offerBannerResponse != null) {
            return offerBannerResponse;
        }
        Intrinsics.throwUninitializedPropertyAccessException("offerBannerResponse");
        throw null;
    }

    public final View getRoot() {
        View view = this.root;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("root");
        throw null;
    }

    public final OfferViewModel getViewModel() {
        OfferViewModel offerViewModel = this.viewModel;
        if (offerViewModel != null) {
            return offerViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /**
     * Hides the progress wheel. It throws if called before the root view exists.
     */
    @Override
    public void hideProgress() {
        View view = this.root;
        if (view != null) {
            ((ProgressWheel) view.findViewById(com.shop.ini.R.id.progresswheel)).setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("root");
            throw null;
        }
    }

    @Override
    public void onProductAdded(
            Integer type, String id, String image, Integer regularPrice, Integer salePrice,
            String binCode, String discount, String productType, String pageType, Integer offerType,
            String appImage, String title)

    {
        FragmentActivity activity = getActivity();
        Intrinsics.checkNotNull(activity);
        DeepLinkRouter.openByType(activity, type, id, image, regularPrice, salePrice, binCode, discount, productType, pageType, offerType, appImage, title);
    }

    @Override
    public Kodein getKodein() {
        return (Kodein) this.kodein.getValue();
    }

    /**
     * The preference defaults to "0", so with nothing stored the search is sent with timestamp 0.
     * If the stored value is null or not an integer, parsing or the null check throws, the catch
     * swallows the exception, and no search is sent.
     */
    public final void fetchProducts() {
        try {
            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            String storedTimestamp = PreferenceUtility.getInstance(activity).getString("SERVER_TIMESTAMP", "0");
            Integer parsedTimestamp;
            if (storedTimestamp != null) {
                parsedTimestamp = Integer.parseInt(storedTimestamp);
            } else {
                parsedTimestamp = null;
            }
            Intrinsics.checkNotNull(parsedTimestamp);
            this.serverTimestamp = parsedTimestamp;
            this.timestampLoaded = true;
            getViewModel().searchProducts(this.serverTimestamp, this.query, this.pageSize, this.page, this.categoryFilter, this.resetList);
        } catch (Exception e) {
            e.toString();
        }
    }

    @Override
    public void onAuthResult(boolean isSelected, String name, String categoryID) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(categoryID, "categoryID");
        View view = this.root;
        if (view != null) {
            ((TextView) view.findViewById(com.shop.ini.R.id.categoryClear)).setVisibility(View.VISIBLE);
            View rootView = this.root;
            if (rootView != null) {
                ((RecyclerView) rootView.findViewById(com.shop.ini.R.id.rv_offeralgoliaproducts)).setAdapter(null);
                boolean isArabic = AppUtils.helpers.isArabicLocale(requireActivity());
                try {
                    if (false) {
                        throw (JSONException) null;
                    }
                    // Single quotes are escaped so the name stays inside the quoted facet value;
                    // for example, Men's gives hierarchicalCategories.lvl0:'Men\'s'.
                    String quotedName = name.replace("'", "\\'");
                    // In an Arabic locale the filter targets the Arabic hierarchy attribute.
                    if (isArabic) {
                        this.categoryFilter = "hierarchicalCategories_ar.lvl0:'" + quotedName + "'";
                    } else {
                        this.categoryFilter = "hierarchicalCategories.lvl0:'" + quotedName + "'";
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Resetting previousTotal, loading and page makes the scroll listener treat the
                // next results as a fresh first page.
                this.previousTotal = 0;
                this.loading = true;
                this.resetList = true;
                this.page = 0;
                getViewModel().searchProducts(this.serverTimestamp, this.query, this.pageSize, this.page, this.categoryFilter, this.resetList);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("root");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("root");
            throw null;
        }
    }
}
