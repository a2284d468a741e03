package app.adapters;

import android.view.View;

/**
 * Stateless, so one shared INSTANCE serves every view it is set on.
 */
public final class DefaultClickListener implements View.OnClickListener {
    public static final DefaultClickListener INSTANCE = new DefaultClickListener();

    @Override
    public final void onClick(View view) {
        // Only reads the holder's shared value; the click has no other effect.
        int viewType = PointsListAdapter.PointsViewHolder.viewType;
    }
}
