/*
 * An item decoration with no overrides whose constructor stores nothing, so it adds no offsets.
 */
package app.util;

import androidx.recyclerview.widget.RecyclerView;

public final class GridItemLayoutParams extends RecyclerView.ItemDecoration {
    public GridItemLayoutParams(int width, int height, boolean spanSizeLookup) {
    }
}
