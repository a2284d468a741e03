/*
 * Turns a click on the seller list back button into a system back press for SellerListActivity.
 */
package app.sellerlist;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.shop.ini.sellerlist.SellerListActivity;

/**
 * Click listener for the back button in SellerListActivity.
 */
public final class SellerListBackClickListener implements View.OnClickListener {
    
    public final SellerListActivity activity;
    
    public SellerListBackClickListener(SellerListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        ComponentActivity activity = this.activity;
        // Going through the dispatcher lets any registered back callbacks handle the press first;
        // with none enabled, the activity's default back behavior runs.
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
