package com.shop.ini;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.robolectric.Robolectric;

import app.util.PreferenceUtility;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import store.StoreServer;

/**
 * Runs the app as its host does: the store stand-in server on this machine, the app's hosts
 * pointed at it, the launcher activity from the manifest, and the main thread's queue run until
 * what is awaited has happened.
 */
public final class AppHost {
    private static StoreServer server;

    private AppHost() {
    }

    /**
     * Starts the stand-in server once per test JVM. Robolectric runs on the JVM: naming the VM as
     * Android's lets Retrofit and OkHttp take their Android platform, so that callbacks reach the
     * main thread as they do on a device.
     */
    public static synchronized StoreServer server() throws IOException {
        if (server == null) {
            System.setProperty("java.vm.name", "Dalvik");
            server = StoreServer.start(0);
            System.setProperty("app.hosts", server.url());
        }
        return server;
    }

    /** The stand-in server as its data file has it: each test class starts from the same store. */
    public static synchronized StoreServer freshServer() throws IOException {
        server().reset();
        return server;
    }

    /**
     * Starts the activity that the manifest names as the launcher, on a device with an Android id
     * of its own, as every device has.
     */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // each test is a new start of the app: nothing is kept from an earlier test's process
        PreferenceUtility.instance = null;
        // spinners tell their listener of a selection when they lay out, as on a device (not once
        // more at each setSelection, which sends requests for cities passed over)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0e12d4b867");
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
            return Robolectric.buildActivity(screen, launcher).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the app and follows the splash to the screen it opens next (the main screen). */
    public static Activity startToMainScreen() {
        launch();
        return afterSplash();
    }

    /** Follows the splash now showing to the screen it opens next (the main screen). */
    public static Activity afterSplash() {
        // the splash moves on two seconds after the first call's answer
        await("the main screen", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        return next();
    }

    /** Starts the activity the app asked for last, as the system would. */
    public static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            fail("no screen was started");
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main thread's queue for a while, so that requests started by a screen answer. */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Runs the main thread's queue until the condition holds, for at most ten seconds. */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                fail("interrupted");
            }
        }
    }

    /** Starts the app and logs the demo user in through the profile tab; returns the screen the log-in opens. */
    public static Activity logIn() {
        Activity main = startToMainScreen();
        main.findViewById(R.id.menu_profile).performClick();
        settle();
        main.findViewById(R.id.sign_in_ll).performClick();
        Activity welcome = next();
        tap(welcome.getWindow().getDecorView(), str(R.string.i_m_already_a_member_sign_in));
        Activity login = next();
        type(login, R.id.txt_input_email, "demo@store.example");
        type(login, R.id.txt_input_password, "demo1234");
        login.findViewById(R.id.btn_login).performClick();
        await("the login's answer", () -> "true".equals(prefs().getString("IS_LOGGED_IN", "")));
        return next();
    }

    public static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** A field of the stand-in store's data, opened for a test that changes it. */
    public static java.lang.reflect.Field field(Object owner, String name) throws NoSuchFieldException {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** The texts that the shown text views under root show, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root instanceof TextView && root.isShown()) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }

    /** The shown text view under root that shows text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view that shows text, or the nearest clickable view around it. */
    public static void tap(View root, String text) {
        View view = withText(root, text);
        assertNotNull("no view shows \"" + text + "\" in " + texts(root), view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Types text into the field with that id, or into the field of the input layout with that id. */
    public static void type(Activity screen, int id, String text) {
        View view = screen.findViewById(id);
        EditText field = view instanceof TextInputLayout ? ((TextInputLayout) view).getEditText() : (EditText) view;
        field.setText(text);
    }
}
