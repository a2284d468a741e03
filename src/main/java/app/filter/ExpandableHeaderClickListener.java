/*
 * Toggles which filter section is expanded, keeping the single expanded position in the adapter
 * and updating the clicked header's child list and arrow icon.
 */
package app.filter;

import android.view.View;

import com.shop.ini.R;

import java.util.Objects;

/**
 * Expands or collapses a filter group when its header is clicked.
 */
public class ExpandableHeaderClickListener implements View.OnClickListener {
    public final int position;
    public final FilterSectionAdapter.HeaderViewHolder holder;
    public final FilterSectionAdapter adapter;

    public ExpandableHeaderClickListener(FilterSectionAdapter adapter, int position, FilterSectionAdapter.HeaderViewHolder holder) {
        this.adapter = adapter;
        // The position is fixed at construction, so it stays correct only while the row keeps this
        // adapter position.
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.expandedPosition != position) {
            holder.childList.setVisibility(View.VISIBLE);
            // Refreshes the previously expanded row so the adapter can rebind it, then records the
            // clicked position as the expanded one.
            adapter.notifyItemChanged(adapter.expandedPosition);
            FilterGroup filterGroup = adapter.sections.get(position);
            Objects.requireNonNull(filterGroup);
            holder.expandIcon.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.arrow_up));
            adapter.expandedPosition = position;
        } else {
            FilterGroup filterGroup = adapter.sections.get(position);
            Objects.requireNonNull(filterGroup);
            // Clicking the expanded header again clears the expanded position, which leaves no
            // section open.
            adapter.expandedPosition = -1;
            adapter.notifyItemChanged(-1);
            holder.childList.setVisibility(View.GONE);
            holder.expandIcon.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.arrow_down));
        }
    }
}
