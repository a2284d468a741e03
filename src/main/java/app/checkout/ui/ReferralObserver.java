/*
 * Handles the server reply to a referral code check. It hides the payment progress bar and
 * converts the Gson reply into an org.json object. If the reply reports success "1", it shows the
 * server message and adopts the activity's pending code as refCode. Otherwise it shows the
 * invalid-code text and leaves refCode unchanged.
 */
package app.checkout.ui;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.shop.ini.R;
import com.shop.ini.place_order.PlaceOrderActivity;

import org.json.JSONObject;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import android.view.View;

public final class ReferralObserver implements Observer<Object> {
	public final PlaceOrderActivity activity;
	public ReferralObserver(PlaceOrderActivity activity) { this.activity = activity; }

	@Override public final void onChanged(Object obj) {
		try {
			PlaceOrderActivity activity = this.activity;
			// A null or non-JsonObject value throws here or on the next use. The outer catch
			// rethrows that error.
			JsonElement jsonResponse = (JsonObject) obj;
			KProperty<Object>[] delegatedProperties = PlaceOrderActivity.$$delegatedProperties;
			Intrinsics.checkNotNullParameter(activity, "this$0");
			((ProgressBar) activity.findCachedViewById(R.id.pbPayment)).setVisibility(View.GONE);
			// The Gson tree is serialized and reparsed, because the field reads below use
			// org.json.
			JSONObject jSONObject = new JSONObject(jsonResponse.toString());
			try {
				// Success is the "success" field equal to exactly "1".
				if (StringsKt.equals(AppUtils.helpers.getStringOrEmpty(jSONObject, "success"), "1", false)) {
					((ImageView) activity.findCachedViewById(R.id.ivRefArrow)).setVisibility(View.GONE);
					((TextView) activity.findCachedViewById(R.id.txtReferralApplied)).setVisibility(View.VISIBLE);
					((TextView) activity.findCachedViewById(R.id.txtReferralApplied)).setText(AppUtils.helpers.getStringOrEmpty(jSONObject, "message"));
					// refCode only changes after the server accepts the code. A null pendingCode
					// throws inside this try and is caught below.
					String str = activity.pendingCode;
					Intrinsics.checkNotNull(str);
					activity.refCode = str;
					return;
				}
				((ImageView) activity.findCachedViewById(R.id.ivRefArrow)).setVisibility(View.GONE);
				((TextView) activity.findCachedViewById(R.id.txtReferralApplied)).setVisibility(View.VISIBLE);
				((TextView) activity.findCachedViewById(R.id.txtReferralApplied)).setText(activity.getString(R.string.not_valid_ref_code));
			} catch (Exception e) {
				// Errors while updating the views or reading the code are printed, not rethrown,
				// so the screen stays as far as it got.
				e.printStackTrace();
			}
		} catch (Throwable th) {
			// Failures outside the inner block, such as the JSONException from parsing, are
			// rethrown unchanged through sneakyThrow.
			throw sneakyThrow(th);
		}
	}

	// Rethrows a checked throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast lets a checked exception leave onChanged, which declares none. The
		// method never actually returns.
		throw (T) thrown;
	}
}
