/*
 * Opens the landing screen from the seller list details screen, putting the cart menu label under
 * the redirection key so that screen gets the cart section's label.
 */
package app.sellerlist;

import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.landing.LandingActivity;
import com.shop.ini.sellerlist.SellerListAlgoliaDetailsActivity;

/**
 * Click listener that opens the landing screen on the cart menu.
 */
public final class CartNavClickListener implements View.OnClickListener {
    
    public final SellerListAlgoliaDetailsActivity activity;
    
    public CartNavClickListener(SellerListAlgoliaDetailsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        SellerListAlgoliaDetailsActivity activity = this.activity;
        String string = activity.getString(R.string.menu_cart);
        Intent intent = new Intent(activity, LandingActivity.class);
        intent.putExtra(activity.getString(R.string.redirection), string);
        // The order review id key is always sent, with an empty value, so the landing screen
        // receives both extras on every navigation from here.
        intent.putExtra(activity.getString(R.string.order_rev_id), "");
        // With CLEAR_TOP, activities above an existing landing instance in the task are closed
        // rather than a new copy stacked over them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
