/*
 * Click handler that removes a chosen gift from the order, both in the UI and in the activity
 * state read when the order is placed.
 */
package app.checkout.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.shop.ini.R;
import com.shop.ini.place_order.PlaceOrderActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class GiftClearClickListener implements View.OnClickListener {
	public final PlaceOrderActivity activity;
	public GiftClearClickListener(PlaceOrderActivity activity) { this.activity = activity; }
	@Override public final void onClick(View v) {
		PlaceOrderActivity activity = this.activity;
		KProperty<Object>[] delegatedProperties = PlaceOrderActivity.$$delegatedProperties;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		((RadioButton) activity.findCachedViewById(R.id.rbChooseGift)).setChecked(false);
		// giftId 0 means no gift. PlaceOrderClickListener sends it as the string "0" in the
		// gift_product_id field.
		activity.giftId = 0;
		((TextView) activity.findCachedViewById(R.id.txtGiftApplied)).setVisibility(View.GONE);
	}
}
