/*
 * Checks the card number typed into a dialog on the seller wallet screen and, when it passes,
 * sends it to the server to add a prepaid wallet. A click first checks the field length and then
 * connectivity, and a failure of either ends in showMessage on the fragment with the matching
 * text. When both pass, it dismisses the card dialog, shows a progress SweetAlertDialog and
 * enqueues addPrepaidWallet with the stored user id. AddWalletCallback then closes or changes that
 * progress dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.shop.ini.R;
import com.shop.ini.fragments.SellerRegWalletFragment;

import app.network.ApiService;
import app.network.RetrofitClient;
import app.util.AppUtils;
import app.util.AppUtils.AppHelpers;
import app.util.PreferenceUtility;

import kotlin.jvm.internal.Intrinsics;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class CardNumberSubmitListener implements View.OnClickListener {
    public final EditText cardNumberField;
    public final SellerRegWalletFragment fragment;
    public final Dialog dialog;

    public CardNumberSubmitListener(EditText editText, SellerRegWalletFragment sellerRegWalletFragment, Dialog dialog2) {
        this.cardNumberField = editText;
        this.fragment = sellerRegWalletFragment;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View it) {
        String stringOrEmpty;
        EditText $card_no_edt = this.cardNumberField;
        SellerRegWalletFragment this$0 = this.fragment;
        Dialog $dialog = this.dialog;
        int i = SellerRegWalletFragment.DEFAULT_INT;
        Intrinsics.checkNotNullParameter($card_no_edt, "$card_no_edt");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($dialog, "$dialog");
        // Only the length is checked here. Fewer than 14 characters, for example 13 digits, is
        // rejected and the card dialog stays open, while 14 or more passes with no other check on
        // the text.
        if ($card_no_edt.length() < 14) {
            Context context = this$0.getContext();
            Intrinsics.checkNotNull(context);
            String string = context.getString(R.string.enter_valid_card);
            Intrinsics.checkNotNullExpressionValue(string, "context!!.getString(R.string.enter_valid_card)");
            stringOrEmpty = string;
        } else {
            // The card dialog is dismissed before the connectivity check, so with no network the
            // user sees the no-internet message and must reopen the dialog to try again.
            $dialog.dismiss();
            AppHelpers helpers = AppUtils.helpers;
            Context context = this$0.getContext();
            Intrinsics.checkNotNull(context);
            if (helpers.isConnected(context)) {
                Context context2 = this$0.getContext();
                Intrinsics.checkNotNull(context2);
                // The user id read from preferences under USER_ID goes both into the request and
                // into the callback, which passes it on to its follow-up listeners.
                String string2 = PreferenceUtility.getInstance(context2).getString("USER_ID", "");
                Intrinsics.checkNotNull(string2);
                String strUserID = string2;
                String card_number = $card_no_edt.getText().toString();
                Context context3 = this$0.getContext();
                Intrinsics.checkNotNull(context3);
                SweetAlertDialog alertDialog = new SweetAlertDialog(context3, SweetAlertDialog.PROGRESS_TYPE);
                Context context4 = this$0.getContext();
                Intrinsics.checkNotNull(context4);
                alertDialog.setTitleText(context4.getString(R.string.please_wait));
                alertDialog.show();
                Object create = RetrofitClient.companion.createRetrofit().create(ApiService.class);
                Intrinsics.checkNotNullExpressionValue(create, "RestClient.getClient().c…ApiInterface::class.java)");
                ((ApiService) create).addPrepaidWallet(strUserID, card_number).enqueue(new AddWalletCallback(this$0, alertDialog, strUserID));
                return;
            }
            String string3 = this$0.getString(R.string.error_msg_no_internet);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.error_msg_no_internet)");
            stringOrEmpty = string3;
        }
        this$0.showMessage(stringOrEmpty);
    }
}
