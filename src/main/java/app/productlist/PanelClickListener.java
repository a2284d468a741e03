/*
 * Click handler that closes the floating-button menu when its panel is tapped, by delegating to
 * the activity's closeFabMenu.
 */
package app.productlist;

import android.view.View;

import com.shop.ini.productList.ProductListActivity;

public final class PanelClickListener implements View.OnClickListener {
    public final ProductListActivity activity;

    public PanelClickListener(ProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.closeFabMenu();
    }
}
