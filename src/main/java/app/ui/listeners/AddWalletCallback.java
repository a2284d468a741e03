/*
 * Handles the server reply to an add-prepaid-wallet request started by CardNumberSubmitListener,
 * and reports the outcome on the wallet fragment. A 200 reply whose body has success equal to "1"
 * turns the existing progress SweetAlertDialog into a success alert titled with the server
 * message. Its confirm button then hands off to WalletAlertDismissListener. Every other reply, and
 * any network failure, opens a separate Material alert whose OK button goes to
 * SellerRegWalletAlertOkListener. The fragment, the progress dialog and the user id are kept only
 * to pass on to those two listeners, and both of them dismiss the dialog and register the device.
 */
package app.ui.listeners;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.shop.ini.R;
import com.shop.ini.fragments.SellerRegWalletFragment;
import com.shop.ini.webservice.response.MerchantAddWalletResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class AddWalletCallback implements Callback<MerchantAddWalletResponse> {
    public final SellerRegWalletFragment fragment;
    public final SweetAlertDialog alertDialog;
    public final String userId;

    /**
     * loadingDialog must be the progress dialog the caller is already showing, because the success
     * path changes its type in place rather than opening a new dialog.
     */
    public AddWalletCallback(SellerRegWalletFragment fragment2, SweetAlertDialog loadingDialog, String str) {
        this.fragment = fragment2;
        this.alertDialog = loadingDialog;
        this.userId = str;
    }

    @Override
    public void onFailure(Call<MerchantAddWalletResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        t.toString();
        // On a network failure a generic error alert is shown. Its OK button is handled by
        // SellerRegWalletAlertOkListener, which gets the same dialog, fragment and user id.
        call.cancel();
        Context builderContext = this.fragment.getContext();
        Intrinsics.checkNotNull(builderContext);
        MaterialAlertDialogBuilder alertDialog2 = new MaterialAlertDialogBuilder(builderContext, 0);
        Context context = this.fragment.getContext();
        Intrinsics.checkNotNull(context);
        alertDialog2.setMessage(context.getString(R.string.something_went_wrong));
        Context context2 = this.fragment.getContext();
        Intrinsics.checkNotNull(context2);
        alertDialog2.setPositiveButton(context2.getString(R.string.ok), new SellerRegWalletAlertOkListener(this.alertDialog, this.fragment, this.userId));
        alertDialog2.show();
    }

    @Override
    public void onResponse(Call<MerchantAddWalletResponse> call, Response<MerchantAddWalletResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // Success needs both HTTP 200 and a body whose success field equals "1" exactly, with case
        // counted since ignoreCase is false. A null body or a null success field counts as failure
        // and falls through to the error alert.
        if (response.code() == 200) {
            MerchantAddWalletResponse addWalletResponse = response.body();
            if (StringsKt.equals(addWalletResponse != null ? addWalletResponse.getSuccess() : null, "1", false)) {
                this.alertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                SweetAlertDialog loadingDialog = this.alertDialog;
                MerchantAddWalletResponse successBody = response.body();
                loadingDialog.setTitleText(successBody != null ? successBody.getMessage() : null);
                this.alertDialog.setConfirmClickListener(new WalletAlertDismissListener(this.alertDialog, this.fragment, this.userId));
                return;
            }
        }
        // The error alert shows the body's message, which is null when the body is missing, as
        // Retrofit gives for non-2xx codes. The progress dialog stays open behind this alert until
        // the OK listener dismisses it.
        Context builderContext = this.fragment.getContext();
        Intrinsics.checkNotNull(builderContext);
        MaterialAlertDialogBuilder alertDialog2 = new MaterialAlertDialogBuilder(builderContext, 0);
        MerchantAddWalletResponse errorBody = response.body();
        alertDialog2.setMessage(errorBody != null ? errorBody.getMessage() : null);
        Context context = this.fragment.getContext();
        Intrinsics.checkNotNull(context);
        alertDialog2.setPositiveButton(context.getString(R.string.ok), new SellerRegWalletAlertOkListener(this.alertDialog, this.fragment, this.userId));
        alertDialog2.show();
    }
}
