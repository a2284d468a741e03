/*
 * Toggles the floating action button menu on the brand product screen, using the activity's
 * isFabMenuOpen flag to choose between closing and opening.
 */
package app.brandlist;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.shop.ini.R;
import com.shop.ini.brandlist.BrandListAlgoliaDetailsActivity;

public final class FabMenuClickListener implements View.OnClickListener {
    public final BrandListAlgoliaDetailsActivity activity;
    public FabMenuClickListener(BrandListAlgoliaDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        BrandListAlgoliaDetailsActivity activity = this.activity;
        // Closing is left to the activity's hideFabMenu. Opening is done here by showing the
        // parent frame and the five menu buttons and swapping the main button's icon to fab_close.
        if (activity.isFabMenuOpen) {
            activity.hideFabMenu();
        } else {
            ((FrameLayout) activity.findCachedView(R.id.brandframeParent)).setVisibility(View.VISIBLE);
            ((FloatingActionButton) activity.findCachedView(R.id.brandfab1)).setVisibility(View.VISIBLE);
            ((FloatingActionButton) activity.findCachedView(R.id.brandfab2)).setVisibility(View.VISIBLE);
            ((FloatingActionButton) activity.findCachedView(R.id.brandfab3)).setVisibility(View.VISIBLE);
            ((FloatingActionButton) activity.findCachedView(R.id.brandfab4)).setVisibility(View.VISIBLE);
            ((FloatingActionButton) activity.findCachedView(R.id.brandfab5)).setVisibility(View.VISIBLE);
            ((FloatingActionButton) activity.findCachedView(R.id.brandfabProductList)).setImageResource(R.drawable.fab_close);
            // Marks the menu open, so the next tap goes to hideFabMenu; this listener never sets
            // the flag back to false.
            activity.isFabMenuOpen = true;
        }
    }
}
