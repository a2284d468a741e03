/*
 * Ties a fixed position to a view's click and forwards both to one shared callback.
 */
package app.ui.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public final PositionClickListener.ItemClickCallback listener;
    public final int position;

    public PositionClickListener(
            PositionClickListener.ItemClickCallback itemClickCallback,
            int i) {
        this.listener = itemClickCallback;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // The position was fixed at construction and is not looked up again at click time.
        listener.onItemClick(position, view);
    }

    public interface ItemClickCallback {
        void onItemClick(int i, View view);
    }
}
