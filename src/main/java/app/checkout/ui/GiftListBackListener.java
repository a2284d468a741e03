/*
 * Routes a tap on the gift list's back control through the activity's OnBackPressedDispatcher, so
 * registered back callbacks run just as they do for the system back button.
 */
package app.checkout.ui;

import android.view.View;

import com.shop.ini.place_order.GiftListActivity;

public final class GiftListBackListener implements View.OnClickListener {
  public final GiftListActivity activity;

  public GiftListBackListener(GiftListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.getOnBackPressedDispatcher().onBackPressed();
  }
}
