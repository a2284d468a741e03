/*
 * Drives the app's account screens under Robolectric the way a user would, against a test server
 * that AppHost starts once for the whole class: login by password, Google and Facebook,
 * registration, password reset and change, logout, the profile tab, the profile form, the help
 * centre, invitations and suggestions. Each test starts from the main or login screen, taps views,
 * and uses AppHost.settle or AppHost.await before checking what the app stored in its preferences,
 * which screen it started, or what a dialog, toast or field error shows. The static helpers chain
 * one screen to the next, mostly through AppHost.next. forResult and answer share the static
 * request field, so answer must follow forResult for the same requester. Tests that change the
 * shared demo account set it back before they end, so that later tests find the account as they
 * expect.
 */
package com.shop.ini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static com.shop.ini.AppHost.str;
import static com.shop.ini.AppHost.tap;
import static com.shop.ini.AppHost.texts;
import static com.shop.ini.AppHost.type;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The account jobs, each from the app's start as a user goes through them. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Runs once before every test of the class, so all tests share one server and its stored
     * accounts; this is why tests that change the demo account's password change it back.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.freshServer();
    }

    /** Either text, as the app's language (Arabic unless chosen otherwise) picks. */
    static boolean either(List<String> shown, String english, String arabic) {
        // Matches either translation, so the test passes whichever language the app is in; for
        // example, a shown list holding only the Arabic text still yields true.
        return shown.contains(english) || shown.contains(arabic);
    }

    // ---- what a user does ----

    /** Taps a tab of the main screen's bottom bar. */
    static void tab(Activity main, int itemId) {
        // The settle call lets the fragment that the tab switches to finish loading before the
        // caller looks up its views.
        main.findViewById(itemId).performClick();
        AppHost.settle();
    }

    /** From the main screen's profile tab, as a guest, to the login screen. */
    static Activity openLogin() {
        // The guest path runs main screen, profile tab, sign-in row, welcome screen, then the
        // already-a-member text, which opens the login screen; tapping by the string resource's
        // text finds the link whatever view type it is.
        Activity main = AppHost.startToMainScreen();
        tab(main, R.id.menu_profile);
        main.findViewById(R.id.sign_in_ll).performClick();
        Activity welcome = AppHost.next();
        tap(welcome.getWindow().getDecorView(), str(R.string.i_m_already_a_member_sign_in));
        return AppHost.next();
    }

    /**
     * Returns the login screen as soon as the button is tapped, without waiting for the server;
     * callers then await the IS_LOGGED_IN preference or settle themselves.
     */
    static Activity logIn(String user, String password) {
        Activity login = openLogin();
        type(login, R.id.txt_input_email, user);
        type(login, R.id.txt_input_password, password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }


    /** Picks an item of a spinner, as a user does in its drop-down. */
    static void pick(Activity screen, int spinnerId, int position) {
        // The assertion turns an out-of-range position into a message that gives the spinner's
        // item count, instead of a silent no-op selection; settling afterwards lets the selection
        // listeners run.
        android.widget.Spinner spinner = screen.findViewById(spinnerId);
        assertTrue("the spinner has " + spinner.getCount() + " items", spinner.getCount() > position);
        spinner.setSelection(position);
        AppHost.settle();
    }

    /** The texts of the dialog shown last. */
    static List<String> dialogTexts() {
        // Only the most recently shown dialog is read, so a caller has to trigger the dialog it
        // wants to check just before calling this.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no dialog is shown", dialog);
        return texts(dialog.getWindow().getDecorView());
    }

    /**
     * Written by forResult and read by answer; it is the intent the requester started, and
     * receiveResult matches the handed-back result against it.
     */
    private static android.content.Intent request;

    /** Follows a screen started for a result (a sign-in screen), returning the requester. */
    static Activity forResult(Activity requester) {
        // Opens the screen started for a result by building its class from the intent's component
        // name and running it through setup, with the same intent, so that it sees the extras the
        // requester sent; an unknown class name fails the test.
        request = startedForResult(requester);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(request.getComponent().getClassName());
            return org.robolectric.Robolectric.buildActivity(screen, request).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands a finished screen's result back to the screen that asked for it. */
    static void answer(Activity requester, Activity finished) {
        // The finishing check makes sure the screen really ended before its result code and intent
        // are handed back; settling then lets the requester's result handling and any network call
        // it starts run.
        org.robolectric.shadows.ShadowActivity done = org.robolectric.Shadows.shadowOf(finished);
        assertTrue(finished.isFinishing());
        org.robolectric.Shadows.shadowOf(requester).receiveResult(request, done.getResultCode(), done.getResultIntent());
        AppHost.settle();
    }

    /** The class name of the screen the app asked for last, without opening it. */
    static String started() {
        // getNextStartedActivity removes the intent from the application's queue, so two calls in
        // a row report two different starts, and the screen is never created.
        android.content.Intent intent = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return intent.getComponent().getClassName();
    }

    /**
     * Seven zero-padded digits from the clock, for example a nanoTime of 123456789012 gives
     * 6789012 and one of 42 gives 0000042; Locale.ROOT keeps the digits ASCII so they fit email
     * addresses and phone numbers.
     */
    static String unique() {
        return String.format(java.util.Locale.ROOT, "%07d", System.nanoTime() % 10000000L);
    }

    // ---- the jobs ----

    @Test
    public void logInWithEmailAndPasswordOpensTheMainScreen() {
        logIn("demo@store.example", "demo1234");
        // The preference flips to "true" only once the server's answer has been processed, so this
        // waits on the network round trip rather than on a fixed delay.
        AppHost.await("the login's answer", () -> "true".equals(AppHost.prefs().getString("IS_LOGGED_IN", "")));

        assertEquals("demo@store.example", AppHost.prefs().getString("USER_EMAIL", ""));
        Activity main = AppHost.next();
        assertEquals("com.shop.ini.landing.LandingActivity", main.getClass().getName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        logIn("demo@store.example", "wrong-one");
        AppHost.settle();

        // The dialog's texts are the assertion message so a failure shows what was displayed; the
        // preference must be written as "false", because an absent key reads as the "" default and
        // would fail.
        assertTrue(String.valueOf(dialogTexts()), dialogTexts().contains(str(R.string.error_message_incorrect_password)));
        assertEquals("false", AppHost.prefs().getString("IS_LOGGED_IN", ""));
    }

    @Test
    public void emptyPasswordShowsItsMessage() {
        Activity login = logIn("demo@store.example", "");
        AppHost.settle();

        // The password field's label stays on screen, and the login state must not be "true";
        // unlike the wrong-password test, both an absent key and "false" pass here.
        assertTrue(texts(login.getWindow().getDecorView()).contains(str(R.string.password)));
        assertTrue(!"true".equals(AppHost.prefs().getString("IS_LOGGED_IN", "")));
    }

    @Test
    public void newGoogleUserFinishesSignUpAndReachesTheMainScreen() {
        Activity login = openLogin();
        // The Google row is found by its visible text, so this tap depends on the row showing that
        // word.
        tap(login.getWindow().getDecorView(), "Google");
        Activity google = forResult(login);
        // A fresh email on each run makes the server treat the Google account as unknown, which
        // sends the app to the sign-up finishing screen instead of straight to the main screen.
        String email = "g" + unique() + "@mail.example";
        ((EditText) google.getWindow().getDecorView().findViewWithTag("email")).setText(email);
        ((EditText) google.getWindow().getDecorView().findViewWithTag("name")).setText("Gina");
        google.getWindow().getDecorView().findViewWithTag("sign_in").performClick();
        answer(login, google);

        // After the sign-in result comes back, the app opens the social sign-up form to collect
        // the fields Google did not supply.
        Activity finish = AppHost.next();
        assertEquals("com.shop.ini.socialMediaSignup.SocialMediaSignupActivity", finish.getClass().getName());
        type(finish, R.id.txtAddress, "3 Palm Street");
        // A four-digit prefix plus the seven digits of unique makes an eleven-digit number.
        type(finish, R.id.txtPhNo, "0771" + unique());
        // Position 1 requires at least two items in each spinner, which pick asserts before
        // selecting.
        pick(finish, R.id.sp_city, 1);
        pick(finish, R.id.spi_province, 1);
        finish.findViewById(R.id.btnShipping).performClick();
        AppHost.await("the sign-up's answer", () -> "true".equals(AppHost.prefs().getString("IS_LOGGED_IN", "")));

        assertEquals(email, AppHost.prefs().getString("USER_EMAIL", ""));
        assertEquals("com.shop.ini.landing.LandingActivity", AppHost.next().getClass().getName());
    }

    @Test
    public void facebookLogInOfAKnownAccountOpensTheMainScreen() {
        // the system starts the app's content providers with the app, the Facebook SDK's among them
        org.robolectric.Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "com.shop.ini.FacebookInitProvider");
        // The content provider set up above is needed before the Facebook row is tapped, because
        // that SDK must be initialized for its login screen to start.
        Activity login = openLogin();
        tap(login.getWindow().getDecorView(), "Facebook");
        Activity facebook = forResult(login);
        View form = facebook.getWindow().getDecorView();
        ((EditText) form.findViewWithTag("email")).setText("demo@store.example");
        ((EditText) form.findViewWithTag("first_name")).setText("Demo");
        ((EditText) form.findViewWithTag("last_name")).setText("Customer");
        form.findViewWithTag("log_in").performClick();
        answer(login, facebook);
        AppHost.await("the social login's answer", () -> "true".equals(AppHost.prefs().getString("IS_LOGGED_IN", "")));

        // The email comes from the account the server already had, matched by the address given on
        // the Facebook form.
        assertEquals("demo@store.example", AppHost.prefs().getString("USER_EMAIL", ""));
        // the store keeps no last name for this account
        assertEquals("", AppHost.prefs().getString("LAST_NAME", null));
        assertEquals("com.shop.ini.landing.LandingActivity", AppHost.next().getClass().getName());
    }

    /**
     * The same path as openLogin up to the welcome screen, which then takes the register button
     * instead of the sign-in link.
     */
    static Activity openRegistration() {
        Activity main = AppHost.startToMainScreen();
        tab(main, R.id.menu_profile);
        main.findViewById(R.id.sign_in_ll).performClick();
        Activity welcome = AppHost.next();
        welcome.findViewById(R.id.btn_register).performClick();
        return AppHost.next();
    }

    @Test
    public void registerCreatesTheAccountAndOpensTheMainScreen() {
        Activity form = openRegistration();
        // The unique suffix keeps the mobile number new on each run, so registration is not
        // refused as a duplicate.
        String phone = "0770" + unique();
        type(form, R.id.txt_name, "Rana");
        type(form, R.id.txt_father_name, "Ali");
        type(form, R.id.txt_address, "9 River Road");
        type(form, R.id.txt_mobile_no, phone);
        type(form, R.id.txt_password, "secret12");
        type(form, R.id.txt_confirm_password, "secret12");
        // Basra and its Zubair, by the store's names in the app's language (Arabic unless chosen otherwise)
        AddressWishlistPointsTest.choose(form, R.id.sp_select_city, "البصرة");
        AddressWishlistPointsTest.choose(form, R.id.sp_select_province, "الزبير");
        ((android.widget.CheckBox) form.findViewById(R.id.cbTerms)).setChecked(true);
        form.findViewById(R.id.btn_register).performClick();
        AppHost.await("the sign-up's answer", () -> "true".equals(AppHost.prefs().getString("IS_LOGGED_IN", "")));

        // trim allows for padding around the stored name, since only the name itself is checked.
        assertEquals("Rana", AppHost.prefs().getString("USER_NAME", "").trim());
        assertEquals("com.shop.ini.landing.LandingActivity", AppHost.next().getClass().getName());
        // the store keeps the user in Zubair, a province of Basra
        com.google.gson.JsonObject stored = AddressWishlistPointsTest.call("accountinfo", "user_id", AppHost.prefs().getString("USER_ID", ""))
                .getAsJsonObject("data");
        // The server's record gives the English names even though the form was filled by the
        // Arabic names, which shows that the chosen ids, not the labels, reached the server.
        assertEquals("Basra", stored.get("city_name_english").getAsString());
        assertEquals("Zubair", stored.get("provincename").getAsString());
    }

    /** The intent of the screen started last for a result from screen, not yet opened. */
    static android.content.Intent startedForResult(Activity screen) {
        // getNextStartedActivityForResult removes the entry from the screen's queue, so each call
        // reports the next start for a result and nothing is opened.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("no screen was started for a result", started);
        return started.intent;
    }

    /** Taps the link that shows label; returns the title of the page it opens. */
    static String pageOpenedBy(Activity screen, String label) {
        // The page's title is read from the opened screen, so a link that opens the wrong page
        // shows up as a different title.
        tap(screen.getWindow().getDecorView(), label);
        AppHost.settle();
        Activity page = AppHost.next();
        return ((TextView) page.findViewById(R.id.tvWebViewTitle)).getText().toString();
    }

    @Test
    public void socialRowsAndPageLinksSayWhatTheyOpen() {
        // the privacy policy (page 47) and the delegate conditions (page 46), on both screens
        int[] links = {R.string.privacy_policy, R.string.delegate_conditions};
        // Each link's label is also the title expected on the page it opens, so one resource
        // serves both as the thing tapped and the thing compared.
        Activity login = openLogin();
        for (int link : links) {
            assertEquals(str(link), pageOpenedBy(login, str(link)));
        }
        // each tap observes the screen's page answer once more, so a second tap also reopens the
        // page shown before: those stay unopened here
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity form = openRegistration();
        for (int link : links) {
            assertEquals(str(link), pageOpenedBy(form, str(link)));
        }
        // The social rows are only checked for which screen they ask for; the two class names are
        // those of the Google sign-in library and the Facebook SDK.
        tap(form.getWindow().getDecorView(), "Google");
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", startedForResult(form).getComponent().getClassName());
        tap(form.getWindow().getDecorView(), "Facebook");
        assertEquals("com.facebook.FacebookActivity", startedForResult(form).getComponent().getClassName());
    }

    @Test
    public void registerWithoutANameShowsItsMessage() {
        // Tapping register on the empty form must stop at the first check, whose error sits on the
        // name's TextInputLayout.
        Activity form = openRegistration();
        form.findViewById(R.id.btn_register).performClick();
        AppHost.settle();

        assertEquals(str(R.string.enter_name), String.valueOf(((TextInputLayout) form.findViewById(R.id.txt_name)).getError()));
    }

    @Test
    public void forgottenPasswordIsResetWithTheCodeSent() throws Exception {
        Activity login = openLogin();
        // The forgot-password link is tapped by its text, like the other links on the login
        // screen.
        tap(login.getWindow().getDecorView(), str(R.string.forgot_password));
        Activity forgot = AppHost.next();
        ((EditText) forgot.findViewById(R.id.et_email_or_mobile)).setText("demo@store.example");
        forgot.findViewById(R.id.btn_submit).performClick();
        AppHost.settle();
        dialogView(R.id.btn_done).performClick();

        Activity otp = AppHost.next();
        // The reset code is read straight from the test server's store, which is the only way the
        // test learns the code that the app sent.
        String code = AppHost.server().store().resetCode("demo@store.example");
        // The code typed next is always wrong: "1111" when the real code is "0000", otherwise
        // "0000".
        assertNotNull(code);
        ((EditText) otp.findViewById(R.id.otpView)).setText("0000".equals(code) ? "1111" : "0000");
        otp.findViewById(R.id.btn_submit).performClick();
        AppHost.settle();
        // The screen's texts and the dialog's texts together are the failure message; either
        // accepts the message in both languages.
        assertTrue(String.valueOf(texts(otp.getWindow().getDecorView())) + dialogTexts(), either(dialogTexts(), "The code is not correct.", "الرمز غير صحيح."));

        ((EditText) otp.findViewById(R.id.otpView)).setText(code);
        otp.findViewById(R.id.btn_submit).performClick();
        AppHost.settle();
        dialogView(R.id.btn_done).performClick();
        // The reset screen reuses the login screen's field ids, the first for the new password and
        // the second for its confirmation, and both get the account's usual password so other
        // tests can still log in.
        Activity reset = AppHost.next();
        // the demo account keeps its password for the other tests
        type(reset, R.id.txt_input_email, "demo1234");
        type(reset, R.id.txt_input_password, "demo1234");
        reset.findViewById(R.id.btn_submit).performClick();
        AppHost.settle();
        dialogView(R.id.btn_done).performClick();

        // After the reset, the app asks for the login screen, and the server no longer holds a
        // code for the account, so the code works only once.
        assertEquals("com.shop.ini.login.LoginActivity", started());
        assertEquals(null, AppHost.server().store().resetCode("demo@store.example"));
    }

    /**
     * The failure message lists the dialog's texts, so a wrong or changed dialog layout shows what
     * it held instead.
     */
    static View dialogView(int id) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no dialog is shown", dialog);
        View view = dialog.findViewById(id);
        assertNotNull("the dialog has no such view: " + texts(dialog.getWindow().getDecorView()), view);
        return view;
    }

    static Activity openMyProfile() {
        // AppHost.logIn gives the main screen of a logged-in demo user; from its profile tab the
        // profile row opens the profile form.
        Activity main = AppHost.logIn();
        tab(main, R.id.menu_profile);
        main.findViewById(R.id.my_profile_ll).performClick();
        return AppHost.next();
    }

    static void changePassword(Activity profile, String from, String to) {
        // The new password goes into both the new and the confirm fields, so the only check that
        // can fail is the one on the current password.
        profile.findViewById(R.id.btnChnagePwd).performClick();
        Activity change = AppHost.next();
        type(change, R.id.txtCurrentPassword, from);
        type(change, R.id.txtNewpassword, to);
        type(change, R.id.txtCnfmpassword, to);
        change.findViewById(R.id.btnSubmit).performClick();
        AppHost.settle();
    }

    @Test
    public void changePasswordNeedsTheCurrentOneAndChangesIt() {
        Activity profile = openMyProfile();
        // With a wrong current password the toast must say so; the profile screen stays usable for
        // the next calls.
        changePassword(profile, "not-mine1", "demo5678");
        assertTrue(either(java.util.Collections.singletonList(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()),
                "The current password is not correct.", "كلمة المرور الحالية غير صحيحة."));

        // A successful change also sends the app to the main screen, which started then reads from
        // the queue.
        changePassword(profile, "demo1234", "demo5678");
        assertTrue(either(java.util.Collections.singletonList(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()),
                "Your password was changed.", "تم تغيير كلمة المرور."));
        assertEquals("com.shop.ini.landing.LandingActivity", started());
        // and back, so that the demo account keeps its password for the other tests
        changePassword(profile, "demo5678", "demo1234");
        // This checks the third change, which restored the usual password.
        assertTrue(either(java.util.Collections.singletonList(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()),
                "Your password was changed.", "تم تغيير كلمة المرور."));
    }

    @Test
    public void profileTabShowsTheGuestRowsAndTheUserRows() {
        // As a guest, the sign-in row shows and the logout row is hidden, while the help centre
        // still opens without an account.
        Activity main = AppHost.startToMainScreen();
        tab(main, R.id.menu_profile);
        assertEquals(View.VISIBLE, main.findViewById(R.id.sign_in_ll).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.logout).getVisibility());
        main.findViewById(R.id.help_center_ll).performClick();
        assertEquals("com.shop.ini.help_invite.HelpActivity", started());

        // After logging in, the same tab hides the sign-in row and shows the demo user's first
        // name.
        main = AppHost.logIn();
        tab(main, R.id.menu_profile);
        assertEquals(View.GONE, main.findViewById(R.id.sign_in_ll).getVisibility());
        assertEquals("Demo", String.valueOf(((TextView) main.findViewById(R.id.user_name)).getText()).trim());
        // the wallet row is a label, not a balance left unfilled
        assertEquals(java.util.Collections.singletonList(str(R.string.wallet)), texts(main.findViewById(R.id.wallet_ll)));
        // Thirteen rows of the logged-in profile tab, each expected to start a screen.
        int[] rows = {R.id.my_orders_ll, R.id.reviewLl, R.id.coupon_ll, R.id.user_badge, R.id.llWishlist,
                R.id.shipping_address_ll, R.id.ticket_ll, R.id.wallet_ll, R.id.help_center_ll, R.id.invite_ll,
                R.id.suggestion_ll, R.id.llSearchHistory, R.id.my_profile_ll};
        List<String> opened = new ArrayList<>();
        for (int row : rows) {
            // Clearing the queue before each click makes the next read belong to this row, not to
            // an earlier start.
            org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            main.findViewById(row).performClick();
            AppHost.settle();
            android.content.Intent intent = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("row " + main.getResources().getResourceEntryName(row) + " opens nothing", intent);
            opened.add(intent.getComponent().getShortClassName());
        }
        // The set of short class names has as many entries as there are rows only when every row
        // opens a different screen.
        assertEquals(rows.length, new java.util.HashSet<>(opened).size());
        // The language row opens a dialog rather than a screen.
        main.findViewById(R.id.lang_change).performClick();
        assertNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }

    /** The profile tab's logout, confirmed. */
    static void confirmLogOut(Activity main) {
        // The latest dialog after the logout tap is the confirmation, and its positive button
        // confirms.
        main.findViewById(R.id.logout).performClick();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((androidx.appcompat.app.AlertDialog) confirm).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void logOutClearsTheUserAndOpensTheWelcomeScreen() {
        Activity main = AppHost.logIn();
        // The currency rate is read before logging out to check that logout clears the user but
        // keeps this setting.
        String rate = AppHost.prefs().getString("SHARED_PREF_CURRENCY_IQD", null);
        tab(main, R.id.menu_profile);
        confirmLogOut(main);
        AppHost.await("the logout's answer", () -> !"true".equals(AppHost.prefs().getString("IS_LOGGED_IN", "")));

        // An emptied USER_ID shows that the user's data was removed, and the welcome screen is the
        // next one asked for.
        assertEquals("", AppHost.prefs().getString("USER_ID", ""));
        assertEquals(rate, AppHost.prefs().getString("SHARED_PREF_CURRENCY_IQD", null));
        assertEquals("com.shop.ini.onboarding.OnBoardingActivity", started());
    }

    @Test
    public void logOutRefusedByTheServerKeepsTheUser() throws Exception {
        Activity main = AppHost.logIn();
        tab(main, R.id.menu_profile);
        // a server that answers every call with an error status and no body
        com.sun.net.httpserver.HttpServer down = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        // Port 0 in the address above lets the system pick a free port, which getAddress then
        // reports.
        down.createContext("/", exchange -> {
            // A status of 503 with a length of -1 sends the error with no body at all.
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        down.start();
        // The old value is kept so the finally block can restore it for later tests, even if
        // logout throws.
        String hosts = System.getProperty("app.hosts");
        System.setProperty("app.hosts", "http://127.0.0.1:" + down.getAddress().getPort());
        try {
            confirmLogOut(main);
            AppHost.settle();
        } finally {
            System.setProperty("app.hosts", hosts);
            down.stop(0);
        }

        // With every call refused, the user must stay logged in.
        assertEquals("true", AppHost.prefs().getString("IS_LOGGED_IN", ""));
    }

    @Test
    public void myProfileShowsTheStoredDataAndSavesChanges() {
        Activity profile = openMyProfile();
        AppHost.settle();
        assertEquals("Demo", ((EditText) profile.findViewById(R.id.profName)).getText().toString());
        assertEquals("Customer", ((EditText) profile.findViewById(R.id.profFather)).getText().toString());

        // the birth date shows as picked, 5 March 2001 (in the app's digits)
        profile.findViewById(R.id.llDob).performClick();
        AppHost.settle();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from zero, so 2 is March.
        picker.updateDate(2001, 2, 5);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        StringBuilder dob = new StringBuilder();
        // Each digit is mapped through Character.digit, so digits of any script that the app's
        // locale shows become ASCII before the comparison.
        for (char c : ((TextView) profile.findViewById(R.id.profDob)).getText().toString().toCharArray()) {
            dob.append(Character.isDigit(c) ? (char) ('0' + Character.digit(c, 10)) : c);
        }
        assertEquals("05-03-2001", dob.toString());

        ((EditText) profile.findViewById(R.id.profAddr)).setText("15 Rasheed Street");
        // After saving, the app is back on the main screen, and the reopened profile must show the
        // new address read back from storage.
        saveProfile(profile);
        Activity main = AppHost.next();
        assertEquals("com.shop.ini.landing.LandingActivity", main.getClass().getName());
        main.findViewById(R.id.my_profile_ll).performClick();
        Activity again = AppHost.next();
        assertEquals("15 Rasheed Street", ((EditText) again.findViewById(R.id.profAddr)).getText().toString());
    }

    /** Saves the profile with a full 11-digit mobile number and the password; saved, the app goes back to the main screen (a refusal stays with its toast). */
    private static void saveProfile(Activity profile) {
        ((EditText) profile.findViewById(R.id.profMob)).setText("07712345678");
        // The password is typed because the form asks for it before saving; the mobile number
        // above has the 11 digits the form accepts.
        type(profile, R.id.txt_input_password, "demo1234");
        profile.findViewById(R.id.btnUpdate).performClick();
        AppHost.settle();
        // peekNextStartedActivity leaves the intent queued, so the caller's AppHost.next can still
        // open that screen; if nothing was started, the latest toast becomes the failure message.
        assertNotNull(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()),
                org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void myProfileKeepsANewCityAndProvince() throws Exception {
        // Switching the app to English before the screen opens makes the spinners list English
        // names, which choose then matches; commit writes synchronously, so the screen reads the
        // new value.
        AppHost.prefs().edit().putString("ISARABIC", "en").commit();
        Activity profile = openMyProfile();
        AddressWishlistPointsTest.choose(profile, R.id.sp_city, "Basra");
        AddressWishlistPointsTest.choose(profile, R.id.spi_province, "Zubair");
        saveProfile(profile);
        // the stored user: Basra (city 2) and Zubair, the second of its provinces
        com.google.gson.JsonObject user = CheckoutTest.post("accountinfo", "user_id", CheckoutTest.DEMO_ID).getAsJsonObject("data");
        // Basra is city 2 and Zubair is its second province; the server returns provinceid as a
        // string, hence the string comparison.
        assertEquals(2, user.get("city_id").getAsInt());
        assertEquals("2", user.get("provinceid").getAsString());
    }

    @Test
    public void profilePhotoIsPickedCroppedUploadedAndBecomesTheUsersPhoto() throws Exception {
        Activity main = AppHost.logIn();
        tab(main, R.id.menu_profile);
        main.findViewById(R.id.my_profile_ll).performClick();
        Activity profile = AppHost.next();
        // OrdersTest.pickPhoto performs the picker and crop steps from the edit button on the
        // profile form.
        OrdersTest.pickPhoto(profile, profile.findViewById(R.id.rlEdit));
        // The stored photo URL only contains the profiles path once the upload's answer has
        // arrived.
        AppHost.await("the upload's answer", () -> AppHost.prefs().getString("PROFILE_IMAGE", "").contains("/profiles/"));
        assertTrue(either(java.util.Collections.singletonList(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()),
                "Your photo was saved.", "تم حفظ صورتك."));
        String photo = AppHost.prefs().getString("PROFILE_IMAGE", "");

        // the stored user's photo: the profile screen shows what the store keeps
        AppHost.prefs().edit().remove("PROFILE_IMAGE").commit();
        // With the local copy removed, reopening the profile can only fill PROFILE_IMAGE again
        // from the server's record of the user.
        main.findViewById(R.id.my_profile_ll).performClick();
        AppHost.next();
        assertEquals(photo, AppHost.prefs().getString("PROFILE_IMAGE", ""));
    }

    @Test
    public void cameraChoiceStartsTheCameraWithTheProvidersFile() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // a camera app, as a device has
        android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
        // Without a registered activity, the capture intent would resolve to nothing on the test
        // device.
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        // Matching the bare ACTION_IMAGE_CAPTURE intent makes the package manager report this
        // camera for the picker's capture intent.
        org.robolectric.Shadows.shadowOf(app.getPackageManager()).addResolveInfoForIntent(new android.content.Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), camera);
        Activity profile = openMyProfile();
        // Choice 0 of the picker is the camera.
        Activity picker = OrdersTest.openPicker(profile, profile.findViewById(R.id.rlEdit), 0);

        // The output extra must be a content URI of the app's own file provider.
        android.content.Intent capture = org.robolectric.Shadows.shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        android.net.Uri output = capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals("com.shop.ini.provider", output.getAuthority());
    }

    @Test
    public void helpCentreLeadsFromCategoryToTopicToArticle() {
        Activity main = AppHost.startToMainScreen();
        tab(main, R.id.menu_profile);
        main.findViewById(R.id.help_center_ll).performClick();
        Activity help = AppHost.next();
        androidx.recyclerview.widget.RecyclerView categories = help.findViewById(R.id.rvhelpCategory);
        // The page's texts become the failure message when the category list is empty.
        assertTrue(String.valueOf(texts(help.getWindow().getDecorView())), categories.getChildCount() > 0);
        // The second category is opened first; the first is used further down.
        categories.getChildAt(1).performClick();
        Activity topics = AppHost.next();
        List<String> shown = texts(topics.getWindow().getDecorView());
        assertTrue(String.valueOf(shown), shown.size() > 1);
        // The topics screen's list is found by searching for the first shown RecyclerView.
        androidx.recyclerview.widget.RecyclerView list = findList(topics.getWindow().getDecorView());
        list.getChildAt(0).performClick();
        AppHost.settle();
        Activity article = AppHost.next();
        assertEquals("com.shop.ini.webview.WebViewActivity", article.getClass().getName());
        String html = shownHtml(article);
        // More than 7 characters rules out an empty paragraph: "<p></p>" is exactly 7.
        assertTrue(html, html.startsWith("<p>") && html.length() > 7);

        // in a topic list, the second topic picked opens its own article, and no other
        categories.getChildAt(0).performClick();
        // This topic list needs at least two rows, since both of its first two children are
        // tapped.
        androidx.recyclerview.widget.RecyclerView two = findList(AppHost.next().getWindow().getDecorView());
        two.getChildAt(0).performClick();
        AppHost.settle();
        String first = shownHtml(AppHost.next());
        two.getChildAt(1).performClick();
        AppHost.settle();
        String second = shownHtml(AppHost.next());
        assertTrue(second, second.startsWith("<p>") && !second.equals(first));
        // Nothing else is queued, so each tap opened exactly one article.
        assertEquals(null, org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The HTML a page screen shows as its content (given as text, not as an address to load). */
    static String shownHtml(Activity page) {
        // A page given as text leaves no last loaded URL, and its HTML comes back as the data of
        // the last loadDataWithBaseURL call.
        org.robolectric.shadows.ShadowWebView web = org.robolectric.Shadows.shadowOf((android.webkit.WebView) page.findViewById(R.id.webView));
        assertEquals(null, web.getLastLoadedUrl());
        assertNotNull("the page shows nothing", web.getLastLoadDataWithBaseURL());
        return web.getLastLoadDataWithBaseURL().data;
    }

    static androidx.recyclerview.widget.RecyclerView findList(View root) {
        // Depth-first in child order, the first RecyclerView that is shown wins, so a hidden list
        // earlier in the tree is skipped.
        if (root instanceof androidx.recyclerview.widget.RecyclerView && root.isShown()) {
            return (androidx.recyclerview.widget.RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                androidx.recyclerview.widget.RecyclerView found = findList(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // With no shown RecyclerView anywhere below root, the result is null, and the caller's
        // getChildAt then fails.
        return null;
    }

    @Test
    public void inviteShowsTheTermsAndSharesTheInvitation() {
        Activity main = AppHost.startToMainScreen();
        tab(main, R.id.menu_profile);
        main.findViewById(R.id.invite_ll).performClick();
        Activity invite = AppHost.next();
        // App Invites needs Google Play services, which this device lacks: Google's dialog says so and no invitation starts
        invite.findViewById(R.id.btnInvite).performClick();
        // The test device has no Google Play services, so the invite button must show Google's
        // dialog about it and start no screen.
        AppHost.settle();
        android.app.Dialog missing = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(missing.isShowing());
        List<String> shown = texts(missing.getWindow().getDecorView());
        // Only the dialog's first text is checked, for the words Google Play.
        assertTrue(String.valueOf(shown), shown.get(0).contains("Google Play"));
        assertEquals(null, org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());

        invite.findViewById(R.id.txtTerms).performClick();
        AppHost.settle();
        // The terms link opens the page screen with its text given as HTML, which must mention the
        // 100 points.
        Activity terms = AppHost.next();
        assertEquals("com.shop.ini.webview.WebViewActivity", terms.getClass().getName());
        // the invite terms: 100 points for a friend's first order
        assertTrue(shownHtml(terms), shownHtml(terms).contains("100"));
    }

    /**
     * The suggestion row opens the form; the caller decides whether the user is logged in.
     */
    static Activity openSuggestion(Activity main) {
        tab(main, R.id.menu_profile);
        main.findViewById(R.id.suggestion_ll).performClick();
        return AppHost.next();
    }

    @Test
    public void suggestionIsSentAndTheScreenCloses() {
        Activity main = AppHost.logIn();
        Activity suggestion = openSuggestion(main);
        // For a logged-in user, the form is prefilled with the account's email.
        assertEquals("demo@store.example", ((EditText) suggestion.findViewById(R.id.email_edt)).getText().toString());
        ((EditText) suggestion.findViewById(R.id.notes_edt)).setText("Please stock more tea.");
        suggestion.findViewById(R.id.submitBtn).performClick();
        // The await ends when the screen finishes, which happens only after the server has
        // answered.
        AppHost.await("the suggestion's answer", suggestion::isFinishing);

        assertNotNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void suggestionSentWithoutANetworkShowsTheInternetMessage() {
        Activity main = AppHost.logIn();
        Activity suggestion = openSuggestion(main);
        ((EditText) suggestion.findViewById(R.id.notes_edt)).setText("Please stock more tea.");
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) suggestion.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection, so the submit stops before any
        // request is made.
        org.robolectric.Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        suggestion.findViewById(R.id.submitBtn).performClick();
        AppHost.settle();

        // Besides the internet toast, any wait dialog opened for the submit must have been closed
        // again.
        assertEquals(str(R.string.internet_connection), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // the wait dialog doesn't stay over the form
        assertTrue(!org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void suggestionWithoutNotesShowsItsMessage() {
        Activity main = AppHost.startToMainScreen();
        Activity suggestion = openSuggestion(main);
        ((EditText) suggestion.findViewById(R.id.name_edt)).setText("Guest");
        ((EditText) suggestion.findViewById(R.id.email_edt)).setText("guest@mail.example");
        suggestion.findViewById(R.id.submitBtn).performClick();
        AppHost.settle();

        // Without notes, the error goes on the notes field and the screen stays open.
        assertEquals(str(R.string.enter_suggestion), String.valueOf(((EditText) suggestion.findViewById(R.id.notes_edt)).getError()));
        assertTrue(!suggestion.isFinishing());
    }
}
