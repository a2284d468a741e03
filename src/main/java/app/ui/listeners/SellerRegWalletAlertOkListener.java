/*
 * Handles the OK button of the error alert built by AddWalletCallback. It first dismisses, with
 * animation, the progress SweetAlertDialog that stayed open during the request. It then asks the
 * wallet fragment to register the device with its Android id and the platform name "android".
 * Finally it closes the Material alert that the pressed button belongs to.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.DialogInterface;

import com.shop.ini.fragments.SellerRegWalletFragment;

import app.util.AppUtils;
import app.util.AppUtils.AppHelpers;

import kotlin.jvm.internal.Intrinsics;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class SellerRegWalletAlertOkListener implements DialogInterface.OnClickListener {
    public final SweetAlertDialog alertDialog;
    public final SellerRegWalletFragment fragment;
    public final String userId;

    public SellerRegWalletAlertOkListener(SweetAlertDialog loadingDialog, SellerRegWalletFragment sellerRegWalletFragment, String str) {
        this.alertDialog = loadingDialog;
        this.fragment = sellerRegWalletFragment;
        this.userId = str;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SweetAlertDialog $alert = this.alertDialog;
        SellerRegWalletFragment this$0 = this.fragment;
        String $user_id = this.userId;
        Intrinsics.checkNotNullParameter($alert, "$alert");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($user_id, "$user_id");
        $alert.dismissWithAnimation();
        AppHelpers helpers = AppUtils.helpers;
        Context context = this$0.getContext();
        Intrinsics.checkNotNull(context);
        // checkNotNull makes a null Android id throw before registerDevice is called, and then the
        // Material alert is not dismissed either.
        String android_id = helpers.getAndroidId(context);
        Intrinsics.checkNotNull(android_id);
        this$0.registerDevice(android_id, "android");
        // dialog is the Material alert whose button was pressed, which is a different dialog from
        // the SweetAlertDialog dismissed above.
        dialog.dismiss();
    }
}
