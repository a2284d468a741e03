/*
 * Closes the floating action button menu by delegating to the activity's hideFabMenu. The listener
 * keeps no state, and the open flag lives on the activity as isFabMenuOpen.
 */
package app.group.listing;

import android.view.View;

import com.shop.ini.group.GroupListAlgoliaDetailsActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

    public final class FabCollapseClickListener implements View.OnClickListener {
        public final GroupListAlgoliaDetailsActivity activity;

        public FabCollapseClickListener(GroupListAlgoliaDetailsActivity groupListAlgoliaDetailsActivity) {
            this.activity = groupListAlgoliaDetailsActivity;
        }

        @Override
        public final void onClick(View it) {
            GroupListAlgoliaDetailsActivity groupListAlgoliaDetailsActivity = this.activity;
            KProperty[] kPropertyArr = GroupListAlgoliaDetailsActivity.delegates;
            // Throws NullPointerException if the listener was built with a null activity, before
            // hideFabMenu is reached.
            Intrinsics.checkNotNullParameter(groupListAlgoliaDetailsActivity, "this$0");
            groupListAlgoliaDetailsActivity.hideFabMenu();
        }
    }
