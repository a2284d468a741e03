/*
 * Inflates the cart layout, puts a fixed caption in its text view and makes the host activity's
 * bottom navigation and toolbar visible each time the view is created, then empties the view map
 * when the view is torn down.
 */
package com.shop.ini.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.shop.ini.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CartFragment extends Fragment {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_cart, container, false);
        TextView textView = root.findViewById(R.id.text_slideshow);
        textView.setText("Cart Fragment");

        // Show the bottom navigation and the toolbar of the host activity
        Activity activity = getActivity();
        // Looked up on the activity rather than on root because these widgets belong to the host
        // layout; getActivity() is non-null while onCreateView runs for an attached fragment.
        BottomNavigationView bottom_nav = activity.findViewById(R.id.bottom_navigation);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        bottom_nav.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.VISIBLE);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied after super so the map keeps no views from the destroyed hierarchy until the
        // next onCreateView.
        viewCache.clear();
    }
}
