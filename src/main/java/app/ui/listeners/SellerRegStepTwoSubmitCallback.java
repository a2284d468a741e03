/*
 * Handles the server reply to the second step of seller registration. A 200 reply whose body has
 * success 1 stores the returned seller id and shop user id in preferences, closes the progress
 * dialog and replaces seller_host_fragment with step three, keeping step two on the back stack.
 * Every other outcome, including a network failure, clears both preference values to empty strings
 * and shows a message on the step two fragment, so ids from an earlier attempt don't remain after
 * a failed one. The progress dialog passed in is cancelled on every path.
 */
package app.ui.listeners;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.shop.ini.R;
import com.shop.ini.fragments.SellerRegStepThreeFragment;
import com.shop.ini.fragments.SellerRegStepTwoFragment;
import com.shop.ini.webservice.response.SellerRegStepTwoSubmitResponse;

import app.util.PreferenceUtility;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class SellerRegStepTwoSubmitCallback implements Callback<SellerRegStepTwoSubmitResponse> {
    public final SellerRegStepTwoFragment fragment;
    public final SweetAlertDialog alertDialog;

    /**
     * alertDialog is the progress dialog the fragment showed before sending. Each path in this
     * class cancels it.
     */
    public SellerRegStepTwoSubmitCallback(SellerRegStepTwoFragment fragment, SweetAlertDialog alertDialog) {
        this.fragment = fragment;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onFailure(Call<SellerRegStepTwoSubmitResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        t.toString();
        // After a failure, the call is cancelled and both stored ids are reset before the generic
        // message is shown.
        call.cancel();
        SellerRegStepTwoFragment sellerRegStepTwoFragment = this.fragment;
        Context context = sellerRegStepTwoFragment.getContext();
        Intrinsics.checkNotNull(context);
        PreferenceUtility.getInstance(context).putString("SELLER_ID", "");
        SellerRegStepTwoFragment sellerRegStepTwoFragment2 = this.fragment;
        Context context2 = sellerRegStepTwoFragment2.getContext();
        Intrinsics.checkNotNull(context2);
        PreferenceUtility.getInstance(context2).putString("SHOP_USER_ID", "");
        SweetAlertDialog loadingDialog = this.alertDialog;
        loadingDialog.cancel();
        SellerRegStepTwoFragment sellerRegStepTwoFragment3 = this.fragment;
        Context context3 = sellerRegStepTwoFragment3.getContext();
        Intrinsics.checkNotNull(context3);
        String string = context3.getString(R.string.something_went_wrong);
        Intrinsics.checkNotNullExpressionValue(string, "context!!.getString(R.string.something_went_wrong)");
        SellerRegStepTwoFragment.showMessage(sellerRegStepTwoFragment3, string);
    }

    @Override
    public void onResponse(Call<SellerRegStepTwoSubmitResponse> call, Response<SellerRegStepTwoSubmitResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.code() == 200) {
            SellerRegStepTwoSubmitResponse sellerRegStepTwoSubmitResponse = response.body();
            // isSuccess becomes true only for a non-null body whose success is the Integer 1. A
            // null success field or any other number, for example 0, takes the failure path below.
            boolean isSuccess = false;
            if (sellerRegStepTwoSubmitResponse != null) {
                Integer success = sellerRegStepTwoSubmitResponse.getSuccess();
                if (success != null && success.intValue() == 1) {
                    isSuccess = true;
                }
            }
            if (isSuccess) {
                SweetAlertDialog loadingDialog = this.alertDialog;
                loadingDialog.cancel();
                Context context = this.fragment.getContext();
                Intrinsics.checkNotNull(context);
                PreferenceUtility instance = PreferenceUtility.getInstance(context);
                SellerRegStepTwoSubmitResponse sellerRegStepTwoSubmitResponse2 = response.body();
                String sellerId = sellerRegStepTwoSubmitResponse2 != null ? sellerRegStepTwoSubmitResponse2.getSellerId() : null;
                // checkNotNull makes a success reply without a seller id throw before anything is
                // stored or any screen change happens. The same check guards the shop user id
                // below.
                Intrinsics.checkNotNull(sellerId);
                instance.putString("SELLER_ID", sellerId);
                Context context2 = this.fragment.getContext();
                Intrinsics.checkNotNull(context2);
                PreferenceUtility instance2 = PreferenceUtility.getInstance(context2);
                SellerRegStepTwoSubmitResponse sellerRegStepTwoSubmitResponse3 = response.body();
                String shopUserId = sellerRegStepTwoSubmitResponse3 != null ? sellerRegStepTwoSubmitResponse3.getShopUserId() : null;
                Intrinsics.checkNotNull(shopUserId);
                instance2.putString("SHOP_USER_ID", shopUserId);
                SweetAlertDialog loadingDialog2 = this.alertDialog;
                loadingDialog2.cancel();
                FragmentManager fragmentManager = this.fragment.getFragmentManager();
                Intrinsics.checkNotNull(fragmentManager);
                FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                Intrinsics.checkNotNullExpressionValue(beginTransaction, "fragmentManager!!.beginTransaction()");
                // Step three is added with no tag, and the back stack entry is named with step
                // two's tag, so back returns to step two.
                beginTransaction.replace(R.id.seller_host_fragment, new SellerRegStepThreeFragment(), (String) null);
                beginTransaction.addToBackStack(this.fragment.getTag());
                beginTransaction.commit();
                return;
            }
        }
        // Reached both for a non-200 code and for a 200 reply whose success isn't 1.
        Context context3 = this.fragment.getContext();
        Intrinsics.checkNotNull(context3);
        PreferenceUtility.getInstance(context3).putString("SELLER_ID", "");
        Context context4 = this.fragment.getContext();
        Intrinsics.checkNotNull(context4);
        PreferenceUtility.getInstance(context4).putString("SHOP_USER_ID", "");
        SweetAlertDialog loadingDialog3 = this.alertDialog;
        loadingDialog3.cancel();
        SellerRegStepTwoFragment sellerRegStepTwoFragment = this.fragment;
        Object body = response.body();
        // Without a body the generic message is shown. Otherwise its msg is shown through
        // String.valueOf, so a null msg appears as the text "null".
        if (body == null) {
            // context4, fetched just above for the preference reset, supplies the generic text.
            SellerRegStepTwoFragment.showMessage(sellerRegStepTwoFragment, context4.getString(R.string.something_went_wrong));
            return;
        }
        Intrinsics.checkNotNull(body);
        SellerRegStepTwoFragment.showMessage(sellerRegStepTwoFragment, String.valueOf(((SellerRegStepTwoSubmitResponse) body).getMsg()));
    }
}
