/*
 * Click handler for the main floating button that toggles a menu of six extra buttons: when
 * isFabOpen is set it delegates to closeFabMenu, otherwise it shows the overlay frame and all six
 * buttons, switches the main icon to the close drawable and marks the menu open.
 */
package app.productlist;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.shop.ini.R;
import com.shop.ini.productList.ProductListActivity;

public final class FabToggleClickListener implements View.OnClickListener {
    public final ProductListActivity activity;

    public FabToggleClickListener(ProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The flag alone picks the branch, so it has to match what is on screen.
        if (activity.isFabOpen) {
            activity.closeFabMenu();
        } else {
            ((FrameLayout) activity.findCachedViewById(R.id.frameParent)).setVisibility(View.VISIBLE);
            ((FloatingActionButton) activity.findCachedViewById(R.id.fab1)).setVisibility(View.VISIBLE);
            ((FloatingActionButton) activity.findCachedViewById(R.id.fab2)).setVisibility(View.VISIBLE);
            ((FloatingActionButton) activity.findCachedViewById(R.id.fab3)).setVisibility(View.VISIBLE);
            ((FloatingActionButton) activity.findCachedViewById(R.id.fab4)).setVisibility(View.VISIBLE);
            ((FloatingActionButton) activity.findCachedViewById(R.id.fab5)).setVisibility(View.VISIBLE);
            ((FloatingActionButton) activity.findCachedViewById(R.id.fab6)).setVisibility(View.VISIBLE);
            ((FloatingActionButton) activity.findCachedViewById(R.id.fabProductList)).setImageResource(R.drawable.fab_close);
            // Set after the views are shown, so the next click takes the closing branch.
            activity.isFabOpen = true;
        }
    }
}
