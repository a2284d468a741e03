/*
 * Listener for the payment-method radio group on the checkout screen. It resolves the checked id
 * to its RadioButton view.
 */
package app.checkout.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.shop.ini.place_order.PlaceOrderActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class PaymentMethodChangeListener implements RadioGroup.OnCheckedChangeListener {
	public final PlaceOrderActivity activity;
	public PaymentMethodChangeListener(PlaceOrderActivity activity) { this.activity = activity; }
	@Override public final void onCheckedChanged(RadioGroup radioGroup, int i) {
		AppCompatActivity appCompatActivity = this.activity;
		KProperty<Object>[] delegatedProperties = PlaceOrderActivity.$$delegatedProperties;
		Intrinsics.checkNotNullParameter(appCompatActivity, "this$0");
		// The view is found through the AppCompat delegate by the checked id.
		View findViewById = appCompatActivity.getDelegate().findViewById(i);
		// The Kotlin check throws if no view has that id. The cast below throws ClassCastException
		// if the view is not a RadioButton.
		Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(checkedId)");
		RadioButton radioButton = (RadioButton) findViewById;
	}
}
