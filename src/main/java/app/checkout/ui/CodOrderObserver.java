/*
 * Handles the order reply that PlaceOrderClickListener watches for guest payment type 12. It hides
 * the payment progress bar. On success it opens the order-success screen and closes checkout; on
 * failure it unlocks the place-order button. In both cases it then toasts the server message in
 * Arabic or the default language.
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
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import android.view.View;

public final class CodOrderObserver implements Observer<Object> {
	public final PlaceOrderActivity activity;
	public CodOrderObserver(PlaceOrderActivity activity) { this.activity = activity; }

	@Override public final void onChanged(Object obj) {
		PlaceOrderActivity activity = this.activity;
		CodPaymentResponse codPaymentResponse = (CodPaymentResponse) obj;
		KProperty<Object>[] delegatedProperties = PlaceOrderActivity.$$delegatedProperties;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		((ProgressBar) activity.findCachedViewById(R.id.pbPayment)).setVisibility(View.GONE);
		// A null reply only hides the progress bar, so canProceed stays false.
		if (codPaymentResponse != null) {
			// Success means exactly the string "1". Any other value, including null, counts as a
			// failure and sets canProceed back to true so the user can tap again.
			if (Intrinsics.areEqual(codPaymentResponse.getSuccess(), "1")) {
				activity.canProceed = false;
				// toString() throws a NullPointerException if the reply has no order number.
				String orderId = codPaymentResponse.getCustomOrderNumber().toString();
				Intrinsics.checkNotNullParameter(activity, "context");
				Intrinsics.checkNotNullParameter(orderId, "order_id");
				Intent intent = new Intent(activity, OrderSucessActivity.class);
				intent.putExtra(activity.getString(R.string.order_id), orderId);
				// NEW_TASK with CLEAR_TOP removes any activities above an existing success screen
				// in its task, so it comes up on top.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(intent);
				// Finishing the checkout screen keeps back navigation from the success screen from
				// returning to it.
				activity.finish();
			} else {
				activity.canProceed = true;
			}
			// The toast runs after both outcomes. When the message for the chosen language is
			// null, no toast is shown.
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
