/*
 * Confirmation handler for a SweetAlertDialog in seller registration: it cancels the alert and
 * then starts OnBoardingActivity from the fragment.
 */
package app.ui.listeners;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.shop.ini.fragments.SellerRegStepThreeFragment;
import com.shop.ini.onboarding.OnBoardingActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class SellerAlertCallback implements SweetAlertDialog.OnSweetClickListener {
    public final SweetAlertDialog alert;
    public final SellerRegStepThreeFragment fragment;

    public SellerAlertCallback(SweetAlertDialog alert, SellerRegStepThreeFragment sellerRegStepThreeFragment) {
        this.alert = alert;
        this.fragment = sellerRegStepThreeFragment;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        SweetAlertDialog alertDialog = this.alert;
        Fragment fragment = this.fragment;
        // The alert stored at construction is the one cancelled; the dialog argument passed to
        // onClick is ignored.
        alertDialog.cancel();
        // The fragment starts the new activity itself and is not finished here.
        fragment.startActivity(new Intent(fragment.getActivity(), OnBoardingActivity.class));
    }
}
