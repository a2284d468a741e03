/*
 * A single shared click listener whose click only reads
 * SelectableAdapter.SelectableViewHolder.selectedPosition and changes nothing.
 */
package app.adapters;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View v) {
        int selected = SelectableAdapter.SelectableViewHolder.selectedPosition;
    }
}
