/*
 * Responds to a tap on the points banner in the home feed. It builds an Intent for
 * PointProductActivity from the adapter's context and hands it to ViewUtils.putComingFrom with the
 * value "home_deal" under the coming_from string key.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.my_points.PointProductActivity;

import tools.outline.support.util.ViewUtils;

public final class PointsBannerClickListener implements View.OnClickListener {
    public final HomeFeedAdapter fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeFeedAdapter homeAdapter = fragment;
        Context it = homeAdapter.context;
        Intent intent = ViewUtils.createIntent(it, "context", "home_deal", "from", it, PointProductActivity.class);
        ViewUtils.putComingFrom(it, R.string.coming_from, intent, "home_deal", intent);
    }

    public PointsBannerClickListener(HomeFeedAdapter fragment) {
        this.fragment = fragment;
    }
}
