package com.shop.ini.onboarding;

import android.view.View;

/**
 * "Yes" of the welcome screen's exit dialog: closes the app's task.
 */
public final class ExitClickListener implements View.OnClickListener {
    public final OnBoardingActivity activity;

    public ExitClickListener(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishAffinity();
    }
}
