package app.filter;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.shop.ini.filter.FilterNewFragment;

import r.s.c.j_2;
import r.v.g_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Clears every filter and reports the full price range with the rebuilt selections to
 * filterCallback. It then commits a transaction on the fragment.
 */
public final class ClearFiltersClickListener2 implements View.OnClickListener {
    public final FilterNewFragment fragment;

    public ClearFiltersClickListener2(FilterNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FilterNewFragment fragment = this.fragment;
        g_2<Object>[] delegatedProperties = FilterNewFragment.delegateProperties;

        // Reset the shared filter state and the price range, and unselect every item.
        try {
            // Any exception in this block is swallowed; the rebuild and the callback below still
            // run.
            AppUtils.searchHistory.clear();
            AppUtils.jsonListMap.clear();
            AppUtils.productListMap.clear();
            AppUtils.helpers.setDisplayName("");
            AppUtils.helpers.setLanguageName("");
            // The query range goes back to the full minPrice to maxPrice bounds.
            fragment.minPriceQuery = String.valueOf(fragment.minPrice);
            fragment.maxPriceQuery = String.valueOf(fragment.maxPrice);

            // Item selections are cleared only when both cartItems and selectedFilters are
            // non-empty. Otherwise items keep their selected flag and are re-added below.
            if (AppUtils.cartItems.size() > 0) {
                HashMap<String, List<String>> selected = fragment.selectedFilters;
                j_2.c(selected);
                if (selected.size() > 0) {
                    AppUtils.cartItems.clear();
                    HashMap<String, List<String>> selectedToClear = fragment.selectedFilters;
                    j_2.c(selectedToClear);
                    selectedToClear.clear();
                    ArrayList<FilterGroup> groups = fragment.filterGroups;
                    j_2.c(groups);
                    int groupCount = groups.size();
                    int i = 0;
                    while (i < groupCount) {
                        ArrayList<FilterGroup> groupsForCheck = fragment.filterGroups;
                        j_2.c(groupsForCheck);
                        Objects.requireNonNull(groupsForCheck.get(i));
                        ArrayList<FilterGroup> groupsForItems = fragment.filterGroups;
                        j_2.c(groupsForItems);
                        List<FilterChildItem> items = groupsForItems.get(i).items;
                        j_2.c(items);
                        int itemCount = items.size();
                        int i2 = 0;
                        while (i2 < itemCount) {
                            ArrayList<FilterGroup> groupsForReset = fragment.filterGroups;
                            j_2.c(groupsForReset);
                            List<FilterChildItem> itemsToReset = groupsForReset.get(i).items;
                            j_2.c(itemsToReset);
                            itemsToReset.get(i2).selected = false;
                            i2++;
                        }
                        i++;
                    }
                    Toast.makeText(fragment.B(), "Clear all selected filters", Toast.LENGTH_SHORT).show();
                    RecyclerView.e adapter = fragment.filterAdapter;
                    j_2.c(adapter);
                    adapter.f_2.b();
                }
            }
        } catch (Exception ignored) {
        }


        // Rebuilds selectedFilters from the items still marked selected, under each item's value
        // key. After a full reset none remain.
        ArrayList<FilterGroup> groups = fragment.filterGroups;
        j_2.c(groups);
        int groupCount = groups.size();
        int i3 = 0;
        while (i3 < groupCount) {
            ArrayList<FilterGroup> groupsForItems = fragment.filterGroups;
            j_2.c(groupsForItems);
            List<FilterChildItem> items = groupsForItems.get(i3).items;
            j_2.c(items);
            int itemCount = items.size();
            int i4 = 0;
            while (i4 < itemCount) {
                ArrayList<FilterGroup> groupsForCheck = fragment.filterGroups;
                j_2.c(groupsForCheck);
                List<FilterChildItem> itemsForCheck = groupsForCheck.get(i3).items;
                j_2.c(itemsForCheck);
                if (itemsForCheck.get(i4).selected) {
                    ArrayList<FilterGroup> groupsForKey = fragment.filterGroups;
                    j_2.c(groupsForKey);
                    List<FilterChildItem> itemsForKey = groupsForKey.get(i3).items;
                    j_2.c(itemsForKey);
                    String key = itemsForKey.get(i4).value;

                    j_2.c(key);

                    ArrayList<FilterGroup> groupsForLabel = fragment.filterGroups;
                    j_2.c(groupsForLabel);
                    List<FilterChildItem> itemsForLabel = groupsForLabel.get(i3).items;
                    j_2.c(itemsForLabel);
                    String label = itemsForLabel.get(i4).label;

                    j_2.c(label);

                    HashMap<String, List<String>> selected = fragment.selectedFilters;
                    j_2.c(selected);
                    // A list must already exist for every selected item's key.
                    List<String> selectedValues = selected.get(key);
                    j_2.c(selectedValues);
                    // The contains check keeps each label once per key.
                    if (!selectedValues.contains(label)) {
                        HashMap<String, List<String>> selectedForAdd = fragment.selectedFilters;
                        j_2.c(selectedForAdd);
                        List<String> valuesToAdd = selectedForAdd.get(key);
                        j_2.c(valuesToAdd);
                        valuesToAdd.add(label);
                    }
                }
                i4++;
            }
            i3++;
        }
        fragment.selectedFilters.toString();
        HashMap<String, List<String>> selectedForKeys = fragment.selectedFilters;
        j_2.c(selectedForKeys);
        Set<String> keySet = selectedForKeys.keySet();
        ArrayList valueList = null;
        // keySet and values come from the same unmodified HashMap, so index i of both lists
        // belongs to one entry.
        ArrayList keyList = keySet != null ? new ArrayList(keySet) : null;
        HashMap<String, List<String>> selectedForValues = fragment.selectedFilters;
        j_2.c(selectedForValues);
        Collection<List<String>> values = selectedForValues.values();
        if (values != null) {
            valueList = new ArrayList(values);
        }
        int valueCount = valueList.size();
        // Groups with selected values, apart from the top-level category keys, go to the shared filter map.
        for (int i5 = 0; i5 < valueCount; i5++) {
            if (((List) valueList.get(i5)).size() > 0 && !j_2.a(keyList.get(i5), "hierarchicalCategories.lvl0") && !j_2.a(keyList.get(i5), "hierarchicalCategories_ar.lvl0")) {
                // Arabic mode writes to productListMap, otherwise to jsonListMap; an existing
                // entry for the same key is overwritten.
                Map map = fragment.isArabic ? AppUtils.productListMap : AppUtils.jsonListMap;
                Object filterName = keyList.get(i5);
                j_2.e(filterName, "keyList[i]");
                Object filterValues = valueList.get(i5);
                j_2.e(filterValues, "valueList[i]");
                map.put(filterName, filterValues);
            }
        }
        fragment.selectedFilters.toString();
        FilterResultListener filterResultListener = fragment.filterCallback;
        j_2.c(filterResultListener);
        // Price range text: query strings 10 and 250 give "(price:10 TO 250)".
        filterResultListener.onFiltersChanged(new StringBuilder().append("(price:").append(fragment.minPriceQuery).append(" TO ").append(fragment.maxPriceQuery).append(')').toString(), fragment.selectedFilters);
        // This runs only after the callback has received the new filters.
        i.n.b.q_2 fragmentManager = fragment.I0().R();
        i.n.b.a transaction = new i.n.b.a(fragmentManager);
        transaction.g(fragment);
        transaction.d();
    }
}
