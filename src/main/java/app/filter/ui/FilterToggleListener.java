/*
 * Click handler for one option row of a filter group: it flips that option's selected flag, and
 * when the group's type is sort, selecting an option clears every other option before the adapter
 * redraws.
 */
package app.filter.ui;

import android.view.View;

public final class FilterToggleListener implements View.OnClickListener {
    public final FilterChildAdapter owner;
    public final int position;

    public FilterToggleListener(FilterChildAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Clicking an already selected option unselects it, so even a sort group can end with none
        // selected.
        if (owner.model.options.get(position).selected) {
            owner.model.options.get(position).selected = false;
        } else {
            owner.model.options.get(position).selected = true;
            // sort allows only a single selected option
            if ("sort".equals(owner.model.type)) {
                int size = owner.model.options.size();
                for (int k = 0; k < size; k++) {
                    if (k != position) {
                        owner.model.options.get(k).selected = false;
                    }
                }
            }
        }
        owner.notifyDataSetChanged();
    }
}
