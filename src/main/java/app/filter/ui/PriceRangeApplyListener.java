/*
 * Apply handler for a deals filter group: it copies the PriceRange group's min and max into the
 * clicked group, then hands the whole list and that position to the callback.
 */
package app.filter.ui;

import android.view.View;

public final class PriceRangeApplyListener implements View.OnClickListener {
    public final DealsFilterAdapter owner;
    public final int position;

    public PriceRangeApplyListener(DealsFilterAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        int size = owner.items.size();
        // With several PriceRange groups the last one wins; with none, the clicked group keeps its
        // own bounds.
        for (int i = 0; i < size; i++) {
            // copy the price range bounds into the clicked group
            if (owner.items.get(i).type.equals("PriceRange")) {
                owner.items.get(position).minValue = owner.items.get(i).minValue;
                owner.items.get(position).maxValue = owner.items.get(i).maxValue;
            }
        }
        FilterCallback callback = owner.callback;
        if (callback != null) {
            callback.onOptionSelected(owner.items, position);
        }
    }
}
