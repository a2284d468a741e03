/*
 * Click handler that returns the user from the product list to LandingActivity with the home menu
 * named as the redirection target.
 */
package app.productlist;

import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.landing.LandingActivity;
import com.shop.ini.productList.ProductListActivity;

public final class HomeClickListener implements View.OnClickListener {
    public final ProductListActivity activity;

    public HomeClickListener(ProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String menuName = activity.getString(R.string.menu_home);
        Intent intent = new Intent(activity, LandingActivity.class);
        // The redirection value is the menu_home text resolved through getString, so it follows
        // the current locale's resources.
        intent.putExtra(activity.getString(R.string.redirection), menuName);
        intent.putExtra(activity.getString(R.string.order_rev_id), "");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Everything above an existing LandingActivity, this list included, is closed.
        activity.startActivity(intent);
    }
}
