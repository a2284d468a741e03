/*
 * Handles the reply to a card payment request, for logged-in users and guests alike. It hides the
 * progress bar. On success with a payment URL, it closes checkout and opens that URL in the in-app
 * web view. On failure it unlocks the place-order button. It then toasts the server message in the
 * user's language.
 */
package app.checkout.ui;

import android.content.Intent;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.shop.ini.R;
import com.shop.ini.place_order.PlaceOrderActivity;
import com.shop.ini.webservice.response.payment.CodPaymentResponse;
import com.shop.ini.webview.WebViewActivity;

import app.util.FileUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import android.view.View;

public final class PaymentUrlObserver implements Observer<Object> {
	public final PlaceOrderActivity activity;
	public PaymentUrlObserver(PlaceOrderActivity activity) { this.activity = activity; }

	@Override public final void onChanged(Object obj) {
		PlaceOrderActivity activity = this.activity;
		CodPaymentResponse codPaymentResponse = (CodPaymentResponse) obj;
		KProperty<Object>[] delegatedProperties = PlaceOrderActivity.$$delegatedProperties;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		((ProgressBar) activity.findCachedViewById(R.id.pbPayment)).setVisibility(View.GONE);
		if (codPaymentResponse != null) {
			// Success is exactly "1". Any other value re-enables the button through canProceed.
			if (Intrinsics.areEqual(codPaymentResponse.getSuccess(), "1")) {
				activity.canProceed = false;
				// A successful reply without a URL opens nothing and keeps canProceed false. Only
				// the toast below follows.
				if (codPaymentResponse.getPayment_url() != null) {
					// finish() only marks the activity to close, so starting the web view from it
					// on the next lines still works.
					activity.finish();
					String paymentUrl = codPaymentResponse.getPayment_url();
					Intrinsics.checkNotNull(paymentUrl);
					Intrinsics.checkNotNullParameter(activity, "context");
					Intrinsics.checkNotNullParameter(paymentUrl, "param_url");
					// The web view type and toolbar title are both passed as empty strings.
					Intrinsics.checkNotNullParameter("", "toolbar_title");
					Intent intent = new Intent(activity, WebViewActivity.class);
					intent.putExtra(activity.getString(R.string.param_url), paymentUrl);
					intent.putExtra(activity.getString(R.string.webview_type), "");
					intent.putExtra(activity.getString(R.string.toolbar_title_key), "");
					activity.startActivity(intent);
				}
			} else {
				// Failure path: the user may tap place order again.
				activity.canProceed = true;
			}
			// The toast follows both outcomes. A null message in the selected language means no
			// toast.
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
