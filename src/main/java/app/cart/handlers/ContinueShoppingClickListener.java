/*
 * Click handler that leaves the cart for the landing screen, passing the home menu label as the
 * redirection extra and an empty order id.
 */
package app.cart.handlers;

import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.brandlist.cart.CartActivity;
import com.shop.ini.landing.LandingActivity;

public final class ContinueShoppingClickListener implements android.view.View.OnClickListener {
    public final CartActivity activity;

    public ContinueShoppingClickListener(CartActivity cartActivity) {
        this.activity = cartActivity;
    }

    @Override
    public final void onClick(View view) {
        String string = activity.getString(R.string.menu_home);
        Intent intent = new Intent(activity, LandingActivity.class);
        intent.putExtra(activity.getString(R.string.redirection), string);
        intent.putExtra(activity.getString(R.string.order_rev_id), "");
        // CLEAR_TOP closes the activities above an existing landing instance in the task, so Back
        // does not lead to the cart again.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
