/*
 * Sends the user from the group listing screen to LandingActivity with a redirection extra set to
 * the localized home menu label. An empty order_rev_id extra goes with it, and the listener uses
 * only the activity passed to its constructor as the context.
 */
package app.group.listing;

import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.group.GroupListAlgoliaDetailsActivity;
import com.shop.ini.landing.LandingActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

    public final class HomeNavClickListener implements View.OnClickListener {
        public final GroupListAlgoliaDetailsActivity activity;

        public HomeNavClickListener(GroupListAlgoliaDetailsActivity groupListAlgoliaDetailsActivity) {
            this.activity = groupListAlgoliaDetailsActivity;
        }

        @Override
        public final void onClick(View it) {
            GroupListAlgoliaDetailsActivity groupListAlgoliaDetailsActivity = this.activity;
            KProperty[] kPropertyArr = GroupListAlgoliaDetailsActivity.delegates;
            Intrinsics.checkNotNullParameter(groupListAlgoliaDetailsActivity, "this$0");
            // The redirection value is the translated menu_home label, so what the landing screen
            // receives depends on the current language.
            String string = groupListAlgoliaDetailsActivity.getString(R.string.menu_home);
            Intrinsics.checkNotNullParameter(groupListAlgoliaDetailsActivity, "context");
            Intent intent = new Intent(groupListAlgoliaDetailsActivity, LandingActivity.class);
            intent.putExtra(groupListAlgoliaDetailsActivity.getString(R.string.redirection), string);
            intent.putExtra(groupListAlgoliaDetailsActivity.getString(R.string.order_rev_id), "");
            // With CLEAR_TOP and NEW_TASK, an existing LandingActivity in the task is brought
            // forward and the screens above it are finished.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            groupListAlgoliaDetailsActivity.startActivity(intent);
        }
    }
