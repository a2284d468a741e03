/*
 * Closes the dialog it was built with when the clicked view is tapped, using dismiss rather than
 * cancel.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.shop.ini.fragments.SellerRegWalletFragment;

public final class AddCardCancelClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public AddCardCancelClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        Dialog dialog = this.dialog;
        int defaultCode = SellerRegWalletFragment.DEFAULT_INT;
        // dismiss() closes the dialog without firing any cancel listener set on it.
        dialog.dismiss();
    }
}
