package support.util;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Outlined helper of the chat screen's send listener.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void setLinearLayoutManager(int orientation, boolean reverseLayout, RecyclerView recyclerView) {
        common.helpers.ViewUtils.setHorizontalLayout(orientation, reverseLayout, recyclerView);
    }
}
