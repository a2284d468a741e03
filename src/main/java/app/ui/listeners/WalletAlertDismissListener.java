/*
 * Handles the confirm button of the success alert that AddWalletCallback makes from the progress
 * dialog. A click dismisses that dialog with animation, then calls registerDevice on the wallet
 * fragment with the device's Android id and the platform name "android". It does the same work as
 * SellerRegWalletAlertOkListener, except that there is no second dialog to close, because the
 * button belongs to the same SweetAlertDialog.
 */
package app.ui.listeners;

import android.content.Context;

import com.shop.ini.fragments.SellerRegWalletFragment;

import app.util.AppUtils;
import app.util.AppUtils.AppHelpers;

import kotlin.jvm.internal.Intrinsics;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class WalletAlertDismissListener implements SweetAlertDialog.OnSweetClickListener {
    public final SweetAlertDialog alertDialog;
    public final SellerRegWalletFragment fragment;
    public final String userId;

    public WalletAlertDismissListener(SweetAlertDialog loadingDialog, SellerRegWalletFragment sellerRegWalletFragment, String str) {
        this.alertDialog = loadingDialog;
        this.fragment = sellerRegWalletFragment;
        this.userId = str;
    }

    @Override
    public final void onClick(SweetAlertDialog it) {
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
        String android_id = helpers.getAndroidId(context);
        // A null Android id throws here, after the dialog has started dismissing but before
        // registration.
        Intrinsics.checkNotNull(android_id);
        this$0.registerDevice(android_id, "android");
    }
}
