/*
 * On a tap in the home feed, builds an intent for PointProductActivity tagged "home_hour" with
 * ViewUtils.buildIntent. It then passes that intent, with the R.string.coming_from key and the
 * same tag, to ViewUtils.putExtraFrom.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.my_points.PointProductActivity;

import common.helpers.ViewUtils;

public final class HomeHourClick implements View.OnClickListener {
    public final HomeFeedAdapter this$0;

    public HomeHourClick(HomeFeedAdapter homeAdapter2) {
        this.this$0 = homeAdapter2;
    }

    @Override
    public final void onClick(View view) {
        HomeFeedAdapter this$0 = this.this$0;
        Context context = this$0.context;
        Intent buildIntent = ViewUtils.buildIntent(context, "context", "home_hour", "from", context, PointProductActivity.class);
        ViewUtils.putExtraFrom(context, R.string.coming_from, buildIntent, "home_hour", buildIntent);
    }
}
