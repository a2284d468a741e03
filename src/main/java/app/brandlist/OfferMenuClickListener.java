package app.brandlist;

import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.brandlist.BrandListAlgoliaDetailsActivity;
import com.shop.ini.landing.LandingActivity;

/**
 * Opens LandingActivity with menu_offer as the redirection target.
 */
public final class OfferMenuClickListener implements View.OnClickListener {
    public final BrandListAlgoliaDetailsActivity activity;
    public OfferMenuClickListener(BrandListAlgoliaDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        BrandListAlgoliaDetailsActivity activity = this.activity;
        String string = activity.getString(R.string.menu_offer);
        Intent intent = new Intent(activity, LandingActivity.class);
        // Keys come from string resources and must match what LandingActivity reads; order_rev_id
        // is always empty.
        intent.putExtra(activity.getString(R.string.redirection), string);
        intent.putExtra(activity.getString(R.string.order_rev_id), "");
        // CLEAR_TOP returns to an existing LandingActivity, dropping the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
