/*
 * Clears the brand filter on the group listing screen. It hides the brand filter bar, empties the
 * activity's selectedFilters, has the activity reset its products, and then blanks two shared
 * helper fields.
 */
package app.group.listing;

import android.view.View;
import android.widget.LinearLayout;

import app.util.AppUtils;

import com.shop.ini.R;
import com.shop.ini.group.GroupListAlgoliaDetailsActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

    public final class ClearBrandFilterClickListener implements View.OnClickListener {
        public final GroupListAlgoliaDetailsActivity activity;

        public ClearBrandFilterClickListener(GroupListAlgoliaDetailsActivity groupListAlgoliaDetailsActivity) {
            this.activity = groupListAlgoliaDetailsActivity;
        }

        @Override
        public final void onClick(View it) {
            GroupListAlgoliaDetailsActivity groupListAlgoliaDetailsActivity = this.activity;
            KProperty[] kPropertyArr = GroupListAlgoliaDetailsActivity.delegates;
            Intrinsics.checkNotNullParameter(groupListAlgoliaDetailsActivity, "this$0");
            ((LinearLayout) groupListAlgoliaDetailsActivity.findCachedView(R.id.llBrandFilterBar)).setVisibility(View.GONE);
            // selectedFilters is emptied before resetProducts is called, so any read of it during
            // the reset sees no filters.
            groupListAlgoliaDetailsActivity.selectedFilters.clear();
            groupListAlgoliaDetailsActivity.resetProducts();
            AppUtils.AppHelpers appHelpers = AppUtils.helpers;
            // AppUtils.helpers is a static field, so blanking these names here is visible to every
            // screen that reads them.
            appHelpers.setDisplayName("");
            appHelpers.setLanguageName("");
        }
    }
