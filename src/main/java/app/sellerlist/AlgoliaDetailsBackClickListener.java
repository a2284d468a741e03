/*
 * Sends every click on the view it is attached to into the held activity's onBackClick, so the
 * back behavior lives in the activity and this listener keeps no state of its own.
 */
package app.sellerlist;

import android.view.View;

import com.shop.ini.sellerlist.SellerListAlgoliaDetailsActivity;

/**
 * Click listener for SellerListAlgoliaDetailsActivity.
 */
public final class AlgoliaDetailsBackClickListener implements View.OnClickListener {
    
    public final SellerListAlgoliaDetailsActivity activity;
    
    public AlgoliaDetailsBackClickListener(SellerListAlgoliaDetailsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        SellerListAlgoliaDetailsActivity activity = this.activity;
        activity.onBackClick();
    }
}
