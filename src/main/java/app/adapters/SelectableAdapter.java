package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose rows can be selected one at a time; the selected row is kept for all its holders.
 */
public abstract class SelectableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public static class SelectableViewHolder extends RecyclerView.ViewHolder {
        /** Position of the selected row, or RecyclerView.NO_POSITION while none is selected. */
        public static int selectedPosition = RecyclerView.NO_POSITION;

        public SelectableViewHolder(View itemView) {
            super(itemView);
        }
    }
}
