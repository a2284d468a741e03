/*
 * Closes the floating action button menu on a tap by calling the activity's hideFabMenu, whichever
 * view the listener is attached to.
 */
package app.brandlist;

import android.view.View;

import com.shop.ini.brandlist.BrandListAlgoliaDetailsActivity;

public final class HideFilterClickListener implements View.OnClickListener {
    public final BrandListAlgoliaDetailsActivity activity;
    public HideFilterClickListener(BrandListAlgoliaDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.hideFabMenu();
    }
}
