/*
 * Reacts to a coupon response by hiding the payment progress bar and copying the Gson JsonObject
 * into an org.json JSONObject. When "success" is "1", it parses "coupon_discount", records the
 * coupon code as applied, subtracts the discount from the payment total, refreshes the price
 * labels and shows the coupon label in green. Any other value shows the label in red without
 * changing the total. In both cases the label text is then taken from "msg", or from "msg_ar" when
 * the activity is in Arabic.
 */
package app.checkout.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.shop.ini.R;
import com.shop.ini.place_order.PlaceOrderActivity;
import com.shop.ini.webservice.response.payment.PaymentDetailsModel;

import app.util.AppUtils;

import androidx.lifecycle.Observer;

import com.google.gson.JsonObject;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class CouponResponseObserver implements Observer {
  public final PlaceOrderActivity activity;

  public CouponResponseObserver(PlaceOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object o) {
    JsonObject response = (JsonObject) o;
    ((ProgressBar) activity.findCachedViewById(R.id.pbPayment)).setVisibility(View.GONE);
    JSONObject object;
    try {
      object = new JSONObject(response.toString());
    } catch (JSONException e) {
      // A parse failure is rethrown unchanged as an unchecked throw, so it escapes onChanged
      // rather than reaching the catch below.
      throw rethrow(e);
    }
    // Any exception from here on, such as NumberFormatException from a non-numeric discount, is
    // printed and swallowed. Steps that already ran stay applied, and the label text is left as it
    // was.
    try {
      AppUtils.AppHelpers utils = AppUtils.helpers;
      if ("1".equals(utils.getStringOrEmpty(object, "success"))) {
        String discount = utils.getStringOrEmpty(object, "coupon_discount");
        activity.couponDiscount = Double.parseDouble(discount);
        // This throws when couponCode is null, before the total is changed.
        activity.appliedCoupon = Objects.requireNonNull(activity.couponCode);
        PaymentDetailsModel details = activity.paymentDetails;
        Double totalAmount = details != null ? details.getTotal_amount() : null;
        // Example: a total of 500.0 with a discount of 50.0 gives 450.0. A null total or null
        // paymentDetails makes the unboxing throw, which the catch below handles.
        double newTotal = totalAmount - activity.couponDiscount;
        PaymentDetailsModel updated = activity.paymentDetails;
        if (updated != null) {
          updated.setTotal_amount(newTotal);
        }
        PaymentDetailsModel current = activity.paymentDetails;
        String.valueOf(current != null ? current.getTotal_amount() : null);
        activity.updatePriceLabels();
        ((AppCompatImageView) activity.findCachedViewById(R.id.ivCouponArrow)).setVisibility(View.GONE);
        ((TextView) activity.findCachedViewById(R.id.txtCouponApplied)).setVisibility(View.VISIBLE);
        ((TextView) activity.findCachedViewById(R.id.txtCouponApplied)).setTextColor(Color.parseColor("#43A532"));
      } else {
        ((AppCompatImageView) activity.findCachedViewById(R.id.ivCouponArrow)).setVisibility(View.GONE);
        ((TextView) activity.findCachedViewById(R.id.txtCouponApplied)).setVisibility(View.VISIBLE);
        ((TextView) activity.findCachedViewById(R.id.txtCouponApplied)).setTextColor(Color.parseColor("#E63425"));
      }
      TextView couponApplied;
      String message;
      // Both branches use the same label view; only the response key for the message differs.
      if (!activity.isArabic) {
        couponApplied = (TextView) activity.findCachedViewById(R.id.txtCouponApplied);
        message = utils.getStringOrEmpty(object, "msg");
      } else {
        couponApplied = (TextView) activity.findCachedViewById(R.id.txtCouponApplied);
        message = utils.getStringOrEmpty(object, "msg_ar");
      }
      couponApplied.setText(message);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // Throws a checked exception without wrapping it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
