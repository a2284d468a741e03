/*
 * Callbacks the filter UI fires on option picks, sheet open or close, and range changes.
 */
package app.filter.ui;

import app.filter.model.FilterGroup;

import java.util.ArrayList;

public interface FilterCallback {
    void onOptionSelected(ArrayList<FilterGroup> options, int position);

    void onFilterToggled(boolean isOpen);

    void onRangeChanged(String id, String type, String min, String max);
}
