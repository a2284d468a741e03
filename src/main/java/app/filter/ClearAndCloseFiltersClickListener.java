/*
 * Handles the clear-and-close action of the filter screen: it resets filter state shared through
 * AppUtils, may unselect every item, copies any remaining selections into the shared filter maps,
 * reports the price range and selections to the fragment's callback, and then removes the
 * fragment. All the work happens in one onClick, which reads and writes fields of the
 * FilterNewFragment given to the constructor. The full unselect runs only when both
 * AppUtils.cartItems and the fragment's selectedFilters hold entries. Otherwise the existing
 * selections are kept and forwarded.
 */
package app.filter;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.shop.ini.filter.FilterNewFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ClearAndCloseFiltersClickListener implements View.OnClickListener {
    /**
     * The fragment's filterGroups, selectedFilters and filterCallback must be set before a click,
     * because each read outside the try block is null-checked and a null throws.
     */
    public final FilterNewFragment fragment;

    public ClearAndCloseFiltersClickListener(FilterNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FilterNewFragment fragment = this.fragment;

        // Reset the shared filter state and the price range, and unselect every item.
        try {
            // Both per-language filter maps are emptied so that the loop further down rebuilds
            // them from scratch; entries put there earlier, such as by the price slider, would
            // otherwise remain.
            AppUtils.searchHistory.clear();
            AppUtils.jsonListMap.clear();
            AppUtils.productListMap.clear();
            AppUtils.helpers.setDisplayName("");
            AppUtils.helpers.setLanguageName("");
            fragment.minPriceQuery = String.valueOf(fragment.minPrice);
            fragment.maxPriceQuery = String.valueOf(fragment.maxPrice);

            // cartItems is refilled by the price slider listener with the current groups, and a
            // non-empty cartItems is one of the two conditions for the full reset.
            if (AppUtils.cartItems.size() > 0) {
                HashMap<String, List<String>> selected = fragment.selectedFilters;
                Intrinsics.checkNotNull(selected);
                if (selected.size() > 0) {
                    AppUtils.cartItems.clear();
                    HashMap<String, List<String>> selectedToClear = fragment.selectedFilters;
                    Intrinsics.checkNotNull(selectedToClear);
                    // Every key is removed, not just the lists emptied, so selectedFilters ends up
                    // empty, the rebuild loop below finds no selected item, and the callback
                    // receives an empty map.
                    selectedToClear.clear();
                    ArrayList<FilterGroup> groups = fragment.filterGroups;
                    Intrinsics.checkNotNull(groups);
                    int groupCount = groups.size();
                    int i = 0;
                    // groupCount and itemCount are read once before their loops, so the group and
                    // item lists must not change size while the flags are being cleared.
                    while (i < groupCount) {
                        ArrayList<FilterGroup> groupsForCheck = fragment.filterGroups;
                        Intrinsics.checkNotNull(groupsForCheck);
                        Objects.requireNonNull(groupsForCheck.get(i));
                        ArrayList<FilterGroup> groupsForItems = fragment.filterGroups;
                        Intrinsics.checkNotNull(groupsForItems);
                        List<FilterChildItem> items = groupsForItems.get(i).items;
                        Intrinsics.checkNotNull(items);
                        int itemCount = items.size();
                        int i2 = 0;
                        while (i2 < itemCount) {
                            ArrayList<FilterGroup> groupsForReset = fragment.filterGroups;
                            Intrinsics.checkNotNull(groupsForReset);
                            List<FilterChildItem> itemsToReset = groupsForReset.get(i).items;
                            Intrinsics.checkNotNull(itemsToReset);
                            itemsToReset.get(i2).selected = false;
                            i2++;
                        }
                        i++;
                    }
                    Toast.makeText(fragment.getContext(), "Clear all selected filters", Toast.LENGTH_SHORT).show();
                    RecyclerView.Adapter adapter = fragment.filterAdapter;
                    Intrinsics.checkNotNull(adapter);
                    // Rebinds every row so the unselected state is shown.
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception ignored) {
        }


        // Any exception in the reset above is swallowed, so this rebuild always runs. It adds each
        // selected item's label under the key held in that item's value field and skips labels
        // already present; the key must already exist in selectedFilters, or the null check
        // throws.
        ArrayList<FilterGroup> groups = fragment.filterGroups;
        Intrinsics.checkNotNull(groups);
        int groupCount = groups.size();
        int i3 = 0;
        while (i3 < groupCount) {
            ArrayList<FilterGroup> groupsForItems = fragment.filterGroups;
            Intrinsics.checkNotNull(groupsForItems);
            List<FilterChildItem> items = groupsForItems.get(i3).items;
            Intrinsics.checkNotNull(items);
            int itemCount = items.size();
            int i4 = 0;
            while (i4 < itemCount) {
                ArrayList<FilterGroup> groupsForCheck = fragment.filterGroups;
                Intrinsics.checkNotNull(groupsForCheck);
                List<FilterChildItem> itemsForCheck = groupsForCheck.get(i3).items;
                Intrinsics.checkNotNull(itemsForCheck);
                if (itemsForCheck.get(i4).selected) {
                    ArrayList<FilterGroup> groupsForKey = fragment.filterGroups;
                    Intrinsics.checkNotNull(groupsForKey);
                    List<FilterChildItem> itemsForKey = groupsForKey.get(i3).items;
                    Intrinsics.checkNotNull(itemsForKey);
                    String key = itemsForKey.get(i4).value;

                    Intrinsics.checkNotNull(key);

                    ArrayList<FilterGroup> groupsForLabel = fragment.filterGroups;
                    Intrinsics.checkNotNull(groupsForLabel);
                    List<FilterChildItem> itemsForLabel = groupsForLabel.get(i3).items;
                    Intrinsics.checkNotNull(itemsForLabel);
                    String label = itemsForLabel.get(i4).label;

                    Intrinsics.checkNotNull(label);

                    HashMap<String, List<String>> selected = fragment.selectedFilters;
                    Intrinsics.checkNotNull(selected);
                    List<String> selectedValues = selected.get(key);
                    Intrinsics.checkNotNull(selectedValues);
                    if (!selectedValues.contains(label)) {
                        HashMap<String, List<String>> selectedForAdd = fragment.selectedFilters;
                        Intrinsics.checkNotNull(selectedForAdd);
                        List<String> valuesToAdd = selectedForAdd.get(key);
                        Intrinsics.checkNotNull(valuesToAdd);
                        valuesToAdd.add(label);
                    }
                }
                i4++;
            }
            i3++;
        }
        fragment.selectedFilters.toString();
        HashMap<String, List<String>> selectedForKeys = fragment.selectedFilters;
        Intrinsics.checkNotNull(selectedForKeys);
        Set<String> keySet = selectedForKeys.keySet();
        ArrayList valueList = null;
        // keySet() and values() of the same unmodified HashMap iterate in matching order, so index
        // i in keyList and valueList refers to the same entry.
        ArrayList keyList = keySet != null ? new ArrayList(keySet) : null;
        HashMap<String, List<String>> selectedForValues = fragment.selectedFilters;
        Intrinsics.checkNotNull(selectedForValues);
        Collection<List<String>> values = selectedForValues.values();
        if (values != null) {
            valueList = new ArrayList(values);
        }
        int valueCount = valueList.size();
        // Groups with selected values, apart from the top-level category keys, go to the shared filter map.
        for (int i5 = 0; i5 < valueCount; i5++) {
            if (((List) valueList.get(i5)).size() > 0 && !Intrinsics.areEqual(keyList.get(i5), "hierarchicalCategories.lvl0") && !Intrinsics.areEqual(keyList.get(i5), "hierarchicalCategories_ar.lvl0")) {
                // Arabic mode writes to productListMap and every other language to jsonListMap;
                // for example, brand with values [A] goes into jsonListMap when isArabic is false.
                Map map = fragment.isArabic ? AppUtils.productListMap : AppUtils.jsonListMap;
                Object filterName = keyList.get(i5);
                Intrinsics.checkNotNullExpressionValue(filterName, "keyList[i]");
                Object filterValues = valueList.get(i5);
                Intrinsics.checkNotNullExpressionValue(filterValues, "valueList[i]");
                map.put(filterName, filterValues);
            }
        }
        fragment.selectedFilters.toString();
        FilterResultListener filterResultListener = fragment.filterCallback;
        Intrinsics.checkNotNull(filterResultListener);
        // The price range is sent as a query string, so a min query of "0" and a max of "500" give
        // "(price:0 TO 500)"; selectedFilters is passed as the same map object, not a copy.
        filterResultListener.onFiltersChanged(new StringBuilder().append("(price:").append(fragment.minPriceQuery).append(" TO ").append(fragment.maxPriceQuery).append(')').toString(), fragment.selectedFilters);
        // The fragment is removed only after the callback returns; requireActivity throws if the
        // fragment is no longer attached.
        androidx.fragment.app.FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(fragment);
        transaction.commit();
    }
}
