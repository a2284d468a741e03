/*
 * Builds a tab page holding two lists: a horizontal row backed by CategoryTabTwoAdapter on top and
 * a two-column grid backed by DealPriceAdapter below, with both adapters created from the context
 * alone. The view map is emptied when the view is destroyed.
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

import app.adapters.CategoryTabTwoAdapter;
import app.adapters.DealPriceAdapter;

public final class CategoryTabFourFragment extends Fragment {

    public RecyclerView firstList;
    public RecyclerView secondList;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_category_tab_four, container, false);
        firstList = root.findViewById(R.id.list_rv1);
        secondList = root.findViewById(R.id.list_rv2);

        // Passing false for reverseLayout keeps the row's items in start-to-end order.
        firstList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        RecyclerView.Adapter<?> bannerAdapter = new CategoryTabTwoAdapter(getContext());
        firstList.setAdapter(bannerAdapter);
        // Two spans per row; the adapter variable is reused for the grid, while the first adapter
        // stays attached to firstList.
        secondList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        bannerAdapter = new DealPriceAdapter(getContext());
        secondList.setAdapter(bannerAdapter);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super so the map holds no views from the destroyed hierarchy.
        viewCache.clear();
    }
}
