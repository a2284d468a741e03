/*
 * When tapped, it dismisses the given dialog and then starts the onboarding activity from the
 * seller registration step-three fragment.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.shop.ini.fragments.SellerRegStepThreeFragment;
import com.shop.ini.onboarding.OnBoardingActivity;

public final class DismissAndOnboardingClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SellerRegStepThreeFragment fragment;

    public DismissAndOnboardingClickListener(Dialog dialog, SellerRegStepThreeFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // The dialog is closed before the new activity starts, so it does not stay open above the
        // fragment once the user comes back.
        dialog.dismiss();
        fragment.startActivity(new Intent(fragment.getActivity(), OnBoardingActivity.class));
    }
}
