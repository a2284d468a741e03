/*
 * Flips the activity's isLoading flag and then asks the activity to reset its product list, so
 * each tap alternates the flag before the reload.
 */
package app.group.listing;

import android.view.View;

import com.shop.ini.group.GroupListAlgoliaDetailsActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

    public final class FilterToggleClickListener implements View.OnClickListener {
        public final GroupListAlgoliaDetailsActivity activity;

        public FilterToggleClickListener(GroupListAlgoliaDetailsActivity groupListAlgoliaDetailsActivity) {
            this.activity = groupListAlgoliaDetailsActivity;
        }

        @Override
        public final void onClick(View it) {
            GroupListAlgoliaDetailsActivity groupListAlgoliaDetailsActivity = this.activity;
            KProperty[] kPropertyArr = GroupListAlgoliaDetailsActivity.delegates;
            Intrinsics.checkNotNullParameter(groupListAlgoliaDetailsActivity, "this$0");
            // Example: isLoading is false before a tap and true after it, and a second tap turns
            // it back to false. resetProducts runs after the flip, so it sees the new value.
            groupListAlgoliaDetailsActivity.isLoading = !groupListAlgoliaDetailsActivity.isLoading;
            groupListAlgoliaDetailsActivity.resetProducts();
        }
    }
