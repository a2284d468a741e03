/*
 * Holds the onboarding view and its hosting activity; StartRegistrationListener reads the activity
 * field to launch registration.
 */
package app.onboarding.presenter;

import androidx.appcompat.app.AppCompatActivity;

import app.onboarding.view.OnBoardingView;

public final class OnBoardingPresenter {
    public OnBoardingView view;
    public AppCompatActivity activity;

    public OnBoardingPresenter(OnBoardingView view, AppCompatActivity appCompatActivity) {
        this.view = view;
        this.activity = appCompatActivity;
    }

}
