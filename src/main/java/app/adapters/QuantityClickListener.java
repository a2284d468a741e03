/*
 * Marks the clicked row as the FilterItemAdapter's selected position and redraws every row, so the
 * earlier selection loses its selected look.
 */
package app.adapters;

import android.view.View;

public final class QuantityClickListener implements View.OnClickListener {
    public final int position;
    public final FilterItemAdapter adapter;

    @Override
    public final void onClick(View it) {
        FilterItemAdapter adapter = this.adapter;
        adapter.selectedPosition = this.position;
        adapter.notifyDataSetChanged();
    }

    public QuantityClickListener(FilterItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
