/*
 * Sends a click on a view back into the activity's options menu handling by calling
 * onOptionsItemSelected with the MenuItem captured at construction. Each instance is bound to one
 * menu item.
 */
package app.group.listing;

import android.view.MenuItem;
import android.view.View;

import com.shop.ini.group.GroupListAlgoliaDetailsActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

    public final class MenuItemClickListener implements View.OnClickListener {
        public final GroupListAlgoliaDetailsActivity activity;
        public final MenuItem menuItem;

        public MenuItemClickListener(GroupListAlgoliaDetailsActivity groupListAlgoliaDetailsActivity, MenuItem menuItem) {
            this.activity = groupListAlgoliaDetailsActivity;
            this.menuItem = menuItem;
        }

        @Override
        public final void onClick(View it) {
            GroupListAlgoliaDetailsActivity groupListAlgoliaDetailsActivity = this.activity;
            MenuItem menuItem = this.menuItem;
            KProperty[] kPropertyArr = GroupListAlgoliaDetailsActivity.delegates;
            Intrinsics.checkNotNullParameter(groupListAlgoliaDetailsActivity, "this$0");
            // The stored menu item must be non-null. Kotlin's check throws NullPointerException
            // naming menuItem before onOptionsItemSelected is called.
            Intrinsics.checkNotNullExpressionValue(menuItem, "menuItem");
            // The boolean result of onOptionsItemSelected is not used.
            groupListAlgoliaDetailsActivity.onOptionsItemSelected(menuItem);
        }
    }
