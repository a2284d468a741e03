/*
 * Shows a horizontal row from CategoryTabTwoAdapter above a two-column grid from DealPriceAdapter.
 * Both adapters are built from the context alone, so their items come from the adapters themselves
 * and not from this fragment. The view references are set in onCreateView, and the cache is
 * cleared when the view is destroyed.
 */
package com.shop.ini.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import app.adapters.CategoryTabTwoAdapter;
import app.adapters.DealPriceAdapter;

public final class CategoryTabTwoFragment extends Fragment {

    public RecyclerView categoryRv;
    public RecyclerView subCategoryRv;
    public Map<Integer, View> viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    public CategoryTabTwoFragment() {
        viewCache = new LinkedHashMap<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_category_tab_two, container, false);
        // Both IDs must exist in the layout, because the following calls dereference the views
        // without checks.
        categoryRv = rootView.findViewById(R.id.list_rv1);
        subCategoryRv = rootView.findViewById(R.id.list_rv2);

        // Horizontal and not reversed, so items run left to right in one scrolling row.
        categoryRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        CategoryTabTwoAdapter categoryTabTwoAdapter = new CategoryTabTwoAdapter(Objects.requireNonNull(getContext()));
        categoryRv.setAdapter(categoryTabTwoAdapter);

        subCategoryRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        DealPriceAdapter dealPriceAdapter = new DealPriceAdapter(Objects.requireNonNull(getContext()));
        subCategoryRv.setAdapter(dealPriceAdapter);
        return rootView;
    }
}
