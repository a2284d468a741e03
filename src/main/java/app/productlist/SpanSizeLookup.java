/*
 * Grid span rule for the product list: it returns 2 for an item that should span wider and 1
 * otherwise, and as a side effect rewrites the activity's highlightedPosition on every call.
 */
package app.productlist;

import androidx.recyclerview.widget.GridLayoutManager;

import com.shop.ini.productList.ProductListActivity;

import java.util.Collection;

public final class SpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ProductListActivity activity;

    public SpanSizeLookup(ProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        int fullSpanPosition = -1;
        this.activity.highlightedPosition = -1;
        if (!this.activity.brandFilter.equals("")) {
            // With a brand filter, position 20 gets span 2; position 5 or 0 sets 10 instead, so
            // position 10 is also wide.
            if (position % 10 == 0 && position > 9) {
                fullSpanPosition = position;
            } else {
                fullSpanPosition = 10;
            }
        }

        Collection brands = this.activity.brands;
        if (brands != null && !brands.isEmpty()) {
            if (this.activity.layoutMode == 1) {
                this.activity.highlightedPosition = this.activity.topBannerIndex;
            }
        }

        return position == this.activity.highlightedPosition || position == fullSpanPosition ? 2 : 1;
    }
}
