package app.ui.listeners;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.shop.ini.fragments.SellerRegStepThreeFragment;
import com.shop.ini.onboarding.OnBoardingActivity;

import l.a.a.f;

public final class SellerAlertCallback implements f.c {
    public final f alert;
    public final SellerRegStepThreeFragment fragment;

    public SellerAlertCallback(f alert, SellerRegStepThreeFragment sellerRegStepThreeFragment) {
        this.alert = alert;
        this.fragment = sellerRegStepThreeFragment;
    }

    @Override
    public final void a(f dialog) {
        // Acts on the alert given at construction, not on the dialog argument passed in, before
        // starting onboarding.
        f alertDialog = this.alert;
        Fragment fragment = this.fragment;
        alertDialog.d(true);
        fragment.startActivity(new Intent(fragment.getActivity(), OnBoardingActivity.class));
    }
}
