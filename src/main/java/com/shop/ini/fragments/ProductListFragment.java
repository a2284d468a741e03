/*
 * Sets up the product list screen. It makes the toggle group single-select and logs changes
 * through a shared listener. It shows the host's bottom navigation and toolbar again, undoing what
 * ProductListFilterFragment hides. The sort and filter buttons pass this fragment to their click
 * listeners.
 */
package com.shop.ini.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.shop.ini.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import app.ui.listeners.ProductFilterClickListener;
import app.ui.listeners.SortDialogClickListener;
import app.ui.listeners.ToggleGroupChangeLogger;

public final class ProductListFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;

    public Map<Integer, View> viewCache;
    public final String tag;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_product_list, container, false);

        RecyclerView recyclerView = rootView.findViewById(R.id.prod_list_rv);
        RecyclerView recyclerView2 = rootView.findViewById(R.id.prod_list_rv2);
        RecyclerView recyclerViewBrand = rootView.findViewById(R.id.prod_brand_list);

        MaterialButtonToggleGroup toggleButton = rootView.findViewById(R.id.toggleButton);
        // Only one button in the group can be checked; checking another button unchecks the
        // previous one.
        toggleButton.setSingleSelection(true);
        // ToggleGroupChangeLogger is a shared singleton, so the same instance serves every view
        // this fragment creates.
        toggleButton.addOnButtonCheckedListener(ToggleGroupChangeLogger.INSTANCE);

        // Throws if the fragment is detached; the host layout must provide both bars, because
        // their lookups are not null-checked.
        Activity activity = Objects.requireNonNull(getActivity());
        BottomNavigationView bottomNavigation = activity.findViewById(R.id.bottom_navigation);
        bottomNavigation.setVisibility(View.VISIBLE);

        Activity toolbarActivity = Objects.requireNonNull(getActivity());
        Toolbar toolbar = toolbarActivity.findViewById(R.id.toolbar);
        toolbar.setVisibility(View.VISIBLE);

        Button buttonSort = rootView.findViewById(R.id.buttonSort);
        // SortDialogClickListener gets this fragment so it can open the sort dialog from it.
        buttonSort.setOnClickListener(new SortDialogClickListener(this));

        Button buttonFilter = rootView.findViewById(R.id.buttonFilter);
        // ProductFilterClickListener gets this fragment as the starting point for the filter
        // screen.
        buttonFilter.setOnClickListener(new ProductFilterClickListener(this));

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the cache map is cleared here; the bars made visible in onCreateView stay as they
        // are.
        viewCache.clear();
    }

    public ProductListFragment() {
        viewCache = new LinkedHashMap<>();
        tag = "ProductListFragment";
    }
}
