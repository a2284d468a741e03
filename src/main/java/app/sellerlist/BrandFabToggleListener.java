/*
 * Toggles the brand button menu on the seller list screen. When it is closed, a click shows the
 * parent frame and the five brand buttons, sets the main brand button's icon to a close drawable,
 * and marks it open. When it is open, the click calls the activity's collapseBrandFabs. The open
 * or closed state is held in the activity's brandFabExpanded flag, which this listener reads and
 * only ever sets to true.
 */
package app.sellerlist;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.shop.ini.R;
import com.shop.ini.sellerlist.SellerListAlgoliaDetailsActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class BrandFabToggleListener implements View.OnClickListener {

    public final SellerListAlgoliaDetailsActivity activity;

    @Override
    public final void onClick(View view) {
        SellerListAlgoliaDetailsActivity activity = this.activity;
        KProperty<Object>[] delegatedProperties = SellerListAlgoliaDetailsActivity.propertyRefs;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The flag alone picks the branch, so the views' current visibility is never checked.
        if (activity.brandFabExpanded) {
            activity.collapseBrandFabs();
        } else {
            ((FrameLayout) activity.findCachedView(R.id.brandframeParent)).setVisibility(View.VISIBLE);
            ((FloatingActionButton) activity.findCachedView(R.id.brandfab1)).setVisibility(View.VISIBLE);
            ((FloatingActionButton) activity.findCachedView(R.id.brandfab2)).setVisibility(View.VISIBLE);
            ((FloatingActionButton) activity.findCachedView(R.id.brandfab3)).setVisibility(View.VISIBLE);
            ((FloatingActionButton) activity.findCachedView(R.id.brandfab4)).setVisibility(View.VISIBLE);
            ((FloatingActionButton) activity.findCachedView(R.id.brandfab5)).setVisibility(View.VISIBLE);
            ((FloatingActionButton) activity.findCachedView(R.id.brandfabProductList)).setImageResource(R.drawable.fab_close);
            // Set only after every view is shown, so the next click takes the collapse branch.
            activity.brandFabExpanded = true;
        }
    }

    public BrandFabToggleListener(SellerListAlgoliaDetailsActivity activity) {
        this.activity = activity;
    }
}
