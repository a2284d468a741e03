/*
 * Performs the same steps as OrderSuccessContinueListener. It finishes the success screen and
 * starts LandingActivity with the home redirection, an empty order id, and NEW_TASK and CLEAR_TOP
 * flags.
 */
package app.checkout.ui;

import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.landing.LandingActivity;
import com.shop.ini.place_order.OrderSucessActivity;

public final class OrderSuccessHomeListener implements View.OnClickListener {
  public final OrderSucessActivity activity;

  public OrderSuccessHomeListener(OrderSucessActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.finish();
    String redirection = activity.getString(R.string.menu_home);
    Intent intent = new Intent(activity, LandingActivity.class);
    intent.putExtra(activity.getString(R.string.redirection), redirection);
    intent.putExtra(activity.getString(R.string.order_rev_id), "");
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    activity.startActivity(intent);
  }
}
