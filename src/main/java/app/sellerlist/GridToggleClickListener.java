package app.sellerlist;

import android.view.View;

import com.shop.ini.sellerlist.SellerListAlgoliaDetailsActivity;

/**
 * Click listener that flips the sort flag and reloads the product list.
 */
public final class GridToggleClickListener implements View.OnClickListener {
    
    public final SellerListAlgoliaDetailsActivity activity;
    
    public GridToggleClickListener(SellerListAlgoliaDetailsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        SellerListAlgoliaDetailsActivity activity = this.activity;
        // Flipped before reloading, so loadProducts sees the new deals-only setting; each click
        // reverses it again.
        activity.dealsOnly ^= true;
        activity.loadProducts();
    }
}
