/*
 * Shows newly arrived products for a category in a two-column grid, fed by paged Algolia search
 * results. onCreateView wires the views, builds the view model from an injected factory, reads the
 * stored server timestamp and starts the first fetchProducts call. fetchProducts sends an async
 * query for the current page and hands the response to AlgoliaResultHandler. updateProductGrid
 * then reads the shared fields page and fetchedItems: page 0 replaces the grid, and any later page
 * is appended to productItems. Kodein supplies the view model factory lazily, through the property
 * delegates set up in the constructor.
 */
package com.shop.ini.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.algolia.search.saas.Client;
import com.algolia.search.saas.Index;
import com.algolia.search.saas.Query;
import com.shop.ini.R;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.adapters.CategoryTabThreeAdapter;
import app.adapters.SimpleProductGridAdapter;
import app.productlist.ProductListViewModel;
import app.productlist.ProductListViewModelFactory;
import app.ui.listeners.AlgoliaResultHandler;
import app.ui.listeners.CategoryResetClickListener;
import app.ui.listeners.CategoryResponseHandler;
import app.ui.listeners.InfiniteScrollListener;
import app.util.FileUtils;
import app.util.AppUtils;
import app.util.PreferenceUtility;

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class CategoryTabThreeFragment extends Fragment implements KodeinAware {
    // Property references handed to the Kodein delegate providers.
    public static final KProperty[] DELEGATED_PROPERTIES;
    /**
     * Built in onCreateView, so it is null until the view exists; observeProducts needs it to be
     * set.
     */
    public ProductListViewModel viewModel;
    public TextView catClear;
    public TextView cateTitle;
    public TextView noItem;
    public RecyclerView listRv1;
    public RecyclerView listRv2;
    public ProgressBar progressBar;
    public NestedScrollView nestedScrollView;
    public SimpleProductGridAdapter adapter;
    public CategoryTabThreeAdapter cladapter;
    /**
     * The latest batch of hits read by updateProductGrid; on page 0 this very list object becomes
     * productItems.
     */
    public List<ProductListAlgoliaResponseItem> fetchedItems;
    /**
     * Name of the Algolia index passed to getIndex; onCreateView sets it before the first fetch,
     * because a null name would reach the client.
     */
    public String selectedSort;
    /**
     * Zero-based page sent with each query; 0 tells updateProductGrid to rebuild the grid instead
     * of appending.
     */
    public int page;
    public int lastPage;
    public int totalPages;
    public int scrollPosition;
    public Map<Integer, View> viewCache;
    /**
     * Lazy holder for the closest Kodein container, unwrapped by getKodein.
     */
    public final Lazy kodein;
    /**
     * Lazy holder for the ProductListViewModelFactory binding, unwrapped in onCreateView.
     */
    public final Lazy factoryViewModel;
    public boolean isFirstLoad;
    /**
     * Page size sent to Algolia; with 40, page 2 covers hits 80 to 119.
     */
    public final int hitsPerPage;
    public String query;
    public String sortKey;
    public String categoryName;
    /**
     * Inserted as-is into every filter clause; onCreateView fills it from preferences, defaulting
     * to "0".
     */
    public String serverTimestamp;
    /**
     * Grows across pages and backs the current adapter, so it must only be changed together with
     * adapter notifications.
     */
    public List<ProductListAlgoliaResponseItem> productItems;

    static {
        // The order matters: the constructor passes index 0 to the Kodein delegate and index 1 to
        // the factory delegate.
        DELEGATED_PROPERTIES = new KProperty[] {
                Reflection.property1(new PropertyReference1Impl(CategoryTabThreeFragment.class, "kodein",
                        "getKodein()Lorg/kodein/di/Kodein;", 0)),
                Reflection.property1(new PropertyReference1Impl(CategoryTabThreeFragment.class, "factory",
                        "getFactory()Lcom/shop/ini/productList/ProductListViewModelFactory;", 0))
        };
    }

    public CategoryTabThreeFragment() {
        viewCache = new LinkedHashMap<>();
        // closestKodein finds the container through the fragment's context; the returned Lazy
        // defers that lookup until getValue is first called.
        kodein = ((org.kodein.di.android.LazyContextKodeinPropertyDelegateProvider) org.kodein.di.android.x.ClosestKt.closestKodein(this)).provideDelegate(this, DELEGATED_PROPERTIES[0]);
        // The subclass keeps the generic factory type at runtime, so TT can match the right
        // binding.
        ViewModelTypeRef typeRef = new ViewModelTypeRef();
        factoryViewModel = org.kodein.di.KodeinAwareKt.Instance(this, org.kodein.di.TypesKt.TT(typeRef.getSuperType()), null)
                .provideDelegate(this, DELEGATED_PROPERTIES[1]);
        isFirstLoad = true;
        hitsPerPage = 40;
        query = "";
        // Passed to each SimpleProductGridAdapter created on page 0.
        sortKey = "newly_arrived";
        categoryName = "";
        serverTimestamp = "";
        productItems = new ArrayList<>();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts paging over, so the next grid update replaces the items instead of
        // appending to them.
        page = 0;
    }

    @Override
    public KodeinContext<?> getKodeinContext() {
        return KodeinAware.DefaultImpls.getKodeinContext(this);
    }

    /**
     * The network check decides the path: online, it queries and leaves the progress bar visible
     * here; offline, it hides the bar and shows a toast.
     */
    public final void fetchProducts(String cat_name) {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        if (AppUtils.helpers.isNetworkAvailable(getContext())) {
            // Keeps hits whose newly-arrive window contains the timestamp, that are still valid at
            // it and have a positive minprice; a timestamp T yields "newly_arrive_start<=T AND
            // newly_arrive_end>=T AND ...".
            String filters = "newly_arrive_start<=" + serverTimestamp + " AND newly_arrive_end>=" + serverTimestamp
                    + " AND is_shopini_product=1 AND product_valid_upto >= " + serverTimestamp + " AND minprice > 0";
            Query clause = new Query();

            Client client = new Client("YOUR_APP_ID", "YOUR_API_KEY");
            Index index = client.getIndex(selectedSort);
            // Caches identical requests on the client for 300 seconds, holding at most 20 of them,
            // so repeated page loads can skip the network.
            index.enableSearchCache(300, 20);

            // "*" asks Algolia to return counts for every facet.
            clause.setFacets("*");
            clause.set("query", cat_name);
            clause.set("page", page);
            clause.set("hitsPerPage", hitsPerPage);
            clause.set("filters", filters);

            // Returns at once; the response reaches AlgoliaResultHandler, which gets this fragment
            // as its target.
            index.searchAsync(clause, new AlgoliaResultHandler(this));
        } else {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            // Throws if the fragment is no longer attached.
            Context context = Objects.requireNonNull(getContext());
            String message = getString(R.string.internet_connection);
            FileUtils.showToast(context, message);
        }
    }

    /**
     * An empty string skips the new fetch but still registers the observer, so any value the
     * LiveData already holds reaches CategoryResponseHandler; a null argument throws on equals.
     */
    public final void observeProducts(String preferredBrands) {
        if (!preferredBrands.equals("")) {
            viewModel.fetchNewlyArrivedData(preferredBrands);
        }

        // Bound to the view lifecycle, so it must be called after onCreateView, and the observer
        // is dropped when the view is destroyed.
        viewModel.newlyArrivedData.observe(getViewLifecycleOwner(), new CategoryResponseHandler(this));
    }

    /**
     * Example: page 0 with 40 hits shows 40 cells; page 1 with 40 more appends them to the same
     * list, giving 80. The layout manager is replaced on both paths.
     */
    public final void updateProductGrid() {
        if (noItem != null) {
            noItem.setVisibility(View.GONE);
        }
        if (listRv2 != null) {
            listRv2.setVisibility(View.VISIBLE);
        }
        if (page == 0) {
            if (productItems != null) {
                // This clears the old list object before the reference is swapped for the new
                // batch.
                productItems.clear();
            }
            if (listRv2 != null) {
                listRv2.setLayoutManager(new GridLayoutManager(getContext(), 2));
            }
            // From here productItems and fetchedItems are one shared list, so the appends on later
            // pages also change it.
            productItems = fetchedItems;
            if (productItems != null) {
                adapter = new SimpleProductGridAdapter(Objects.requireNonNull(getContext()), productItems, sortKey);
            } else {
                adapter = null;
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (listRv2 != null) {
                listRv2.setAdapter(adapter);
            }
        } else {
            if (listRv2 != null) {
                listRv2.setLayoutManager(new GridLayoutManager(getContext(), 2));
            }
            // If either list is null, the page is dropped without touching the adapter.
            if (fetchedItems != null && productItems != null) {
                productItems.addAll(fetchedItems);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order of the steps matters: selectedSort and serverTimestamp must be set before
        // fetchProducts, since the index name and the filter are read from them.
        View rootView = inflater.inflate(R.layout.fragment_category_tab_three, container, false);

        viewModel = new ViewModelProvider(this, (ProductListViewModelFactory) factoryViewModel.getValue())
                .get(ProductListViewModel.class);
        nestedScrollView = rootView.findViewById(R.id.nsvNewlyArrived);
        progressBar = rootView.findViewById(R.id.pbNewlyArrived);

        listRv1 = rootView.findViewById(R.id.list_rv1);
        listRv2 = rootView.findViewById(R.id.list_rv2);
        noItem = rootView.findViewById(R.id.noitem);
        catClear = rootView.findViewById(R.id.catClear);
        cateTitle = rootView.findViewById(R.id.cateTitle);

        selectedSort = "shopini_random";

        Context context = Objects.requireNonNull(getContext());
        // Falls back to "0" when no server timestamp has been stored yet.
        serverTimestamp = String.valueOf(PreferenceUtility.getInstance(context).getString("SERVER_TIMESTAMP", "0"));

        // categoryName starts as "", so unless it is set beforehand the first query text is empty.
        fetchProducts(categoryName);

        if (nestedScrollView != null) {
            // The listener receives this fragment so it can act on its paging state.
            nestedScrollView.setOnScrollChangeListener(new InfiniteScrollListener(this));
        }

        if (catClear != null) {
            catClear.setOnClickListener(new CategoryResetClickListener(this));
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    /**
     * With no trigger, the Kodein delegates resolve on first access.
     */
    @Override
    public KodeinTrigger getKodeinTrigger() {
        return null;
    }

    @Override
    public Kodein getKodein() {
        return (Kodein) kodein.getValue();
    }
}
