/*
 * Handles the apply button of the order screen's code dialog. It saves the typed text, rejects
 * empty input with the enter-code message, and otherwise dismisses the dialog. When the type is
 * "coupon", it stores the code on the activity and calls applyCoupon. Any other type stores the
 * code as pendingCode. With a network connection, it then shows the payment progress bar, launches
 * a referral validation coroutine whose result goes to an AddressStatusLambda callback, and
 * registers a ReferralObserver on the view model's guestCartResult. Without a connection, it shows
 * the internet-connection message instead.
 */
package app.checkout.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import app.cart.handlers.AddressStatusLambda;
import app.cart.handlers.CartViewModel;
import app.cart.handlers.ValidateReferralCodeCoroutine;
import app.util.AppUtils;
import app.util.FileUtils;
import app.util.IoThenMainCoroutine;

import com.shop.ini.R;
import com.shop.ini.place_order.PlaceOrderActivity;

import helpers.coroutine.CoroutineUtils;

import kotlinx.coroutines.Dispatchers;
import app.util.NextResult;

public final class CouponApplyListener implements View.OnClickListener {
  public final AlertDialog dialog;

  public final EditText editText;

  public final String type;

  public final PlaceOrderActivity activity;

  public CouponApplyListener(PlaceOrderActivity activity, EditText editText, AlertDialog dialog, String type) {
    this.activity = activity;
    this.editText = editText;
    this.dialog = dialog;
    this.type = type;
  }

  @Override
  public final void onClick(View view) {
    // The text is saved before any check, so empty input is saved too.
    FileUtils.saveText(activity, editText.getText().toString());
    if (editText.getText().toString() != null) {
      CharSequence text = editText.getText();
      // Zero-length input skips every branch and reaches the enter-code message at the end of the
      // method.
      if (text.length() > 0) {
        if (dialog != null) {
          dialog.dismiss();
        }
        // Only the exact string "coupon" takes the coupon path. Anything else, such as "referral",
        // is handled as a referral code.
        boolean isCoupon = "coupon".equals(type);
        String code = editText.getText().toString();
        if (isCoupon) {
          activity.couponCode = code;
          // The coupon path returns here without touching the progress bar, the network check or
          // any observer.
          activity.applyCoupon();
          return;
        }
        // pendingCode is set even when the network check below fails.
        activity.pendingCode = code;
        if (AppUtils.helpers.isNetworkAvailable(activity)) {
          ((ProgressBar) activity.findCachedViewById(R.id.pbPayment)).setVisibility(View.VISIBLE);
          String referralCode = activity.pendingCode;
          if (referralCode != null) {
            CartViewModel viewModel = activity.getViewModel();
            String userId = activity.userId;
            ValidateReferralCodeCoroutine work = new ValidateReferralCodeCoroutine(viewModel, referralCode, userId, null);
            AddressStatusLambda callback = new AddressStatusLambda(viewModel);
            // Runs the referral check and hands the result to the callback on the main dispatcher
            viewModel.job = CoroutineUtils.launch(CoroutineUtils.createScope(Dispatchers.getMain()), null, null,
                new IoThenMainCoroutine(callback, work, null), 3, null);
          }
          // A new ReferralObserver is registered on every click that passes the network check.
          NextResult.observe(activity.getViewModel().guestCartResult, activity, new ReferralObserver(activity));
          return;
        }
        FileUtils.showMessage(activity, activity.getString(R.string.internet_connection));
        return;
      }
    }
    FileUtils.showMessage(activity, activity.getString(R.string.enter_code));
  }
}
