/*
 * Opens the order screen's code dialog with type "referral". CouponApplyListener handles any type
 * other than "coupon" as a referral code.
 */
package app.checkout.ui;

import android.view.View;

import com.shop.ini.place_order.PlaceOrderActivity;

public final class PlaceOrderReferralListener implements View.OnClickListener {
  public final PlaceOrderActivity activity;

  public PlaceOrderReferralListener(PlaceOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.showCodeDialog("referral");
  }
}
