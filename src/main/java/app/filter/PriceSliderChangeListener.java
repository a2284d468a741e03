/*
 * Reacts to each change of the price range slider by storing the new bounds as price query
 * strings, showing them in the min and max labels, and then rebuilding the fragment's selected and
 * pending filter maps from the items currently marked selected. Non-category selections are also
 * written into one of the shared AppUtils filter maps. In Arabic mode with a non-category
 * selection, the change ends in a reload of English filter data; in every other case it ends in a
 * call to the fragment's filterCallback with the price query. AppUtils.cartItems is refilled with
 * the current groups on every change.
 */
package app.filter;

import android.widget.TextView;

import app.util.AppUtils;

import com.google.android.material.slider.RangeSlider;
import com.shop.ini.R;
import com.shop.ini.filter.FilterNewFragment;

import com.google.android.material.slider.BaseOnChangeListener;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class PriceSliderChangeListener implements BaseOnChangeListener {
    /**
     * The fragment whose price, filter and view fields are read and rewritten on each slider
     * change.
     */
    public final FilterNewFragment fragment;

    @Override
    public final void onValueChange(Object obj, float f, boolean z) {
        FilterNewFragment fragment = this.fragment;
        // Values 0 and 1 become the min and max queries, so the source must be a RangeSlider with
        // at least two thumbs; the cast fails for any other slider type.
        RangeSlider rangeSlider = (RangeSlider) obj;

        // These three hold the max label, its text and the amount chosen by whichever branch runs,
        // and they are completed after the branch.
        TextView maxView;
        StringBuilder maxText;
        String maxAmount;
        // Any currency other than USD is shown with the IQD label and a formatted amount.
        if (!Intrinsics.areEqual(AppUtils.currencyCode, fragment.getString(R.string.usd_currency))) {

            // "%.0f" rounds to whole units before arabicToEnglishDigits, e.g. 12500.6 becomes "12501".
            String minValue = AppUtils.helpers.arabicToEnglishDigits(String.format("%.0f", new Object[]{rangeSlider.getValues().get(0)}));


            // String.format without a Locale uses the device default, which can produce non-ASCII
            // digits, so the result passes through arabicToEnglishDigits before it is stored and
            // parsed below.
            fragment.minPriceQuery = minValue;
            String maxValue = AppUtils.helpers.arabicToEnglishDigits(String.format("%.0f", new Object[]{rangeSlider.getValues().get(1)}));
            fragment.maxPriceQuery = maxValue;


            // Double.parseDouble reads the stored query back and needs the plain digits produced
            // above; the formatted labels go into priceQueryPrefix and priceQuerySuffix.
            String minLabel = AppUtils.helpers.formatPriceWithCurrency(fragment.requireContext(), Double.parseDouble(fragment.minPriceQuery));
            Intrinsics.checkNotNull(minLabel);
            fragment.priceQueryPrefix = minLabel;
            String maxLabel = AppUtils.helpers.formatPriceWithCurrency(fragment.requireContext(), Double.parseDouble(fragment.maxPriceQuery));
            Intrinsics.checkNotNull(maxLabel);
            fragment.priceQuerySuffix = maxLabel;

            TextView minView = fragment.minPriceView;
            Intrinsics.checkNotNull(minView);
            // Shows the IQD currency label, a space and the formatted minimum.
            minView.setText(new StringBuilder().append(fragment.requireContext().getString(R.string.iqd_currency)).append(' ').append(fragment.priceQueryPrefix).toString());

            maxView = fragment.maxPriceView;
            Intrinsics.checkNotNull(maxView);
            maxText = new StringBuilder();
            maxText.append(fragment.requireContext().getString(R.string.iqd_currency));
            maxText.append(' ');
            maxAmount = fragment.priceQuerySuffix;

        }
        else{
            // Both branches format the same way: Locale.US keeps a dot as the decimal separator
            // and two decimal places, so 12.5 becomes "12.50".
            if (fragment.isArabic) {
                fragment.minPriceQuery = String.format(Locale.US, "%.2f", rangeSlider.getValues().get(0));
                fragment.maxPriceQuery = String.format(Locale.US, "%.2f", rangeSlider.getValues().get(1));
            } else {
                fragment.minPriceQuery = String.format(Locale.US, "%.2f", rangeSlider.getValues().get(0));
                fragment.maxPriceQuery = String.format(Locale.US, "%.2f", rangeSlider.getValues().get(1));
            }
            TextView minView = fragment.minPriceView;
            Intrinsics.checkNotNull(minView);
            // Shows the amount with a leading dollar sign, for example "$12.50".
            minView.setText(new StringBuilder().append('$').append(fragment.minPriceQuery).toString());

            maxView = fragment.maxPriceView;
            Intrinsics.checkNotNull(maxView);
            maxText = new StringBuilder();
            maxText.append('$');
            maxAmount = fragment.maxPriceQuery;
        }
        // Both branches leave the max view, its prefix and its amount ready here, so one append
        // finishes either label.
        maxText.append(maxAmount);
        maxView.setText(maxText.toString());

        // The minimum goes into languageName and the maximum into displayName; the clear-and-close
        // listener resets both to empty strings.
        AppUtils.helpers.setLanguageName( fragment.minPriceQuery);
        AppUtils.helpers.setDisplayName( fragment.maxPriceQuery);
        fragment.hasPriceFilter = true;
        // cartItems is replaced by the current group list as a shallow copy: the group objects are
        // shared, so later selection changes on them are visible through cartItems.
        AppUtils.cartItems.clear();
        ArrayList<FilterGroup> savedGroups = AppUtils.cartItems;
        ArrayList<FilterGroup> currentGroups = fragment.filterGroups;
        Intrinsics.checkNotNull(currentGroups);
        savedGroups.addAll(currentGroups);
        HashMap<String, List<String>> selectedToClear = fragment.selectedFilters;
        Intrinsics.checkNotNull(selectedToClear);
        // Selected and pending filters are cleared before the rebuild, so each slider change
        // recomputes them from the item flags alone.
        selectedToClear.clear();
        fragment.pendingFilters.clear();
        Map<String, ? extends List<String>> jsonFilter = fragment.jsonFilter;
        Intrinsics.checkNotNull(jsonFilter);
        // When jsonFilter has keys, both maps are replaced with new ones that hold a fresh
        // SelectedFilterValues or PendingFilterValues for every jsonFilter key, so later lookups
        // by those keys find a list.
        if (!jsonFilter.isEmpty()) {
            fragment.selectedFilters = new HashMap<>();
            fragment.pendingFilters = new HashMap<>();
            Map<String, ? extends List<String>> jsonFilterForKeys = fragment.jsonFilter;
            Intrinsics.checkNotNull(jsonFilterForKeys);
            for (String next : jsonFilterForKeys.keySet()) {
                HashMap<String, List<String>> selectedForInit = fragment.selectedFilters;
                Intrinsics.checkNotNull(selectedForInit);
                selectedForInit.put(next, new FilterNewFragment.SelectedFilterValues());
                HashMap<String, List<String>> pendingForInit = fragment.pendingFilters;
                Intrinsics.checkNotNull(pendingForInit);
                pendingForInit.put(next, new FilterNewFragment.PendingFilterValues());
            }
        }
        try {

            // Each selected item adds its label under the key in its value field to both
            // selectedFilters and pendingFilters. A label already in selectedFilters is skipped
            // for both maps, so no duplicates are added. The key must already exist in both maps,
            // or the null check throws into the catch below.
            ArrayList<FilterGroup> groups = fragment.filterGroups;
            Intrinsics.checkNotNull(groups);
            int groupCount = groups.size();
            int i = 0;
            while (i < groupCount) {
                ArrayList<FilterGroup> groupsForItems = fragment.filterGroups;
                Intrinsics.checkNotNull(groupsForItems);
                List<FilterChildItem> items = groupsForItems.get(i).items;
                Intrinsics.checkNotNull(items);
                int itemCount = items.size();
                int i2 = 0;
                while (i2 < itemCount) {
                    ArrayList<FilterGroup> groupsForCheck = fragment.filterGroups;
                    Intrinsics.checkNotNull(groupsForCheck);
                    List<FilterChildItem> itemsForCheck = groupsForCheck.get(i).items;
                    Intrinsics.checkNotNull(itemsForCheck);
                    if (itemsForCheck.get(i2).selected) {
                        ArrayList<FilterGroup> groupsForKey = fragment.filterGroups;
                        Intrinsics.checkNotNull(groupsForKey);
                        List<FilterChildItem> itemsForKey = groupsForKey.get(i).items;
                        Intrinsics.checkNotNull(itemsForKey);
                        String key = itemsForKey.get(i2).value;
                        Intrinsics.checkNotNull(key);
                        ArrayList<FilterGroup> groupsForLabel = fragment.filterGroups;
                        Intrinsics.checkNotNull(groupsForLabel);
                        List<FilterChildItem> itemsForLabel = groupsForLabel.get(i).items;
                        Intrinsics.checkNotNull(itemsForLabel);
                        String label = itemsForLabel.get(i2).label;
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
                            HashMap<String, List<String>> pending = fragment.pendingFilters;
                            Intrinsics.checkNotNull(pending);
                            List<String> pendingValues = pending.get(key);
                            Intrinsics.checkNotNull(pendingValues);
                            pendingValues.add(label);
                        }
                    }
                    i2++;
                }
                i++;
            }
            HashMap<String, List<String>> selectedForCleanup = fragment.selectedFilters;
            Intrinsics.checkNotNull(selectedForCleanup);
            // Keys whose selected list is empty are dropped from pendingFilters only; for example,
            // with brand holding [A] and color holding nothing, pendingFilters loses color while
            // selectedFilters keeps both keys.
            for (String filterKey : selectedForCleanup.keySet()) {
                HashMap<String, List<String>> selectedForLookup = fragment.selectedFilters;
                Intrinsics.checkNotNull(selectedForLookup);
                List<String> filterKeyValues = selectedForLookup.get(filterKey);
                Intrinsics.checkNotNull(filterKeyValues);
                if (filterKeyValues.isEmpty()) {
                    fragment.pendingFilters.remove(filterKey);
                }
            }
            fragment.selectedFilters.toString();
            HashMap<String, List<String>> selectedForKeys = fragment.selectedFilters;

            Intrinsics.checkNotNull(selectedForKeys);
            Set<String> keySet = selectedForKeys.keySet();
            ArrayList valueList = null;
            // keySet() and values() of one unmodified HashMap iterate in matching order, so index
            // i pairs a key with its values.
            ArrayList keyList = keySet != null ? new ArrayList(keySet) : null;
            HashMap<String, List<String>> selectedForValues = fragment.selectedFilters;
            Intrinsics.checkNotNull(selectedForValues);
            Collection<List<String>> values = selectedForValues.values();
            if (values != null) {
                valueList = new ArrayList(values);
            }
            int valueCount = valueList.size();
            // Any group with a non-category selection decides that the Arabic path below is taken.
            boolean hasAppliedFilter = false;
            for (int i3 = 0; i3 < valueCount; i3++) {
                if (((List) valueList.get(i3)).size() > 0 && !Intrinsics.areEqual(keyList.get(i3), "hierarchicalCategories.lvl0") && !Intrinsics.areEqual(keyList.get(i3), "hierarchicalCategories_ar.lvl0")) {
                    // Entries are only added here and never removed, so keys from earlier slider
                    // changes stay in these shared maps until the clear-and-close listener clears
                    // them.
                    Map map = fragment.isArabic ? AppUtils.productListMap : AppUtils.jsonListMap;
                    Object filterName = keyList.get(i3);
                    Intrinsics.checkNotNullExpressionValue(filterName, "keyList[i]");
                    Object filterValues = valueList.get(i3);
                    Intrinsics.checkNotNullExpressionValue(filterValues, "valueList[i]");
                    map.put(filterName, filterValues);
                    hasAppliedFilter = true;
                }
            }
            // In Arabic mode with a non-category selection, the selections go to
            // loadEnglishFilters as a JSONObject and the callback is skipped here; every other
            // case reports straight away.
            if (fragment.isArabic && hasAppliedFilter) {


                fragment.loadEnglishFilters(new JSONObject(fragment.selectedFilters), true);

            } else {
                FilterResultListener filterResultListener = fragment.filterCallback;
                Intrinsics.checkNotNull(filterResultListener);
                // The query wraps both bounds, so "12500" and "50000" give "(price:12500 TO
                // 50000)".
                filterResultListener.onFiltersChanged("(price:" + fragment.minPriceQuery + " TO " + fragment.maxPriceQuery + ")", fragment.selectedFilters);
            }
        } catch (Exception e) {
            // Failures in the rebuild are only printed; the price labels and queries set earlier
            // stay updated.
            e.printStackTrace();
        }

    }

    public PriceSliderChangeListener(FilterNewFragment fragment) {
        this.fragment = fragment;
    }
}
