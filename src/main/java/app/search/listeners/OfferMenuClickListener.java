/*
 * Launches the landing activity targeted at the offers section. The text of menu_offer becomes the
 * redirection extra, and order_rev_id is sent empty. NEW_TASK and CLEAR_TOP bring an existing
 * landing instance to the front and clear the activities above it rather than adding another copy.
 */
package app.search.listeners;

import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.landing.LandingActivity;
import com.shop.ini.search.SearchListAlgoliaDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OfferMenuClickListener implements View.OnClickListener {
    public final SearchListAlgoliaDetailsActivity activity;

    public OfferMenuClickListener(SearchListAlgoliaDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SearchListAlgoliaDetailsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String menuName = activity.getString(R.string.menu_offer);
        Intrinsics.checkNotNullParameter(activity, "context");
        Intent intent = new Intent(activity, LandingActivity.class);
        intent.putExtra(activity.getString(R.string.redirection), menuName);
        intent.putExtra(activity.getString(R.string.order_rev_id), "");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
