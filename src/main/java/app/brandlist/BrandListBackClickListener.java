/*
 * Forwards a tap on the brand list's back control to the activity's OnBackPressedDispatcher, so
 * any enabled back callbacks run before the default back behaviour.
 */
package app.brandlist;

import android.view.View;

import com.shop.ini.brandlist.BrandListActivity;

public final class BrandListBackClickListener implements View.OnClickListener {
    public final BrandListActivity activity;
    public BrandListBackClickListener(BrandListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
