package app.sellerlist;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Span size lookup: the item at position 6 spans three columns, all others one.
 */
public final class SellerListSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    
    @Override
    public int getSpanSize(int position) {
        // The index is fixed: only the item at position 6 is widened.
        if (position == 6) {
            return 3;
        }
        return 1;
    }
}
