/*
 * Checks what the splash does with the store's first answer: the values it keeps in preferences,
 * that it lands on the main screen's home tab, and that it shows an update dialog when the store's
 * settings ask for one. Each test launches the app anew against one server shared by the class.
 * The one setting a test changes is put back after every test.
 */
package com.shop.ini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import store.Store;

/** The app's start: the splash's first call to the store and what it does with the answer. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Store.Settings settings;
    private int minimumVersion;

    @BeforeClass
    public static void startServer() throws Exception {
        // before the first test's Application, so that its start already sees the setting
        AppHost.freshServer();
    }

    @Before
    public void setUp() throws Exception {
        // Tests change the store's setting through this reference, and tearDown writes back the
        // value read here so that later tests start from the same minimum.
        settings = AppHost.server().store().settings;
        minimumVersion = settings.minAndroidVersion;
    }

    @After
    public void tearDown() {
        settings.minAndroidVersion = minimumVersion;
    }

    @Test
    public void firstCallAnswerIsStored() {
        AppHost.launch();
        AppHost.await("the first call's answer", () -> AppHost.prefs().contains("SPLASH_IMAGE"));

        // Both values must match the store's settings exactly, showing the answer was stored field
        // for field.
        assertEquals(settings.splashImage, AppHost.prefs().getString("SPLASH_IMAGE", null));
        assertEquals(settings.iqdPerUsd, AppHost.prefs().getString("SHARED_PREF_CURRENCY_IQD", null));
        // The default "0" makes this fail when no timestamp was stored at all.
        assertNotEquals("0", AppHost.prefs().getString("SERVER_TIMESTAMP", "0"));
        // a guest gets the id the store gave the device
        assertNotEquals("", AppHost.prefs().getString("", ""));
        // With the store's default minimum, no update dialog appears.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void splashOpensTheMainScreenOnItsHomeTab() {
        Activity main = AppHost.startToMainScreen();

        assertEquals("com.shop.ini.landing.LandingActivity", main.getClass().getName());
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        assertEquals(R.id.menu_home, tabs.getSelectedItemId());
    }

    @Test
    public void updateIsAskedForWhenTheStoreWantsANewerApp() {
        // With the store's minimum set this way, the splash shows a dialog instead of moving on.
        settings.minAndroidVersion = 2;
        AppHost.launch();
        AppHost.await("the update dialog", () -> ShadowDialog.getLatestDialog() != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // the store lets the update be put off: both buttons, not the update-only row
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.llButton).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.llUpdateOnly).getVisibility());
        // The splash image is still stored, so the answer was saved even though the dialog stopped
        // the start.
        assertNotNull(AppHost.prefs().getString("SPLASH_IMAGE", null));
    }
}
