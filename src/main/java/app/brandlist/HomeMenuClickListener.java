package app.brandlist;

import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.brandlist.BrandListAlgoliaDetailsActivity;
import com.shop.ini.landing.LandingActivity;

/**
 * Opens LandingActivity with menu_home as the redirection target.
 */
public final class HomeMenuClickListener implements View.OnClickListener {
    public final BrandListAlgoliaDetailsActivity activity;
    public HomeMenuClickListener(BrandListAlgoliaDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        BrandListAlgoliaDetailsActivity activity = this.activity;
        String string = activity.getString(R.string.menu_home);
        Intent intent = new Intent(activity, LandingActivity.class);
        // The extra keys are string resources, so the receiver must read them through the same
        // resources; order_rev_id is always empty.
        intent.putExtra(activity.getString(R.string.redirection), string);
        intent.putExtra(activity.getString(R.string.order_rev_id), "");
        // CLEAR_TOP drops activities above an existing LandingActivity instead of stacking
        // another.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
