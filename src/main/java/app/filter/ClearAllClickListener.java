/*
 * Handler for the fragment's clear-all control. It wipes the shared AppUtils search and filter
 * state and rebuilds the price query strings from minPrice and maxPrice. When both the cart list
 * and selectedFilters are non-empty, it also empties them, deselects every item in every
 * FilterGroup and refreshes the list. It then copies the labels of still-selected items into
 * selectedFilters, and mirrors each non-empty filter list except the two top category keys into an
 * AppUtils map. Finally it reports the price query and selectedFilters through filterCallback. Any
 * exception ends the handler silently and keeps the steps already done.
 */
package app.filter;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.filter.FilterNewFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ClearAllClickListener implements View.OnClickListener {

    public ClearAllClickListener(FilterNewFragment filterNewFragment) {
        super();
        this.fragment = filterNewFragment;
    }

    @Override
    public final void onClick(View view) {
        FilterNewFragment this_ = fragment;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        try {
            AppUtils.searchHistory.clear();
            AppUtils.jsonListMap.clear();
            AppUtils.productListMap.clear();
            AppUtils.helpers.setDisplayName("");
            AppUtils.helpers.setLanguageName("");
            // Both query strings are rebuilt from these two fields, so any earlier query values
            // are discarded before the report below.
            this_.minPriceQuery = String.valueOf(this_.minPrice);
            this_.maxPriceQuery = String.valueOf(this_.maxPrice);
            // The reset branch needs both lists to be non-empty; if either is empty, the current
            // selections stay and are collected below.
            if (AppUtils.cartItems.size() > 0) {
                HashMap<String, List<String>> hashMap = this_.selectedFilters;
                Intrinsics.checkNotNull(hashMap);
                if (hashMap.size() > 0) {
                    AppUtils.cartItems.clear();
                    HashMap<String, List<String>> hashMap2 = this_.selectedFilters;
                    Intrinsics.checkNotNull(hashMap2);
                    hashMap2.clear();
                    ArrayList<FilterGroup> arrayList = this_.filterGroups;
                    Intrinsics.checkNotNull(arrayList);
                    int groupCount = arrayList.size();
                    // Each size is read once before its loop, so a list must not change length
                    // while the loop runs.
                    for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
                        ArrayList<FilterGroup> arrayList2 = this_.filterGroups;
                        Intrinsics.checkNotNull(arrayList2);
                        // A null group throws here, and the catch ends the handler before the
                        // toast.
                        Objects.requireNonNull(arrayList2.get(groupIndex));
                        ArrayList<FilterGroup> arrayList3 = this_.filterGroups;
                        Intrinsics.checkNotNull(arrayList3);
                        List<FilterChildItem> list = arrayList3.get(groupIndex).items;
                        Intrinsics.checkNotNull(list);
                        int itemCount = list.size();
                        for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
                            ArrayList<FilterGroup> arrayList4 = this_.filterGroups;
                            Intrinsics.checkNotNull(arrayList4);
                            List<FilterChildItem> list2 = arrayList4.get(groupIndex).items;
                            Intrinsics.checkNotNull(list2);
                            list2.get(itemIndex).selected = false;
                        }
                    }
                    // The toast and refresh run only on this branch, so a clear with nothing to
                    // reset shows no feedback apart from the callback.
                    Toast.makeText(this_.getContext(), "Clear all selected filters", Toast.LENGTH_SHORT).show();
                    RecyclerView.Adapter adapter = this_.filterAdapter;
                    Intrinsics.checkNotNull(adapter);
                    adapter.notifyDataSetChanged();
                }
            }
            // Collect the labels of every selected item under its filter key
            ArrayList<FilterGroup> arrayList5 = this_.filterGroups;
            Intrinsics.checkNotNull(arrayList5);
            int groupCount = arrayList5.size();
            for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
                ArrayList<FilterGroup> arrayList6 = this_.filterGroups;
                Intrinsics.checkNotNull(arrayList6);
                List<FilterChildItem> list3 = arrayList6.get(groupIndex).items;
                Intrinsics.checkNotNull(list3);
                int itemCount = list3.size();
                for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
                    ArrayList<FilterGroup> arrayList7 = this_.filterGroups;
                    Intrinsics.checkNotNull(arrayList7);
                    List<FilterChildItem> list4 = arrayList7.get(groupIndex).items;
                    Intrinsics.checkNotNull(list4);
                    // After the reset branch nothing is selected, so this loop adds nothing;
                    // otherwise each selected item contributes its label.
                    if (list4.get(itemIndex).selected) {
                        ArrayList<FilterGroup> arrayList8 = this_.filterGroups;
                        Intrinsics.checkNotNull(arrayList8);
                        List<FilterChildItem> list5 = arrayList8.get(groupIndex).items;
                        Intrinsics.checkNotNull(list5);
                        // ChildItemClickListener sets the item's value to the adapter's filter
                        // key, and that value picks the list; the label is what gets stored.
                        String key = list5.get(itemIndex).value;
                        Intrinsics.checkNotNull(key);
                        ArrayList<FilterGroup> arrayList9 = this_.filterGroups;
                        Intrinsics.checkNotNull(arrayList9);
                        List<FilterChildItem> list6 = arrayList9.get(groupIndex).items;
                        Intrinsics.checkNotNull(list6);
                        String label = list6.get(itemIndex).label;
                        Intrinsics.checkNotNull(label);
                        HashMap<String, List<String>> hashMap3 = this_.selectedFilters;
                        Intrinsics.checkNotNull(hashMap3);
                        // The key must already map to a list: a missing list makes checkNotNull
                        // throw, and the handler ends before reporting.
                        List<String> list7 = hashMap3.get(key);
                        Intrinsics.checkNotNull(list7);
                        // The contains check keeps each label once, so repeated clears don't
                        // duplicate entries.
                        if (!list7.contains(label)) {
                            HashMap<String, List<String>> hashMap4 = this_.selectedFilters;
                            Intrinsics.checkNotNull(hashMap4);
                            List<String> list8 = hashMap4.get(key);
                            Intrinsics.checkNotNull(list8);
                            list8.add(label);
                        }
                    }
                }
            }
            this_.selectedFilters.toString();
            HashMap<String, List<String>> hashMap5 = this_.selectedFilters;
            Intrinsics.checkNotNull(hashMap5);
            Set<String> keySet = hashMap5.keySet();
            // Index i pairs keyList with valueList because a HashMap's keySet and values iterate
            // in the same order while the map is unchanged.
            ArrayList keyList = keySet != null ? new ArrayList(keySet) : null;
            HashMap<String, List<String>> hashMap6 = this_.selectedFilters;
            Intrinsics.checkNotNull(hashMap6);
            Collection<List<String>> values = hashMap6.values();
            ArrayList valueList = values != null ? new ArrayList(values) : null;
            int valueCount = valueList.size();
            for (int i = 0; i < valueCount; i++) {
                // Example: {brand:[A], color:[], hierarchicalCategories.lvl0:[X]} copies only
                // brand; empty lists and the two top category keys are skipped.
                if (((List) valueList.get(i)).size() > 0 && !Intrinsics.areEqual(keyList.get(i), "hierarchicalCategories.lvl0") && !Intrinsics.areEqual(keyList.get(i), "hierarchicalCategories_ar.lvl0")) {
                    // When isArabic is set the entries go to productListMap, otherwise to
                    // jsonListMap; both maps were cleared at the start, so the target ends up
                    // holding only these entries.
                    Map targetMap = this_.isArabic ? AppUtils.productListMap : AppUtils.jsonListMap;
                    Object filterName = keyList.get(i);
                    Intrinsics.checkNotNullExpressionValue(filterName, "keyList[i]");
                    Object filterValues = valueList.get(i);
                    Intrinsics.checkNotNullExpressionValue(filterValues, "valueList[i]");
                    targetMap.put(filterName, filterValues);
                }
            }
            FilterResultListener filterResultListener = this_.filterCallback;
            Intrinsics.checkNotNull(filterResultListener);
            // The query has the form "(price:MIN TO MAX)": with minPriceQuery "1000" and
            // maxPriceQuery "50000" it reads "(price:1000 TO 50000)".
            filterResultListener.onFiltersChanged("(price:" + this_.minPriceQuery + " TO " + this_.maxPriceQuery + ")", this_.selectedFilters);
        } catch (Exception unused) {
        }
    }

    public final FilterNewFragment fragment;
}
