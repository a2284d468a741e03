/*
 * Keeps a filter screen's selection in step with one checkbox in a value list. When the adapter's
 * context is a FilterActivity, checking or unchecking adds or removes the value at this row's
 * position in the activity's selectedItems, refreshes the count label and stores that list under
 * the adapter's filterKey. The same list object goes into selectedFilters and, when isArabic is
 * set, into filterTranslations, so both maps reflect later toggles. Any other context makes the
 * listener do nothing.
 */
package app.adapters;

import android.content.Context;
import android.widget.CompoundButton;

import com.shop.ini.filter.FilterActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import android.view.View;

public final class FilterCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int position;
    public final FilterValueAdapter filterValueAdapter;

    public FilterCheckedListener(FilterValueAdapter filterValueAdapter, int position) {
        this.filterValueAdapter = filterValueAdapter;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        FilterValueAdapter valueAdapter = this.filterValueAdapter;
        int position = this.position;
        Context context = valueAdapter.context;
        if (context instanceof FilterActivity) {
            String value = null;
            if (isChecked) {
                FilterActivity filterActivity = (FilterActivity) context;
                ArrayList<String> selectedItems = filterActivity.selectedItems;
                List<String> valueList = valueAdapter.valueList;
                // With no valueList, value stays null, so null itself is added or removed.
                if (valueList != null) {
                    value = valueList.get(position);
                }

                selectedItems.add(value);
            } else {
                FilterActivity filterActivity = (FilterActivity) context;
                ArrayList<String> selectedItems = filterActivity.selectedItems;
                List<String> valueList = valueAdapter.valueList;
                if (valueList != null) {
                    value = valueList.get(position);
                }

                // remove(Object) drops only the first equal entry, so a value added twice leaves
                // one copy behind.
                selectedItems.remove(value);
            }

            // The label shows the size of the whole list, e.g. three checked rows give "3", and it
            // is made visible even when the count falls to 0.
            valueAdapter.filterParentCount.setText(String.valueOf(((FilterActivity) valueAdapter.context).selectedItems.size()));
            valueAdapter.filterParentCount.setVisibility(View.VISIBLE);
            HashMap<String, List<String>> filters = ((FilterActivity) valueAdapter.context).selectedFilters;
            String filterKey = valueAdapter.filterKey;
            // A null filterKey throws NullPointerException here, after selectedItems and the label
            // have already changed.
            Objects.requireNonNull(filterKey);
            filters.put(filterKey, ((FilterActivity) valueAdapter.context).selectedItems);
            if (((FilterActivity) valueAdapter.context).isArabic) {
                filters = ((FilterActivity) valueAdapter.context).filterTranslations;
                filterKey = valueAdapter.filterKey;
                Objects.requireNonNull(filterKey);
                filters.put(filterKey, ((FilterActivity) valueAdapter.context).selectedItems);
            }
        }

    }
}
