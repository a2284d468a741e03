/*
 * Opens or closes the brand floating action button menu, using the activity's isFabMenuOpen flag
 * as its only state. When the flag is set, closing is left to hideFabMenu. Otherwise the backdrop
 * frame brandframeParent and the buttons brandfab1 to brandfab5 are made visible, the main
 * brandfabProductList button switches to the fab_close icon, and the flag is set.
 */
package app.group.listing;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.shop.ini.R;
import com.shop.ini.group.GroupListAlgoliaDetailsActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

    public final class FabToggleClickListener implements View.OnClickListener {
        public final GroupListAlgoliaDetailsActivity activity;

        public FabToggleClickListener(GroupListAlgoliaDetailsActivity groupListAlgoliaDetailsActivity) {
            this.activity = groupListAlgoliaDetailsActivity;
        }

        @Override
        public final void onClick(View it) {
            GroupListAlgoliaDetailsActivity groupListAlgoliaDetailsActivity = this.activity;
            KProperty[] kPropertyArr = GroupListAlgoliaDetailsActivity.delegates;
            Intrinsics.checkNotNullParameter(groupListAlgoliaDetailsActivity, "this$0");
            // This branch does not change the flag itself, so after the return the flag holds
            // whatever value hideFabMenu leaves.
            if (groupListAlgoliaDetailsActivity.isFabMenuOpen) {
                groupListAlgoliaDetailsActivity.hideFabMenu();
                return;
            }
            ((FrameLayout) groupListAlgoliaDetailsActivity.findCachedView(R.id.brandframeParent)).setVisibility(View.VISIBLE);
            ((FloatingActionButton) groupListAlgoliaDetailsActivity.findCachedView(R.id.brandfab1)).setVisibility(View.VISIBLE);
            ((FloatingActionButton) groupListAlgoliaDetailsActivity.findCachedView(R.id.brandfab2)).setVisibility(View.VISIBLE);
            ((FloatingActionButton) groupListAlgoliaDetailsActivity.findCachedView(R.id.brandfab3)).setVisibility(View.VISIBLE);
            ((FloatingActionButton) groupListAlgoliaDetailsActivity.findCachedView(R.id.brandfab4)).setVisibility(View.VISIBLE);
            ((FloatingActionButton) groupListAlgoliaDetailsActivity.findCachedView(R.id.brandfab5)).setVisibility(View.VISIBLE);
            ((FloatingActionButton) groupListAlgoliaDetailsActivity.findCachedView(R.id.brandfabProductList)).setImageResource(R.drawable.fab_close);
            // The flag is set last, after all the views are shown, so the next tap takes the hide
            // branch. Each findCachedView result is used directly, so a null view throws
            // NullPointerException before the flag changes.
            groupListAlgoliaDetailsActivity.isFabMenuOpen = true;
        }
    }
