/*
 * Marks one tab of a CategoryTabTwoAdapter as selected when tapped and rebinds every row, so only
 * one index is selected at a time.
 */
package app.adapters;

import android.view.View;

public final class SelectionClickListener implements View.OnClickListener {
    public final CategoryTabTwoAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        CategoryTabTwoAdapter adapter = this.adapter;
        int position = this.position;
        adapter.selectedIndex = position;
        // A full refresh is needed so the previously selected row redraws as unselected.
        adapter.notifyDataSetChanged();
    }

    public SelectionClickListener(CategoryTabTwoAdapter categoryTabTwoAdapter, int i) {
        this.adapter = categoryTabTwoAdapter;
        this.position = i;
    }
}
