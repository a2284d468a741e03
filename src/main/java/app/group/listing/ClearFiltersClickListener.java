/*
 * Leaves the group listing screen and wipes shared filter state. It dispatches a back press,
 * clears the global AppUtils.cartItems collection, and blanks the helper's display and language
 * names.
 */
package app.group.listing;

import android.view.View;

import androidx.activity.ComponentActivity;

import app.util.AppUtils;

import com.shop.ini.group.GroupListAlgoliaDetailsActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

    public final class ClearFiltersClickListener implements View.OnClickListener {
        public final GroupListAlgoliaDetailsActivity activity;

        public ClearFiltersClickListener(GroupListAlgoliaDetailsActivity groupListAlgoliaDetailsActivity) {
            this.activity = groupListAlgoliaDetailsActivity;
        }

        @Override
        public final void onClick(View it) {
            GroupListAlgoliaDetailsActivity groupListAlgoliaDetailsActivity = this.activity;
            KProperty[] kPropertyArr = GroupListAlgoliaDetailsActivity.delegates;
            // The back press goes through the OnBackPressedDispatcher, which runs any enabled
            // registered back callbacks before the default handling.
            Intrinsics.checkNotNullParameter(groupListAlgoliaDetailsActivity, "this$0");
            ((ComponentActivity) groupListAlgoliaDetailsActivity).getOnBackPressedDispatcher().onBackPressed();
            // cartItems is static on AppUtils, so clearing it empties the collection for every
            // screen that uses it, not just this one.
            AppUtils.cartItems.clear();
            AppUtils.AppHelpers appHelpers = AppUtils.helpers;
            appHelpers.setDisplayName("");
            appHelpers.setLanguageName("");
        }
    }
