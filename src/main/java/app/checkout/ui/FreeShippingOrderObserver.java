/*
 * Handles an order reply like CodOrderObserver but also consumes a saved free-shipping coupon. It
 * hides the progress bar. On success it clears the stored coupon if it is the code used for this
 * order, then opens the order-success screen and finishes checkout. In every non-null case it
 * toasts the server message in the user's language.
 */
package app.checkout.ui;

import android.content.Intent;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.shop.ini.R;
import com.shop.ini.place_order.OrderSucessActivity;
import com.shop.ini.place_order.PlaceOrderActivity;
import com.shop.ini.webservice.response.payment.CodPaymentResponse;

import app.util.FileUtils;
import app.util.PreferenceUtility;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import android.view.View;

public final class FreeShippingOrderObserver implements Observer<Object> {
	public final PlaceOrderActivity activity;
	public FreeShippingOrderObserver(PlaceOrderActivity activity) { this.activity = activity; }

	@Override public final void onChanged(Object obj) {
		PlaceOrderActivity activity = this.activity;
		CodPaymentResponse codPaymentResponse = (CodPaymentResponse) obj;
		KProperty<Object>[] delegatedProperties = PlaceOrderActivity.$$delegatedProperties;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		((ProgressBar) activity.findCachedViewById(R.id.pbPayment)).setVisibility(View.GONE);
		if (codPaymentResponse != null) {
			boolean success = Intrinsics.areEqual(codPaymentResponse.getSuccess(), "1");
			// Unlike the other reply observers, canProceed is set to false for both outcomes, so
			// after a failed reply the place-order button stays locked.
			activity.canProceed = false;
			if (success) {
				String string2 = PreferenceUtility.getInstance(activity).getString("free_shipping_coupon_code", "");
				// The stored code must be non-empty and equal to activity.promoCode. For example,
				// stored "FREE10" with promoCode "FREE10" clears the coupon, while stored "" or a
				// different promo code leaves it.
				if (!Intrinsics.areEqual(string2, "") && Intrinsics.areEqual(string2, activity.promoCode)) {
					// All four free-shipping keys are overwritten with "", so the code, its used
					// and scratched markers and its expiry are dropped together.
					PreferenceUtility.getInstance(activity).putString("free_shipping_coupon_code_is_used", "");
					PreferenceUtility.getInstance(activity).putString("free_shipping_coupon_code", "");
					PreferenceUtility.getInstance(activity).putString("free_shipping_coupon_code_is_scratched", "");
					PreferenceUtility.getInstance(activity).putString("free_shipping_coupon_code_valid_upto", "");
				}
				// toString() throws if the reply carries no order number.
				String orderId = codPaymentResponse.getCustomOrderNumber().toString();
				Intrinsics.checkNotNullParameter(activity, "context");
				Intrinsics.checkNotNullParameter(orderId, "order_id");
				Intent intent = new Intent(activity, OrderSucessActivity.class);
				intent.putExtra(activity.getString(R.string.order_id), orderId);
				// CLEAR_TOP with NEW_TASK brings the success screen up over anything stacked above
				// an existing instance, and finish() keeps checkout out of the back stack.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(intent);
				activity.finish();
			}
			// The toast follows both success and failure. A null message for the chosen language
			// shows nothing.
			if (activity.isArabic) {
				String messageAr = codPaymentResponse.getMessageAr();
				if (messageAr == null) {
					return;
				}
				FileUtils.showToast(activity, messageAr);
				return;
			}
			String message = codPaymentResponse.getMessage();
			if (message == null) {
				return;
			}
			FileUtils.showToast(activity, message);
		}
	}
}
