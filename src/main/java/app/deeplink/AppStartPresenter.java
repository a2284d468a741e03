/*
 * Drives the start-up screen. applyTheme sets the app-wide night mode from a stored theme setting,
 * then schedules a LandingRedirectTask for this presenter two seconds later. openAppStore sends
 * the user to this package's store listing. The constructor rejects null arguments, and
 * DeeplinkCallback reads the public activity field directly.
 */
package app.deeplink;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import app.splash.contract.SplashMarker;

import app.util.AppUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import kotlin.jvm.internal.Intrinsics;

public final class AppStartPresenter {

    public SplashMarker view;
    public AppCompatActivity activity;

    public AppStartPresenter(final SplashMarker view, final AppCompatActivity appCompatActivity) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(appCompatActivity, "appCompatActivity");
        this.view = view;
        this.activity = appCompatActivity;
    }

    public final AppCompatActivity getAppCompatActivity() {
        return activity;
    }

    /**
     * Applying light or dark theme based on condition
     */
    public final void applyTheme() {
        // A getThemeMode result of exactly "light" gives 1 (MODE_NIGHT_NO). Any other string, such
        // as "dark", gives 2 (MODE_NIGHT_YES).
        AppCompatDelegate.setDefaultNightMode(AppUtils.helpers.getThemeMode(AppStartPresenter.this.activity).equals("light") ? 1 : 2);

        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(new LandingRedirectTask(AppStartPresenter.this), 2000L);
    }

    public static final void openAppStore(AppStartPresenter appStartPresenter) {
        String appPackageName = appStartPresenter.activity.getPackageName();
        Intrinsics.checkNotNullExpressionValue(appPackageName, "appCompatActivity.getPackageName()");
        // The market: scheme is tried first. Only when no installed app handles it does the catch
        // retry with the https store page, and a failure there is not caught.
        try {
            appStartPresenter.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException e) {
            appStartPresenter.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

}
