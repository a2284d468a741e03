/*
 * Handles the place-order tap on the checkout screen. It locks the button through the activity's
 * canProceed flag, saves the user's note, then picks a request by login state and payment type id.
 * Logged-in users with type 1 or 12 go through the activity's own placeOrder(). Logged-in type 2
 * and guest types 12 and 2 each build a suspend request and launch it, storing the Job on the
 * shared CartViewModel. Each then watches codPaymentData with an observer that opens the payment
 * page or the order result. All request values are read from activity fields and DeviceInfo at tap
 * time.
 */
package app.checkout.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.shop.ini.R;
import com.shop.ini.place_order.PlaceOrderActivity;
import com.shop.ini.webservice.response.payment.PaymentDetailsModel;

import app.cart.handlers.CartViewModel;
import app.cart.handlers.CardPaymentObserver;
import app.cart.handlers.GuestCodPaymentObserver;
import app.cart.handlers.GuestCardPaymentObserver;
import app.cart.handlers.CreditCardPaymentViewModelSuspend;
import app.cart.handlers.GuestCodPaymentViewModelSuspend;
import app.cart.handlers.GuestCreditCardViewModelCoroutine;
import app.util.AppUtils;
import app.util.IoThenMainCoroutine;
import helpers.coroutine.CoroutineUtils;
import helpers.view.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import app.util.NextResult;

