/*
 * Click handler that makes a view on the checkout screen act like the system back key.
 */
package app.checkout.ui;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.shop.ini.place_order.PlaceOrderActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class BackPressClickListener implements View.OnClickListener {
	public final PlaceOrderActivity activity;
	public BackPressClickListener(PlaceOrderActivity activity) { this.activity = activity; }
	@Override public final void onClick(View v) {
		ComponentActivity componentActivity = this.activity;
		KProperty<Object>[] delegatedProperties = PlaceOrderActivity.$$delegatedProperties;
		Intrinsics.checkNotNullParameter(componentActivity, "this$0");
		// Going through the OnBackPressedDispatcher lets any enabled back callbacks registered on
		// the activity run first; with none enabled, the activity's default back handling applies.
		componentActivity.getOnBackPressedDispatcher().onBackPressed();
	}
}
