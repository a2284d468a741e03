/*
 * Toggles the brand floating-action-button menu on the search details screen, using the activity's
 * fabMenuOpen flag as shared state. When the flag is set, closing is handed to the activity's
 * hideFabMenu. Otherwise the listener shows the overlay frame and the five option buttons, swaps
 * the main button's icon to the close image and sets the flag.
 */
package app.search.listeners;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.shop.ini.R;
import com.shop.ini.search.SearchListAlgoliaDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BrandFabToggleClickListener implements View.OnClickListener {
    public final SearchListAlgoliaDetailsActivity activity;

    public BrandFabToggleClickListener(SearchListAlgoliaDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SearchListAlgoliaDetailsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The early return keeps one click from both closing the menu and running the opening
        // steps below.
        if (activity.fabMenuOpen) {
            activity.hideFabMenu();
            return;
        }
        ((FrameLayout) activity.findCachedView(R.id.brandframeParent)).setVisibility(View.VISIBLE);
        ((FloatingActionButton) activity.findCachedView(R.id.brandfab1)).setVisibility(View.VISIBLE);
        ((FloatingActionButton) activity.findCachedView(R.id.brandfab2)).setVisibility(View.VISIBLE);
        ((FloatingActionButton) activity.findCachedView(R.id.brandfab3)).setVisibility(View.VISIBLE);
        ((FloatingActionButton) activity.findCachedView(R.id.brandfab4)).setVisibility(View.VISIBLE);
        ((FloatingActionButton) activity.findCachedView(R.id.brandfab5)).setVisibility(View.VISIBLE);
        ((FloatingActionButton) activity.findCachedView(R.id.brandfabProductList))
                .setImageResource(R.drawable.fab_close);
        // The flag is set last, so the next click takes the closing branch.
        activity.fabMenuOpen = true;
    }
}
