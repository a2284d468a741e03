package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.shop.ini.fragments.ProfileFragment;
import com.shop.ini.onboarding.OnBoardingActivity;

/**
 * Profile sign-in row (shown to guests): opens the welcome screen, where the user logs in or
 * registers.
 */
public final class ProfileOnboardingClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ProfileOnboardingClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        fragment.startActivity(new Intent(fragment.getActivity(), OnBoardingActivity.class));
    }
}
