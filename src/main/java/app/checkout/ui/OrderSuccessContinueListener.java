/*
 * Closes the order success screen and opens LandingActivity with the home redirection and an empty
 * order id. NEW_TASK together with CLEAR_TOP removes the activities above an existing
 * LandingActivity instance.
 */
package app.checkout.ui;

import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.landing.LandingActivity;
import com.shop.ini.place_order.OrderSucessActivity;

public final class OrderSuccessContinueListener implements View.OnClickListener {
  public final OrderSucessActivity activity;

  public OrderSuccessContinueListener(OrderSucessActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // finish only schedules this screen's closing, so the intent below is still started.
    activity.finish();
    String redirection = activity.getString(R.string.menu_home);
    Intent intent = new Intent(activity, LandingActivity.class);
    intent.putExtra(activity.getString(R.string.redirection), redirection);
    // An empty order id is passed instead of leaving the extra out.
    intent.putExtra(activity.getString(R.string.order_rev_id), "");
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    activity.startActivity(intent);
  }
}
