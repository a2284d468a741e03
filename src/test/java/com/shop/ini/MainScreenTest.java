/*
 * Drives the app under Robolectric from the splash, a shared link or a push through the update and
 * maintenance dialogs, the welcome screen, the main screen's tabs and back button, language and
 * currency changes, the notification list and in-app pages. It checks the activities started, what
 * is stored in prefs and the state of the local store server. The server is started once for the
 * class; setUp saves the store settings that tests change and the default locale, and tearDown
 * restores them so each test starts from the same state. The static helpers act as a user or the
 * system would, such as launching from a link, switching tabs, delivering a push or bringing a row
 * into view; HomeTest reuses block.
 */
package com.shop.ini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.shop.ini.onboarding.OnBoardingActivity;
import com.shop.ini.service.MyFirebaseMessagingService;
import com.shop.ini.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Locale;

import app.util.AppUtils;
import app.util.PreferenceUtility;
import store.Store;

/**
 * The main screen and what is reached from it: its tabs and menu, shared links, banner
 * and notification targets, the welcome screen, language and currency, pushes, the notification
 * list and in-app pages.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The store's live settings object; tests change its fields directly before the app starts and
     * reads them.
     */
    private Store.Settings settings;
    /**
     * The values saved in setUp from the settings and the default locale, put back in tearDown.
     */
    private int minimumVersion;
    private int maintenance;
    private int showButton;
    private int cancelButton;
    private Locale locale;

    /**
     * Runs once for the class, so all the tests share one server and its settings.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.freshServer();
    }

    @Before
    public void setUp() throws Exception {
        // Saved before every test, because tests set these fields on the shared server's settings.
        settings = AppHost.server().store().settings;
        minimumVersion = settings.minAndroidVersion;
        maintenance = settings.maintenance;
        showButton = settings.showMaintenanceButton;
        cancelButton = settings.updateCancelButton;
        locale = Locale.getDefault();
    }

    @After
    public void tearDown() {
        // Restores every saved field, so a forced update or maintenance mode does not carry into
        // later tests.
        settings.minAndroidVersion = minimumVersion;
        settings.maintenance = maintenance;
        settings.showMaintenanceButton = showButton;
        settings.updateCancelButton = cancelButton;
        // a language chosen in a test is the process's default locale: later tests start as before
        Locale.setDefault(locale);
    }

    // ---- start ----

    @Test
    public void putOffUpdateGoesOnToTheMainScreen() {
        // A minimum version far above any build forces the update dialog; the cancel button keeps
        // its saved setting, so cancel is offered.
        settings.minAndroidVersion = 1000000;
        AppHost.launch();
        // The dialog follows the splash's check against the server, so it is polled.
        AppHost.await("the update dialog", () -> ShadowDialog.getLatestDialog() != null);

        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        AppHost.settle();
        // Advances the main looper's clock three seconds, so delayed work posted after the cancel
        // runs before next takes the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Activity main = AppHost.next();
        assertEquals("LandingActivity", main.getClass().getSimpleName());
    }

    @Test
    public void requiredUpdateOpensTheStoreListing() {
        settings.minAndroidVersion = 1000000;
        // Set to 1, the llButton row with cancel is hidden and only the update choice stays.
        settings.updateCancelButton = 1;
        Activity splash = AppHost.launch();
        AppHost.await("the update dialog", () -> ShadowDialog.getLatestDialog() != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.llButton).getVisibility());
        dialog.findViewById(R.id.llUpdateOnly).performClick();
        // getNextStartedActivity takes the intent out of the queue, unlike peek.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The market link names the app's own package.
        assertEquals("market://details?id=" + splash.getPackageName(), store.getDataString());
        // Choosing update also closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void maintenanceSaysSoAndItsButtonGoesOn() {
        // Maintenance mode with its button shown.
        settings.maintenance = 1;
        settings.showMaintenanceButton = 1;
        AppHost.launch();
        AppHost.await("the maintenance dialog", () -> ShadowDialog.getLatestDialog() != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        String title = ((TextView) dialog.findViewById(R.id.titleTv)).getText().toString();
        // The title may be either the English or the Arabic maintenance title from the settings.
        assertTrue(title, title.equals(settings.maintenanceTitle) || title.equals(settings.maintenanceTitleArabic));
        TextView ok = dialog.findViewById(R.id.tvCancel);
        assertEquals(View.VISIBLE, ok.getVisibility());
        // With the button shown, tvCancel is the only action and the update text is gone.
        assertEquals(View.GONE, dialog.findViewById(R.id.txtUpdate).getVisibility());
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("LandingActivity", AppHost.next().getClass().getSimpleName());
    }

    // ---- a shared link ----

    @Test
    public void sharedProductLinkOpensThatProduct() {
        // A product link by slug, opened as another app would open it.
        Activity splash = launchWith(Uri.parse("https://www.store.example/products/details/nova-x1-smartphone"));
        // The started intent appears only after the splash's asynchronous work, so it is polled.
        AppHost.await("the link's screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        AppHost.settle();

        Activity details = AppHost.next();
        assertEquals("ProductDetailsActivity", details.getClass().getSimpleName());
        // The slug must resolve to product id 101.
        assertEquals(101, details.getIntent().getIntExtra(splash.getString(R.string.product_id), 0));
        // the link is used once: a later start goes to the main screen again
        assertEquals("", AppHost.prefs().getString("PRODUCT_SLUG", ""));
    }

    // ---- a notification's target (openByTypeWithOrder) ----

    @Test
    public void tappingAKeptNotificationOpensItsTarget() {
        Activity main = AppHost.startToMainScreen();
        // Type 1 with a pid extra makes a product notification, which is kept for the list.
        push("1", "Nova X1 is on sale", "pid", "101");

        Activity list = openNotifications(main);
        RecyclerView rows = list.findViewById(R.id.rv_notiList);
        // Row 0 is the newest kept notification.
        row(rows, 0).performClick();
        Activity details = AppHost.next();
        assertEquals("ProductDetailsActivity", details.getClass().getSimpleName());
        assertEquals(101, details.getIntent().getIntExtra(main.getString(R.string.product_id), 0));
    }

    // ---- a home banner's target (openByType) ----

    @Test
    public void homeBannerOpensItsCategory() {
        Activity main = AppHost.startToMainScreen();
        RecyclerView home = main.findViewById(R.id.home_rv);
        // Block type 15, the square banner, brought into view.
        View block = block(home, 15);

        block.findViewById(R.id.banner1_img).performClick();
        Activity list = AppHost.next();
        assertEquals("ProductListActivity", list.getClass().getSimpleName());
        // String.valueOf compares the category id whatever boxed type the extra holds.
        assertEquals("11", String.valueOf(list.getIntent().getExtras().get(main.getString(R.string.category_id))));
    }

    // ---- welcome screen ----

    @Test
    public void welcomeScreenSetsCurrencyOffersRegistrationAndContinuesAsGuest() {
        Activity main = AppHost.startToMainScreen();
        // Reached as a guest through the profile's sign-in row.
        OnBoardingActivity welcome = openWelcome(main);

        welcome.findViewById(R.id.ivCurrency).performClick();
        // Item 0 of the currency list is dollars; the choice goes both to prefs and to
        // AppUtils.currencyCode.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(welcome.getString(R.string.usd_currency), AppHost.prefs().getString("user_currency", ""));
        assertEquals(welcome.getString(R.string.usd_currency), AppUtils.currencyCode);

        welcome.findViewById(R.id.btn_register).performClick();
        // The register button opens the registration screen; the intent is taken from the queue.
        Intent register = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.shop.ini.registration.RegistrationActivity", register.getComponent().getClassName());

        // continue as a guest
        welcome.binding.registerButton.performClick();
        Activity guest = AppHost.next();
        assertEquals("LandingActivity", guest.getClass().getSimpleName());
    }

    @Test
    public void welcomeScreenLanguageChoiceRestartsItInEnglish() {
        OnBoardingActivity welcome = openWelcome(AppHost.startToMainScreen());
        // the app starts in Arabic; the guest button says what it does
        assertEquals("المتابعة كزائر", welcome.binding.registerButton.getText().toString());

        welcome.findViewById(R.id.ivLang).performClick();
        // Item 1 of the language list is English; the ISARABIC pref holds the chosen language
        // code.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("en", AppHost.prefs().getString("ISARABIC", ""));
        // The welcome screen restarts itself; next takes the new instance, whose resources now use
        // English.
        Activity again = AppHost.next();
        assertEquals("OnBoardingActivity", again.getClass().getSimpleName());
        assertEquals("en", again.getResources().getConfiguration().locale.getLanguage());
        assertEquals("Continue as guest", ((OnBoardingActivity) again).binding.registerButton.getText().toString());
    }

    @Test
    public void welcomeScreenBackAsksBeforeLeaving() {
        OnBoardingActivity welcome = openWelcome(AppHost.startToMainScreen());

        // The first back press asks through a dialog instead of finishing.
        welcome.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(welcome.getString(R.string.exit), ((TextView) ask.findViewById(R.id.msg)).getText().toString());
        // No closes the dialog and keeps the screen open.
        ask.findViewById(R.id.btn_no).performClick();
        assertFalse(ask.isShowing());
        assertFalse(welcome.isFinishing());
    }

    // ---- main screen ----

    @Test
    public void eachTabOpensFromTheBottomNavigation() {
        Activity main = AppHost.startToMainScreen();
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);

        // Items and fragment names pair up by index; home is last, so the loop ends on the tab it
        // started from.
        int[] items = {R.id.menu_categories, R.id.menu_offer, R.id.menu_cart, R.id.menu_profile, R.id.menu_home};
        String[] shown = {"CategoriesFragment", "OfferFragment", "CartFragment", "ProfileFragment", "DashboardTestFragment"};
        for (int i = 0; i < items.length; i++) {
            tabs.findViewById(items[i]).performClick();
            AppHost.settle();
            // The bottom bar also marks the clicked item as selected.
            assertEquals(items[i], tabs.getSelectedItemId());
            assertEquals(shown[i], shownTab(main).getClass().getSimpleName());
        }
    }

    @Test
    public void loggedInUserGetsTheMainScreenWithFirstAddressRemembered() throws Exception {
        // Logging in ends on the main screen, with the account's address read into prefs.
        Activity main = AppHost.logIn();

        assertEquals("LandingActivity", main.getClass().getSimpleName());
        // the account's first saved address, as the store holds it ("id/city/province")
        String[] first = AppHost.server().store().addressesOf("demo@store.example").get(0).split("/");
        // The city, province and address ids are kept as separate prefs.
        assertEquals(first[1], AppHost.prefs().getString("USER_CITY_ID", ""));
        assertEquals(first[2], AppHost.prefs().getString("USER_PROVINCE_ID", ""));
        assertEquals(first[0], AppHost.prefs().getString("USER_ADDRESS_ID", ""));
    }

    @Test
    public void backTwiceLeavesTheMainScreen() {
        Activity main = AppHost.startToMainScreen();

        // The first press only warns with a toast; the second one finishes the screen.
        main.onBackPressed();
        assertEquals(main.getString(R.string.press_back_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    // ---- language and currency from the profile ----

    @Test
    public void profileCurrencyRowSwitchesToDollars() {
        Activity main = AppHost.startToMainScreen();
        Fragment profile = tab(main, R.id.menu_profile);

        profile.getView().findViewById(R.id.currency_change).performClick();
        // Item 0 is dollars; the change recreates the main screen, and the new one opens on the
        // profile tab.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Activity again = AppHost.next();
        assertEquals("ProfileFragment", shownTab(again).getClass().getSimpleName());
        assertEquals("USD", ((TextView) shownTab(again).getView().findViewById(R.id.tv_currency)).getText().toString());
        assertEquals("USD", AppHost.prefs().getString("user_currency", ""));
        // the code prices are shown in
        assertEquals("USD", AppUtils.currencyCode);
    }

    @Test
    public void profileLanguageRowRestartsTheAppInEnglish() {
        Activity main = AppHost.startToMainScreen();
        Fragment profile = tab(main, R.id.menu_profile);
        // texts wraps each visible text in brackets, so a row with one label reads as [label].
        assertEquals("[مركز المساعدة]", texts(profile.getView().findViewById(R.id.help_center_ll)));

        profile.getView().findViewById(R.id.lang_change).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Peek leaves the splash intent queued for AppHost.next below.
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("en", AppHost.prefs().getString("ISARABIC", ""));
        // The old main screen is finished, not kept behind the new one.
        assertTrue(main.isFinishing());
        // the splash opens the main screen again, now with English labels
        AppHost.next();
        // afterSplash takes the main screen that the splash opens.
        assertEquals("[Help center]", texts(tab(AppHost.afterSplash(), R.id.menu_profile).getView().findViewById(R.id.help_center_ll)));
    }

    // ---- a push ----

    @Test
    public void pushShowsANotificationThatOpensItsScreen() {
        Activity main = AppHost.startToMainScreen();
        // Type 2 with a sub-category id and name; the extras are passed as key and value pairs.
        Notification shown = push("2", "New summer dresses", "sub_cat_id", "22", "sub_cat_name", "Women");

        assertEquals("New summer dresses", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // the user taps it
        try {
            // Sending the notification's content intent is what a tap on it does.
            shown.contentIntent.send();
        } catch (PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        Activity list = AppHost.next();
        assertEquals("ProductListActivity", list.getClass().getSimpleName());
        // The category id arrives as a string extra, as the push carried it.
        assertEquals("22", list.getIntent().getStringExtra(main.getString(R.string.category_id)));
        // and it is kept for the notification list
        assertTrue(AppHost.prefs().getString("CHILD_CATEGORY_BRANDS", "").contains("New summer dresses"));
    }

    // ---- the notification list ----

    @Test
    public void notificationListShowsKeptMessagesAndTheStoresNotices() throws Exception {
        // Logged in, so the store's notices for the account can be listed.
        Activity main = AppHost.logIn();
        push("1", "Nova X1 is on sale", "pid", "101");

        Activity list = openNotifications(main);
        assertTrue(texts(list.findViewById(R.id.rv_notiList)).contains("Nova X1 is on sale"));
        // action_notification is the tab of the store's notices for the account.
        list.findViewById(R.id.action_notification).performClick();
        AppHost.settle();
        // the store's notices for this account, newest first, now read
        String newest = AppHost.server().store().noticesOf("demo@store.example").get(0);
        assertTrue(newest, texts(row(list.findViewById(R.id.rv_notiList), 0)).contains(newest));
        // Opening the tab marks all the notices read on the server.
        assertEquals(0, AppHost.server().store().unreadNoticesOf("demo@store.example"));
    }

    @Test
    public void guestsAreAskedToLogInForTheActionsTab() {
        // As a guest, the notification list opens but the notices tab is locked.
        Activity list = openNotifications(AppHost.startToMainScreen());

        list.findViewById(R.id.action_notification).performClick();
        AppHost.settle();
        // The prompt is searched for anywhere in the window.
        assertTrue(texts(list.getWindow().getDecorView()).contains(list.getString(R.string.login_to_perform_action)));
    }

    // ---- an in-app page ----

    @Test
    public void webBannerOpensItsPageInTheApp() {
        Activity main = AppHost.startToMainScreen();
        RecyclerView home = main.findViewById(R.id.home_rv);
        // The window's texts are the failure message, showing which screen appeared if the feed is
        // missing.
        assertNotNull(texts(main.getWindow().getDecorView()), home);
        // Block 13 holds a list of web banners; its first row links to an in-app page.
        RecyclerView banners = block(home, 13).findViewById(R.id.gen_rv);

        row(banners, 0).performClick();
        Activity page = AppHost.next();
        assertEquals("WebViewActivity", page.getClass().getSimpleName());
        // The page loads inside the app's WebView rather than in a browser.
        assertEquals("https://www.store.example/pages/our-story",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    // ---- helpers: what a user does, step by step ----

    /** Starts the app from a link, as tapping it in another app does (a VIEW intent to the splash). */
    static Activity launchWith(Uri link) {
        Application app = RuntimeEnvironment.getApplication();
        // Clears the static preference instance, so the new splash builds it again from the
        // current app.
        PreferenceUtility.instance = null;
        // Gives the device an id in secure settings before the start.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0e12d4b867");
        // setClass aims the intent at the splash while keeping the VIEW action and the link.
        Intent view = new Intent(Intent.ACTION_VIEW, link).setClass(app, SplashActivity.class);
        // setup runs the activity through create, start and resume and returns it.
        return Robolectric.buildActivity(SplashActivity.class, view).setup().get();
    }

    /** Switches the main screen to a tab by its bottom-navigation item and returns the tab. */
    static Fragment tab(Activity main, int item) {
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        tabs.findViewById(item).performClick();
        // Settles so the fragment transaction has run before the tab is looked up.
        AppHost.settle();
        return shownTab(main);
    }

    static Fragment shownTab(Activity main) {
        // The tab shown is whichever fragment sits in the landing container.
        return ((AppCompatActivity) main).getSupportFragmentManager().findFragmentById(R.id.landing_container);
    }

    /** Profile tab → the guest's sign-in row → the welcome screen. */
    static OnBoardingActivity openWelcome(Activity main) {
        // Only a guest's profile has the sign-in row.
        Fragment profile = tab(main, R.id.menu_profile);
        profile.getView().findViewById(R.id.sign_in_ll).performClick();
        return (OnBoardingActivity) AppHost.next();
    }

    /** The main screen's notification menu. */
    static Activity openNotifications(Activity main) {
        // Clicks the options menu item through the shadow, as a tap on the toolbar would.
        shadowOf(main).clickMenuItem(R.id.action_noti);
        return AppHost.next();
    }

    /**
     * Hands a push to the app's messaging service as the system does (flat payload) and waits for
     * the notification it shows.
     */
    static Notification push(String type, String title, String... more) {
        // The payload goes as flat string extras on the intent, with isFCM, type, title and a body
        // built from the title.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT");
        message.putExtra("isFCM", "1");
        message.putExtra("type", type);
        message.putExtra("title", title);
        message.putExtra("body", title + "!");
        // more holds key and value pairs, more[0] the key and more[1] its value and so on; an odd
        // length reads past the array's end.
        for (int i = 0; i < more.length; i += 2) {
            message.putExtra(more[i], more[i + 1]);
        }
        // create and then startCommand with flags 0 and start id 1 deliver the message to the
        // service.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls until the manager holds any notification.
        AppHost.await("the notification", () -> !shadowOf(manager).getAllNotifications().isEmpty());
        // The last one in the manager's list is returned.
        List<Notification> all = shadowOf(manager).getAllNotifications();
        return all.get(all.size() - 1);
    }

    /** The home block of this view type, scrolled into view. */
    static View block(RecyclerView list, int viewType) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // A list with no adapter fails here with a message, not later with a NullPointerException.
        assertNotNull("the list has no adapter", adapter);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == viewType) {
                // The first position with the type is brought into view and its row returned; if
                // no block has the type, the loop falls through to the failure.
                return row(list, i);
            }
        }
        throw new AssertionError("no block of type " + viewType);
    }

    /** The row at this position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        // let the list's own loading finish first: rows of a changing list have no holder
        AppHost.settle();
        // After the jump, the list has to be measured and laid out, or the row at the position
        // gets no bound holder.
        list.scrollToPosition(position);
        // A fixed 1080 by 1920 size, so the layout happens even before the window has given the
        // list a size.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Fails with the position when no holder is bound there after the layout.
        assertNotNull("row " + position + " is not shown", holder);
        return holder.itemView;
    }

    /** The visible texts under a view, for assertions and messages. */
    static String texts(View view) {
        // Collects the texts depth first into one string.
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A null view, or one INVISIBLE or GONE, adds nothing and hides all its children as well.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only non-empty texts count, each in brackets: a view reading Help center adds [Help
        // center].
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append(']');
        }
        // Children are visited in order, depth first, so the texts follow the layout tree from top
        // to bottom.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
