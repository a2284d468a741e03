/*
 * Click handler that opens the landing screen with the home menu title as the redirection extra
 * and an empty order id, then finishes the orders screen.
 */
package app.myorder;

import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.landing.LandingActivity;
import com.shop.ini.myorder.MyOrderActivity;

public final class HomeNavigationListener implements View.OnClickListener {
    public final MyOrderActivity activity;

    public HomeNavigationListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String title = activity.getString(R.string.menu_home);
        Intent intent = new Intent(activity, LandingActivity.class);
        intent.putExtra(activity.getString(R.string.redirection), title);
        intent.putExtra(activity.getString(R.string.order_rev_id), "");
        // NEW_TASK with CLEAR_TOP clears activities above an existing landing instance rather than
        // stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
