/*
 * Click handler that opens the activity's code-entry dialog in its coupon mode.
 */
package app.checkout.ui;

import android.view.View;

import com.shop.ini.place_order.PlaceOrderActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class CouponClickListener implements View.OnClickListener {
	public final PlaceOrderActivity activity;
	public CouponClickListener(PlaceOrderActivity activity) { this.activity = activity; }
	@Override public final void onClick(View v) {
		PlaceOrderActivity activity = this.activity;
		KProperty<Object>[] delegatedProperties = PlaceOrderActivity.$$delegatedProperties;
		// Kotlin's null check throws if the listener was built without an activity, before any
		// dialog is requested.
		Intrinsics.checkNotNullParameter(activity, "this$0");
		activity.showCodeDialog("coupon");
	}
}
