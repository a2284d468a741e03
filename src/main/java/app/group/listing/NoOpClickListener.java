/*
 * Gives a view a click handler that does nothing visible. It only checks that the stored activity
 * reference is non-null and then returns, without touching the screen or any shared state.
 */
package app.group.listing;

import android.view.View;

import com.shop.ini.group.GroupListAlgoliaDetailsActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

    public final class NoOpClickListener implements View.OnClickListener {
        public final GroupListAlgoliaDetailsActivity activity;

        public NoOpClickListener(GroupListAlgoliaDetailsActivity groupListAlgoliaDetailsActivity) {
            this.activity = groupListAlgoliaDetailsActivity;
        }

        @Override
        public final void onClick(View it) {
            GroupListAlgoliaDetailsActivity groupListAlgoliaDetailsActivity = this.activity;
            KProperty[] kPropertyArr = GroupListAlgoliaDetailsActivity.delegates;
            // A null activity throws NullPointerException here. Otherwise the click ends with no
            // effect.
            Intrinsics.checkNotNullParameter(groupListAlgoliaDetailsActivity, "this$0");
        }
    }
