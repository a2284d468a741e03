/*
 * Per-row click handler that FilterChildAdapter creates on each bind: it flips that row's
 * FilterChildItem, tells the adapter's reset listener and redraws the list.
 */
package app.filter;

import android.view.View;

public class ChildItemClickListener implements View.OnClickListener {

    public ChildItemClickListener(FilterChildAdapter filterChildAdapter, int position) {
        super();
        this.adapter = filterChildAdapter;
        this.position = position;
    }

    // Toggles the item; a selected item carries the adapter's filter key as its value
    @Override
    public void onClick(View view) {
        if (!adapter.items.get(position).selected) {
            adapter.items.get(position).value = adapter.filterKey;
            adapter.items.get(position).selected = true;
        } else {
            adapter.items.get(position).value = "";
            adapter.items.get(position).selected = false;
        }
        // Called after the item changes, so the listener observes the new selection.
        adapter.listener.reset();

        // A full refresh redraws the border of every row.
        adapter.notifyDataSetChanged();
    }

    public final FilterChildAdapter adapter;
    public final int position;
}