public final class PlaceOrderClickListener implements View.OnClickListener {
	public final PlaceOrderActivity activity;
	public PlaceOrderClickListener(PlaceOrderActivity activity) { this.activity = activity; }
	@Override public final void onClick(View v) {
		PlaceOrderActivity activity = this.activity;
		KProperty<Object>[] delegatedProperties = PlaceOrderActivity.$$delegatedProperties;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		// canProceed guards against double submits. It is cleared before any request, and set back
		// to true by the response observers after a failed order, or when no request is sent.
		if (activity.canProceed) {
			activity.canProceed = false;
			// The note is stored in activity.userNote before branching, so every request path
			// sends the text as it was at this tap.
			activity.userNote = ((EditText) activity.findCachedViewById(R.id.edtAdditionalInfo)).getText().toString();
			// Only the exact, case-sensitive string "true" counts as logged in. Any other value,
			// including null, takes the guest branches below.
			if (StringsKt.equals(activity.isLoggedIn, "true", false)) {
				PaymentDetailsModel paymentDetailsModel = activity.paymentDetails;
				// A missing paymentDetails leaves num null, which the checks below treat as an
				// unknown type.
				Integer num = paymentDetailsModel != null ? paymentDetailsModel.getPayment_type_id() : null;
				// Logged-in trace: 12 skips this block and 1 falls out of it, so both reach
				// placeOrder(). 2 starts the card request. Null or any other id unlocks the button
				// and returns.
				if (num == null || num.intValue() != 12) {
					if (num != null && num.intValue() == 2) {
						// The network check comes first, so an offline tap shows a message and
						// frees the button without touching the view model.
						if (AppUtils.helpers.isNetworkAvailable(activity)) {
							((ProgressBar) activity.findCachedViewById(R.id.pbPayment)).setVisibility(View.VISIBLE);
							// The progress bar shown above is hidden again by PaymentUrlObserver
							// when the reply arrives.
							CartViewModel viewModel = activity.getViewModel();
							String userId = activity.userId;
							PaymentDetailsModel paymentDetailsModel2 = activity.paymentDetails;
							String valueOf = String.valueOf(paymentDetailsModel2 != null ? paymentDetailsModel2.getShipping_amount() : null);
							String language = activity.language;
							int orderId = activity.orderId;
							String userNote = activity.userNote;
							String deviceToken = DeviceInfo.getDeviceToken();
							String couponCode = activity.couponCode;
							String refCode = activity.refCode;
							// A giftId of 0, as set when a gift is cleared, is sent as "0".
							String valueOf2 = String.valueOf(activity.giftId);
							PaymentDetailsModel paymentDetailsModel3 = activity.paymentDetails;
							String payment_type = paymentDetailsModel3 != null ? paymentDetailsModel3.getPayment_type() : null;
							// Throws a NullPointerException before any request starts if the
							// payment type is missing.
							Intrinsics.checkNotNull(payment_type);
							// splitOrder must be decimal integer text, such as "1". Anything else
							// makes parseInt throw NumberFormatException.
							int parseInt = Integer.parseInt(activity.splitOrder);
							// Each check throws if its value is null, so every request field is
							// verified before the work object is built. The literal "a" is the
							// device type sent with each request in this listener.
							Intrinsics.checkNotNullParameter(userId, "user_id");
							Intrinsics.checkNotNullParameter(valueOf, "shipprice");
							Intrinsics.checkNotNullParameter(language, "lang");
							Intrinsics.checkNotNullParameter(userNote, "usernote");
							Intrinsics.checkNotNullParameter("a", "device_type");
							Intrinsics.checkNotNullParameter(deviceToken, "device_token");
							Intrinsics.checkNotNullParameter(couponCode, "couponcode");
							Intrinsics.checkNotNullParameter(refCode, "ref_code");
							Intrinsics.checkNotNullParameter(valueOf2, "gift_product_id");
							Intrinsics.checkNotNullParameter(payment_type, "pmethod");
							// Bundles the view model and all request values into one suspend work
							// object.
							CreditCardPaymentViewModelSuspend creditCardPaymentViewModelSuspend = new CreditCardPaymentViewModelSuspend(viewModel, userId, valueOf, language, orderId, userNote, "a", deviceToken, couponCode, refCode, valueOf2, payment_type, parseInt, null);
							CardPaymentObserver cardPaymentObserver = new CardPaymentObserver(viewModel);
							Intrinsics.checkNotNullParameter(creditCardPaymentViewModelSuspend, "work");
							Intrinsics.checkNotNullParameter(cardPaymentObserver, "callback");
							CoroutineDispatcher dispatcher = Dispatchers.getIO();
							// Starts the work in a scope bound to the main dispatcher, with the
							// observer as its callback. The returned Job is stored in
							// viewModel.job, replacing any earlier one.
							viewModel.job = CoroutineUtils.launch(CoroutineUtils.createScope(Dispatchers.getMain()), null, null, new IoThenMainCoroutine(cardPaymentObserver, creditCardPaymentViewModelSuspend, null), 3, null);
							// The reply arrives through codPaymentData, and PaymentUrlObserver
							// opens the returned payment page. Each tap's observer takes that
							// tap's reply only.
							NextResult.observe(activity.getViewModel().codPaymentData, activity, new PaymentUrlObserver(activity));
							// Returning here leaves canProceed false until the reply observer
							// reacts.
							return;
						}
						// Offline: shows the internet-connection string and unlocks the button so
						// the user can retry.
						ViewUtils.showStringRes(activity, R.string.internet_connection, "getString(R.string.internet_connection)", activity);
						activity.canProceed = true;
						return;
					} else if (num == null || num.intValue() != 1) {
						// Unknown or missing type: nothing is sent, so the button is unlocked
						// again.
						activity.canProceed = true;
						return;
					}
				}
				// Logged-in types 1 and 12 use the activity's own order call instead of a request
				// built here.
				activity.placeOrder();
				return;
			}
			// Guest path: the request is chosen only by payment type id, checking 12 first and
			// then 2.
			PaymentDetailsModel paymentDetailsModel4 = activity.paymentDetails;
			// Guest type 12 sends no city, province, shipping amount or language, and hands its
			// reply to CodOrderObserver.
			if (paymentDetailsModel4 != null && paymentDetailsModel4.getPayment_type_id() == 12) {
				if (AppUtils.helpers.isNetworkAvailable(activity)) {
					((ProgressBar) activity.findCachedViewById(R.id.pbPayment)).setVisibility(View.VISIBLE);
					CartViewModel viewModel2 = activity.getViewModel();
					// The guest id comes from the static DeviceInfo.userId. checkNotNull throws if
					// it was never set.
					String guestUserId = DeviceInfo.userId;
					Intrinsics.checkNotNull(guestUserId);
					int orderId = activity.orderId;
					PaymentDetailsModel paymentDetailsModel5 = activity.paymentDetails;
					String pmethod = paymentDetailsModel5 != null ? paymentDetailsModel5.getPayment_type() : null;
					Intrinsics.checkNotNull(pmethod);
					String userNote = activity.userNote;
					// getDeviceToken throws UninitializedPropertyAccessException while no token is
					// stored in DeviceInfo.
					String deviceToken3 = DeviceInfo.getDeviceToken();
					String couponCode = activity.couponCode;
					String refCode = activity.refCode;
					String valueOf5 = String.valueOf(activity.giftId);
					int parseInt3 = Integer.parseInt(activity.splitOrder);
					Intrinsics.checkNotNullParameter(guestUserId, "user_id");
					Intrinsics.checkNotNullParameter(pmethod, "pmethod");
					Intrinsics.checkNotNullParameter(userNote, "usernote");
					Intrinsics.checkNotNullParameter(deviceToken3, "device_token");
					Intrinsics.checkNotNullParameter("a", "device_type");
					Intrinsics.checkNotNullParameter(couponCode, "couponcode");
					Intrinsics.checkNotNullParameter(refCode, "ref_code");
					Intrinsics.checkNotNullParameter(valueOf5, "gift_product_id");
					GuestCodPaymentViewModelSuspend guestCodPaymentViewModelSuspend = new GuestCodPaymentViewModelSuspend(viewModel2, guestUserId, orderId, pmethod, userNote, deviceToken3, "a", couponCode, refCode, valueOf5, parseInt3, null);
					GuestCodPaymentObserver guestCodPaymentObserver = new GuestCodPaymentObserver(viewModel2);
					Intrinsics.checkNotNullParameter(guestCodPaymentViewModelSuspend, "work");
					Intrinsics.checkNotNullParameter(guestCodPaymentObserver, "callback");
					CoroutineDispatcher dispatcher2 = Dispatchers.getIO();
					// Same launch pattern as the logged-in card request, using the guest work and
					// its observer.
					viewModel2.job = CoroutineUtils.launch(CoroutineUtils.createScope(Dispatchers.getMain()), null, null, new IoThenMainCoroutine(guestCodPaymentObserver, guestCodPaymentViewModelSuspend, null), 3, null);
					// On success CodOrderObserver opens the order-success screen rather than a
					// payment page.
					NextResult.observe(activity.getViewModel().codPaymentData, activity, new CodOrderObserver(activity));
					return;
				}
				ViewUtils.showStringRes(activity, R.string.internet_connection, "getString(R.string.internet_connection)", activity);
				activity.canProceed = true;
				return;
			}
			PaymentDetailsModel paymentDetailsModel6 = activity.paymentDetails;
			// Guest type 2 is the card flow. It also needs the city and province ids from
			// paymentDetails.
			if (paymentDetailsModel6 != null && paymentDetailsModel6.getPayment_type_id() == 2) {
				if (AppUtils.helpers.isNetworkAvailable(activity)) {
					((ProgressBar) activity.findCachedViewById(R.id.pbPayment)).setVisibility(View.VISIBLE);
					CartViewModel viewModel3 = activity.getViewModel();
					String guestUserId = DeviceInfo.userId;
					Intrinsics.checkNotNull(guestUserId);
					PaymentDetailsModel paymentDetailsModel7 = activity.paymentDetails;
					String city_id = paymentDetailsModel7 != null ? paymentDetailsModel7.getCity_id() : null;
					// A null city id or province id throws here, before the request is built.
					Intrinsics.checkNotNull(city_id);
					PaymentDetailsModel paymentDetailsModel8 = activity.paymentDetails;
					String province_id = paymentDetailsModel8 != null ? paymentDetailsModel8.getProvince_id() : null;
					Intrinsics.checkNotNull(province_id);
					PaymentDetailsModel paymentDetailsModel9 = activity.paymentDetails;
					// The shipping amount is sent as its String.valueOf text, as in the logged-in
					// card request.
					String valueOf3 = String.valueOf(paymentDetailsModel9 != null ? paymentDetailsModel9.getShipping_amount() : null);
					String language = activity.language;
					int orderId = activity.orderId;
					String userNote = activity.userNote;
					String deviceToken2 = DeviceInfo.getDeviceToken();
					String couponCode = activity.couponCode;
					String refCode = activity.refCode;
					String valueOf4 = String.valueOf(activity.giftId);
					PaymentDetailsModel paymentDetailsModel10 = activity.paymentDetails;
					String payment_type2 = paymentDetailsModel10 != null ? paymentDetailsModel10.getPayment_type() : null;
					Intrinsics.checkNotNull(payment_type2);
					int parseInt2 = Integer.parseInt(activity.splitOrder);
					// The guest id is sent under the device_id name here, whereas the type 12 call
					// passes it as user_id.
					Intrinsics.checkNotNullParameter(guestUserId, "device_id");
					Intrinsics.checkNotNullParameter(city_id, "shipcity");
					Intrinsics.checkNotNullParameter(province_id, "province_id");
					Intrinsics.checkNotNullParameter(valueOf3, "shipprice");
					Intrinsics.checkNotNullParameter(language, "lang");
					Intrinsics.checkNotNullParameter(userNote, "usernote");
					Intrinsics.checkNotNullParameter("a", "device_type");
					Intrinsics.checkNotNullParameter(deviceToken2, "device_token");
					Intrinsics.checkNotNullParameter(couponCode, "couponcode");
					Intrinsics.checkNotNullParameter(refCode, "ref_code");
					Intrinsics.checkNotNullParameter(valueOf4, "gift_product_id");
					Intrinsics.checkNotNullParameter(payment_type2, "pmethod");
					GuestCreditCardViewModelCoroutine guestCreditCardViewModelCoroutine = new GuestCreditCardViewModelCoroutine(viewModel3, guestUserId, city_id, province_id, valueOf3, language, orderId, userNote, "a", deviceToken2, couponCode, refCode, valueOf4, payment_type2, parseInt2, null);
					GuestCardPaymentObserver guestCardPaymentObserver = new GuestCardPaymentObserver(viewModel3);
					Intrinsics.checkNotNullParameter(guestCreditCardViewModelCoroutine, "work");
					Intrinsics.checkNotNullParameter(guestCardPaymentObserver, "callback");
					CoroutineDispatcher dispatcher3 = Dispatchers.getIO();
					viewModel3.job = CoroutineUtils.launch(CoroutineUtils.createScope(Dispatchers.getMain()), null, null, new IoThenMainCoroutine(guestCardPaymentObserver, guestCreditCardViewModelCoroutine, null), 3, null);
					// As in the logged-in card flow, PaymentUrlObserver opens the returned payment
					// page.
					NextResult.observe(activity.getViewModel().codPaymentData, activity, new PaymentUrlObserver(activity));
					return;
				}
				// Offline guest card tap: the message is shown, then control falls through to the
				// unlock below.
				ViewUtils.showStringRes(activity, R.string.internet_connection, "getString(R.string.internet_connection)", activity);
			}
			// No request was sent (offline, or a type other than 12 and 2): the button works again.
			activity.canProceed = true;
		}
	}
}
