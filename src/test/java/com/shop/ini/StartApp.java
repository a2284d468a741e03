/*
 * Launches the app under Robolectric against local servers and prints each stage of the start. It
 * shows the launcher screen's visible texts, the preferences stored from the splash's first call,
 * and any dialog that stops the start. Otherwise it shows the next activity with its extras, both
 * before and after that screen's own requests come back. run is the only entry; show, texts and
 * collect turn a view tree into one line of bracketed texts, and extras turns an intent's extras
 * into a sorted map.
 */
package com.shop.ini;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;
import java.util.TreeMap;

/**
 * Not a test: the README's start command. Starts the app from its launcher under Robolectric
 * against the stand-in servers (store and live chat) and prints what each screen shows: the activity, its visible texts,
 * any dialog, and what the app has stored.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        System.out.println("store stand-in: " + AppHost.server().url());
        System.out.println("chat stand-in: " + chat.ChatServer.start(chat.ChatServer.PORT).url());
        Activity screen = AppHost.launch();
        show(screen);
        // Blocks until the splash has stored its first answer, so the preferences printed next
        // hold it.
        AppHost.await("the first call's answer", () -> AppHost.prefs().contains("SPLASH_IMAGE"));
        // Copied into a TreeMap so the keys print in sorted order from one run to the next.
        System.out.println("stored: " + new TreeMap<String, Object>(AppHost.prefs().getAll()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog, such as an update request, keeps the splash from moving on, so the run
        // prints it and stops there.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + texts(dialog.getWindow().getDecorView()));
            return;
        }
        // the splash moves on after two seconds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The splash may start its next screen through the application or through its own activity
        // context, so both shadows are checked; nothing started means the run ends after the
        // splash.
        if (next == null) {
            next = shadowOf(screen).getNextStartedActivity();
        }
        if (next != null) {
            System.out.println("next: " + next.getComponent().getClassName() + " " + extras(next));
            @SuppressWarnings("unchecked")
            Class<? extends Activity> nextScreen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            // Builds the next screen from the very intent the splash sent, so its extras reach it
            // as they would on a device.
            Activity landing = Robolectric.buildActivity(nextScreen, next).setup().get();
            show(landing);
            // let the screen's own requests answer, then show it again
            for (int i = 0; i < 40; i++) {
                // Each round advances the main looper's clock by 100 ms and also sleeps 50 ms of
                // real time, so answers from network threads can arrive and be posted back; 40
                // rounds give 4 s of looper time.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
            }
            show(landing);
        }
    }

    private static void show(Activity activity) {
        System.out.println("screen: " + activity.getClass().getName());
        System.out.println("  texts: " + texts(activity.getWindow().getDecorView()));
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden or gone view drops its whole subtree, so only what is on screen is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their non-empty texts appear, in
        // depth-first order, e.g. "[Home] [Cart] ".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static Map<String, Object> extras(Intent intent) {
        // Returns an empty map when the intent has no extras.
        Map<String, Object> extras = new TreeMap<>();
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {
                extras.put(key, intent.getExtras().get(key));
            }
        }
        return extras;
    }
}
