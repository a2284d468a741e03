/*
 * Starts the sign-up payment request from the third seller registration step. It checks the
 * network, reads the seller id from preferences and takes the chosen pay type from the fragment.
 * It then shows a progress dialog and enqueues the payment call, whose reply goes to
 * SellerPaymentCallback. A missing network connection or a pay type of -1 each stop the flow with
 * a toast instead.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.network.ApiService;
import app.network.RetrofitClient;
import app.util.AppUtils;
import app.util.PreferenceUtility;

import com.shop.ini.R;
import com.shop.ini.fragments.SellerRegStepThreeFragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class SellerRegStepThreeNextClickListener implements View.OnClickListener {
    public final SellerRegStepThreeFragment fragment;

    public SellerRegStepThreeNextClickListener(SellerRegStepThreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        Context context = fragment.getContext();
        if (AppUtils.helpers.isNetworkAvailable(context)) {
            String sellerIdValue = PreferenceUtility.getInstance(fragment.getContext()).getString("SELLER_ID", "");
            // SELLER_ID must hold a decimal integer; an empty or non-numeric value makes parseInt
            // throw NumberFormatException, and this handler does not catch it.
            int sellerId = Integer.parseInt(sellerIdValue);
            int payType = fragment.getStepNumber();
            // -1 means no pay type has been chosen, so the user is asked to pick one and no
            // request is sent.
            if (payType != -1) {
                SweetAlertDialog progressDialog = new SweetAlertDialog(fragment.getContext(), 5);
                progressDialog.setTitleText(fragment.getContext().getString(R.string.please_wait));
                progressDialog.show();
                ApiService api = RetrofitClient.companion.createRetrofit().create(ApiService.class);
                // A client comes from the shared RetrofitClient here, unlike the per-tap client built
                // for the profile refresh.
                api.getSignUpPayment(sellerId, payType).enqueue(new SellerPaymentCallback(payType, progressDialog, fragment));
            } else {
                String message = fragment.getContext().getString(R.string.choose_pay_type);
                Toast.makeText(fragment.getContext(), message, Toast.LENGTH_SHORT).show();
            }
        } else {
            String message = fragment.getString(R.string.error_msg_no_internet);
            Toast.makeText(fragment.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
