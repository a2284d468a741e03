/*
 * Opens the product filter screen. It hides the host activity's bottom navigation and toolbar,
 * then fills two vertical lists, one of filter items and one of filter options. The back button's
 * click is passed to ProductFilterCloseListener with this fragment. ProductListFragment makes both
 * bars visible again when its view is created.
 */
package com.shop.ini.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.shop.ini.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import app.adapters.FilterItemAdapter;
import app.adapters.FilterOptionAdapter;
import app.ui.listeners.ProductFilterCloseListener;

public final class ProductListFilterFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;

    public RecyclerView filterListItemRv;
    public RecyclerView filterListOptionRv;
    public ImageButton filterBack;
    public Map<Integer, View> viewCache;
    /**
     * Fixed label set in the constructor.
     */
    public final String tag;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_products_filter, container, false);
        filterListItemRv = rootView.findViewById(R.id.filter_list_item_rv);
        filterListOptionRv = rootView.findViewById(R.id.filter_list_option_rv);
        filterBack = rootView.findViewById(R.id.filter_back);

        // Throws if the fragment is detached; the host layout must contain bottom_navigation and
        // toolbar, because neither lookup is null-checked.
        Activity activity = Objects.requireNonNull(getActivity());
        BottomNavigationView bottomNavigation = activity.findViewById(R.id.bottom_navigation);
        // Hidden here and not restored in onDestroyView; ProductListFragment shows the bar again.
        bottomNavigation.setVisibility(View.GONE);

        Activity toolbarActivity = Objects.requireNonNull(getActivity());
        Toolbar toolbar = toolbarActivity.findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);

        // The two lists use separate vertical layout managers, so each one scrolls on its own.
        filterListItemRv.setLayoutManager(new LinearLayoutManager(getContext()));
        FilterItemAdapter itemAdapter = new FilterItemAdapter(Objects.requireNonNull(getContext()));
        filterListItemRv.setAdapter(itemAdapter);

        filterListOptionRv.setLayoutManager(new LinearLayoutManager(getContext()));
        FilterOptionAdapter optionAdapter = new FilterOptionAdapter(Objects.requireNonNull(getContext()));
        filterListOptionRv.setAdapter(optionAdapter);

        // The listener gets this fragment so it can close the screen.
        filterBack.setOnClickListener(new ProductFilterCloseListener(this));

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    public ProductListFilterFragment() {
        viewCache = new LinkedHashMap<>();
        tag = "FilterFragment";
    }
}
