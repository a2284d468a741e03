/*
 * Fills the seller wallet screen from the wallet details reply. A 200 reply with success "1"
 * closes the progress dialog, writes the balance into the card balance text and lists the entries
 * from data in the card details RecyclerView through WalletDescriptionAdapter. It then saves the
 * balance in preferences as WALLET_AMOUNT. Other replies and network failures set the balance text
 * to 0, close the dialog and show a message dialog: "something went wrong" for a failure and "no
 * record" for an unsuccessful reply.
 */
package app.ui.listeners;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.fragments.SellerRegWalletFragment;
import com.shop.ini.webservice.response.MerchantWalletDetailsResponse;

import app.adapters.WalletDescriptionAdapter;
import app.util.FileUtils;
import app.util.PreferenceUtility;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class WalletDetailsCallback implements Callback<MerchantWalletDetailsResponse> {
    public final SellerRegWalletFragment fragment;
    public final SweetAlertDialog progressDialog;

    /**
     * progressDialog must already be showing, since every path only cancels it.
     */
    public WalletDetailsCallback(SellerRegWalletFragment fragment2, SweetAlertDialog loadingDialog) {
        this.fragment = fragment2;
        this.progressDialog = loadingDialog;
    }

    @Override
    public void onFailure(Call<MerchantWalletDetailsResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        t.toString();
        call.cancel();
        TextView cardBalanceView = this.fragment.getCardBalanceView();
        Context context = this.fragment.getContext();
        Intrinsics.checkNotNull(context);
        // card_balance is a format string that takes one argument, and the failure paths fill it
        // with "0".
        cardBalanceView.setText(context.getString(R.string.card_balance, "0"));
        SweetAlertDialog loadingDialog = this.progressDialog;
        loadingDialog.cancel();
        Context context2 = this.fragment.getContext();
        Intrinsics.checkNotNull(context2);
        Context context3 = this.fragment.getContext();
        Intrinsics.checkNotNull(context3);
        String string = context3.getString(R.string.something_went_wrong);
        Intrinsics.checkNotNullExpressionValue(string, "context!!.getString(R.string.something_went_wrong)");
        FileUtils.showMessageDialog(context2, string);
    }

    @Override
    public void onResponse(Call<MerchantWalletDetailsResponse> call, Response<MerchantWalletDetailsResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.code() == 200) {
            MerchantWalletDetailsResponse walletDetailsResponse = response.body();
            // Exact comparison that counts case. A null body or a null success field falls through
            // to the no-record path.
            if (StringsKt.equals(walletDetailsResponse != null ? walletDetailsResponse.getSuccess() : null, "1", false)) {
                SweetAlertDialog loadingDialog = this.progressDialog;
                loadingDialog.cancel();
                TextView cardBalanceView = this.fragment.getCardBalanceView();
                Context context = this.fragment.getContext();
                Intrinsics.checkNotNull(context);
                Object[] objArr = new Object[1];
                MerchantWalletDetailsResponse balanceBody = response.body();
                // The balance is read from the body separately for each use: once here for the
                // text, and again below for the stored WALLET_AMOUNT.
                objArr[0] = balanceBody != null ? balanceBody.getAcbalance() : null;
                cardBalanceView.setText(context.getString(R.string.card_balance, objArr));
                Context context2 = this.fragment.getContext();
                Intrinsics.checkNotNull(context2);
                MerchantWalletDetailsResponse dataBody = response.body();
                WalletDescriptionAdapter adapter = new WalletDescriptionAdapter(context2, dataBody != null ? dataBody.getData() : null);
                RecyclerView cardDetailsRcv = this.fragment.cardDetailsRcv;
                if (cardDetailsRcv != null) {
                    // The layout manager is set before the adapter, and the cardDetailsRcv field
                    // is read again before each use, with each read required to be non-null.
                    cardDetailsRcv.setLayoutManager(new LinearLayoutManager(this.fragment.getContext()));
                    RecyclerView cardDetailsRcv2 = this.fragment.cardDetailsRcv;
                    if (cardDetailsRcv2 != null) {
                        cardDetailsRcv2.setAdapter(adapter);
                        Context context3 = this.fragment.getContext();
                        Intrinsics.checkNotNull(context3);
                        PreferenceUtility instance = PreferenceUtility.getInstance(context3);
                        MerchantWalletDetailsResponse amountBody = response.body();
                        // String.valueOf stores the text "null" when the balance is missing.
                        instance.putString("WALLET_AMOUNT", String.valueOf(amountBody != null ? amountBody.getAcbalance() : null));
                        return;
                    }
                    // A null cardDetailsRcv throws an uninitialized-property error naming
                    // card_details_rcv. By then the balance text is already set and the dialog
                    // closed, but WALLET_AMOUNT has not been saved.
                    Intrinsics.throwUninitializedPropertyAccessException("card_details_rcv");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("card_details_rcv");
                throw null;
            }
        }
        // Reached both for a non-200 code and for a 200 reply whose success isn't "1".
        TextView cardBalanceView2 = this.fragment.getCardBalanceView();
        Context context4 = this.fragment.getContext();
        Intrinsics.checkNotNull(context4);
        cardBalanceView2.setText(context4.getString(R.string.card_balance, "0"));
        SweetAlertDialog loadingDialog2 = this.progressDialog;
        loadingDialog2.cancel();
        Context context5 = this.fragment.getContext();
        Intrinsics.checkNotNull(context5);
        Context context6 = this.fragment.getContext();
        Intrinsics.checkNotNull(context6);
        String string = context6.getString(R.string.no_record);
        Intrinsics.checkNotNullExpressionValue(string, "context!!.getString(R.string.no_record)");
        FileUtils.showMessageDialog(context5, string);
    }
}
