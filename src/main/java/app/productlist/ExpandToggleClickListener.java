/*
 * Click handler that toggles the activity's expanded state and reloads the products.
 */
package app.productlist;

import android.view.View;

import com.shop.ini.productList.ProductListActivity;

public final class ExpandToggleClickListener implements View.OnClickListener {
    public final ProductListActivity activity;

    public ExpandToggleClickListener(ProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // XOR with true inverts the flag: false becomes true, true becomes false.
        activity.isExpanded ^= true;
        activity.loadProducts();
    }
}
