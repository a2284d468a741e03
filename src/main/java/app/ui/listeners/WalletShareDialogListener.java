/*
 * Dialog button handler on the wallet screen. It cancels the SweetAlertDialog it was given and
 * reports the device's Android ID with platform "android" through
 * SellerRegWalletFragment.sendDeviceInfo. Finally it dismisses the dialog interface that received
 * the click.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.DialogInterface;

import com.shop.ini.fragments.SellerRegWalletFragment;

import java.util.Objects;

import app.util.AppUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;

public final class WalletShareDialogListener implements DialogInterface.OnClickListener {

    public final SweetAlertDialog alertDialog;
    public final SellerRegWalletFragment walletFragment;
    public final String userId;

    public WalletShareDialogListener(SweetAlertDialog alertDialog, SellerRegWalletFragment walletFragment, String userId) {
        this.alertDialog = alertDialog;
        this.walletFragment = walletFragment;
        this.userId = userId;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SweetAlertDialog alert = alertDialog;
        SellerRegWalletFragment fragment = walletFragment;
        // Both the stored SweetAlertDialog and the clicked dialog interface are closed, and they
        // may be different dialogs.
        alert.cancel();
        AppUtils.AppHelpers appHelpers = AppUtils.helpers;
        Context context = Objects.requireNonNull(fragment.getContext());
        // requireNonNull throws if getAndroidId returns null, so sendDeviceInfo never receives
        // null. getContext must also be non-null, which means the fragment must still be attached.
        String androidId = Objects.requireNonNull(appHelpers.getAndroidId(context));
        fragment.sendDeviceInfo(androidId, "android");
        dialogInterface.dismiss();
    }
}
