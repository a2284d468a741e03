/*
 * On click, starts RegistrationActivity from the activity held by the onboarding activity's
 * presenter, not from the listener's own activity reference.
 */
package app.onboarding;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.shop.ini.onboarding.OnBoardingActivity;
import com.shop.ini.registration.RegistrationActivity;

import app.onboarding.presenter.OnBoardingPresenter;

public final class StartRegistrationListener implements View.OnClickListener {
    public final OnBoardingActivity activity;

    public StartRegistrationListener(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View it) {
        OnBoardingActivity activity = this.activity;
        OnBoardingPresenter presenter = activity.presenter;
        // The presenter must already be set on the activity, or this read throws
        // NullPointerException.
        Activity presenterActivity = presenter.activity;
        presenterActivity.startActivity(new Intent(presenterActivity, RegistrationActivity.class));
    }
}
