/*
 * Drives the store app under Robolectric through its address, wishlist, points and referral
 * screens. Each test creates its data by posting straight to the store server's mobile API, the
 * way a second device would, through call and signedUp. It then logs in from the profile tab and
 * taps its way to the screen under test. It checks what the screen shows and reads the server
 * again to confirm what was saved. The static users counter is shared by all tests, so every
 * signed-up customer and guest device gets a distinct name.
 */
package com.shop.ini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static com.shop.ini.AppHost.str;
import static com.shop.ini.AppHost.tap;
import static com.shop.ini.AppHost.type;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * From the app's start: saved addresses (list, add, edit, delete), the wishlist's
 * products and followed sellers, my points and the users I referred. Each test logs in from the
 * profile tab as a customer who signed up earlier with state of its own, so tests don't share it.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressWishlistPointsTest {
    /**
     * Runs once before any test of the class, so every test shares one server; tests stay apart
     * only because each one signs up a new customer or uses a new guest device.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.freshServer();
    }

    /**
     * Used both to sign customers up and to log them in, so changing it here keeps the two in
     * step.
     */
    static final String PASSWORD = "pass1234";
    /**
     * Static and only ever incremented, so each signedUp call and each guest device id within a
     * run gets a number no other test has used.
     */
    private static int users;

    /** One call to the store server's API, as another device of the user would make it. */
    static JsonObject call(String endpoint, String... fields) {
        try {
            StringBuilder form = new StringBuilder();
            // Fields come as name/value pairs, so the array needs an even length; an odd count
            // makes fields[i + 1] run past the end and throws ArrayIndexOutOfBoundsException,
            // which the IOException catch does not turn into an AssertionError. For example, ("a",
            // "1", "b", "2 3") becomes "a=1&b=2+3", since URLEncoder writes a space as a plus.
            for (int i = 0; i < fields.length; i += 2) {
                form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(fields[i], StandardCharsets.UTF_8))
                        .append('=').append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
            }
            // Every endpoint sits under the same /api/v2/mobile/ prefix on whatever URL the shared
            // test server reports.
            HttpURLConnection http = (HttpURLConnection) new URL(AppHost.server().url() + "/api/v2/mobile/" + endpoint).openConnection();
            // With output enabled, writing the form body makes HttpURLConnection send a POST
            // instead of its default GET.
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            http.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
            // Reading the input stream is what sends the request; a 4xx or 5xx status throws
            // IOException here, which the catch below turns into a test failure.
            try (InputStream in = http.getInputStream()) {
                // The reply must be a single JSON object, because getAsJsonObject throws
                // IllegalStateException for an array or a primitive.
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            // Wrapping the error as an AssertionError fails the calling test without every helper
            // and test having to declare IOException.
            throw new AssertionError(e);
        }
    }

    /** A customer who signed up earlier (with an address when withAddress), so that each test has state of its own. */
    static JsonObject signedUp(boolean withAddress, String referralCode) {
        // The counter makes the first name unique within a run, for example "Sara3" for the third
        // sign-up, and tests later match rows by that name.
        int n = ++users;
        // The phone takes the current time in microseconds modulo ten million, zero-padded to
        // seven digits after 0771. A clock reading of 123456789012 µs gives 6789012, so the phone
        // is "07716789012". The email is built from the phone, so it follows the same value.
        String phone = String.format("0771%07d", (System.nanoTime() / 1000) % 10000000);
        JsonObject answer = call("signup", "firstname", "Sara" + n, "father_name", "Ali", "email", "sara" + phone + "@store.example",
                "phone", phone, "countrycode", "964", "password", PASSWORD, "address1", withAddress ? "7 Palestine Street" : "",
                "city", withAddress ? "1" : "", "provinceid", withAddress ? "2" : "", "delegate_code", referralCode, "DOB", "02-03-1995");
        // The server reports success as the string "1". The whole reply is the failure message, so
        // a rejected sign-up shows the server's reason.
        assertEquals(answer.toString(), "1", answer.get("success").getAsString());
        // Callers read id, email, firstname, phone and your_delegate_code from this object.
        return answer.getAsJsonObject("data");
    }

    /** Logs in from the profile tab as a user does; returns the main screen the login opens. */
    static Activity login(String email, String password) {
        // Login always starts from a freshly started main screen as a guest, so nothing from an
        // earlier test's session carries over.
        Activity main = AppHost.startToMainScreen();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.menu_profile);
        // Lets the tab switch finish before sign_in_ll is looked up and clicked.
        AppHost.settle();
        main.findViewById(R.id.sign_in_ll).performClick();
        Activity welcome = AppHost.next();
        // The welcome screen's button is found by its visible text rather than by id.
        tap(welcome.getWindow().getDecorView(), str(R.string.i_m_already_a_member_sign_in));
        Activity login = AppHost.next();
        type(login, R.id.txt_input_email, email);
        type(login, R.id.txt_input_password, password);
        login.findViewById(R.id.btn_login).performClick();
        // Gives the login request time to answer before the next screen is taken, so the returned
        // screen is the one the login opens.
        AppHost.settle();
        return AppHost.next();
    }

    /** Opens the profile tab of the main screen and taps one of its rows; returns the screen it opens. */
    static Activity openFromProfile(Activity main, int row) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.menu_profile);
        // Same reason as in login: the profile tab's rows are clicked only after the switch has
        // settled.
        AppHost.settle();
        main.findViewById(row).performClick();
        return AppHost.next();
    }

    /** Picks the spinner's row with this text, as a user does from its drop-down. */
    static void choose(Activity screen, int spinnerId, String text) {
        Spinner spinner = screen.findViewById(spinnerId);
        // the rows come with the store's answer
        AppHost.await("a row " + text, () -> {
            // Rows are compared by String.valueOf of each item, so the text must match exactly
            // what the adapter's items print, in the app's current language.
            for (int i = 0; i < spinner.getCount(); i++) {
                if (text.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                    spinner.setSelection(i);
                    return true;
                }
            }
            return false;
        });
        // Lets work started by the new selection finish before the caller goes on, such as the
        // province rows that a following choose waits for.
        AppHost.settle();
    }

    /**
     * The server's user id as a string, which is the form every API call takes.
     */
    static String id(JsonObject user) {
        return user.get("id").getAsString();
    }

    /**
     * The server's saved addresses for the user, in the order the server returns them; tests index
     * into it to match rows on screen.
     */
    static JsonArray addresses(JsonObject user) {
        return call("shippingaddresslist", "user_id", id(user)).getAsJsonArray("data");
    }

    /** The rows a list shows now, after it has laid itself out. */
    static View row(RecyclerView list, int position) {
        // Robolectric does not lay out a RecyclerView by itself, so the list is measured 1080 px
        // wide and up to 4000 px tall. Its rows then exist as children. The position is a child
        // index counted from the first laid-out row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildAt(position);
    }

    /** Swipes a list to its end, as a user does to see more, and lets the next page answer. */
    static void scrollToEnd(RecyclerView list) {
        // A fixed 800 px height makes the list shorter than its rows, so it has something to
        // scroll.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 800);
        // Scrolls far past any real end, so the list reaches its last row and the scroll logic
        // that loads the next page runs.
        list.scrollBy(0, 100000);
        // Lets the next page's request answer and its rows reach the adapter before the caller
        // counts them.
        AppHost.settle();
    }

    /**
     * Assumes the view with that id is a TextView; any other type throws ClassCastException.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Presses a button of the dialog the app shows now. */
    static void press(int which) {
        // Only the most recent dialog is taken, so press must follow the action that opens the
        // dialog it is meant to answer.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Fails at once if no dialog is open, rather than clicking a button of one already
        // dismissed.
        assertTrue(dialog.isShowing());
        dialog.getButton(which).performClick();
        AppHost.settle();
    }

    // ---- 1. saved addresses ----

    @Test
    public void savedAddressesShowFromTheProfile() {
        JsonObject user = signedUp(true, "");
        Activity list = openFromProfile(login(user.get("email").getAsString(), PASSWORD), R.id.shipping_address_ll);

        // Compares class names as strings, so the test depends only on the screen's fully
        // qualified name.
        assertEquals("com.shop.ini.brandlist.cart.ShippingAddressListActivity", list.getClass().getName());
        View first = row(list.findViewById(R.id.rvShippingAddress), 0);
        assertEquals(user.get("firstname").getAsString(), text(first, R.id.shippingName));
        // Uses endsWith rather than equals, so a prefix shown before the number, such as a country
        // code, still passes.
        assertTrue(text(first, R.id.shippingMob).endsWith(user.get("phone").getAsString()));
        // The empty view stays hidden as long as the list has at least one address.
        assertEquals(View.GONE, list.findViewById(R.id.rl_no_address).getVisibility());
    }

    @Test
    public void noSavedAddressShowsTheEmptyView() {
        // Signing up without an address leaves the user with no saved addresses, which the next
        // check relies on.
        JsonObject user = signedUp(false, "");
        Activity list = openFromProfile(login(user.get("email").getAsString(), PASSWORD), R.id.shipping_address_ll);

        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_no_address).getVisibility());
    }

    @Test
    public void addressPickedFromTheCartRecalculatesIt() {
        JsonObject user = signedUp(true, "");
        // Adds a second address through the API, so row 1 on the list screen is this one and the
        // sign-up's own address is row 0.
        call("addshippingaddress", "user_id", id(user), "firstname", "Huda", "fathers_name", "Karim", "address", "3 Corniche Road",
                "countrycode", "964", "city", "2", "phone", "07801234567", "province_id", "1", "zipcode", "", "nothave_zip", "1");
        // A cart item is needed so that the cart screen shows a delivery charge to compare.
        call("addtocart", "userid", id(user), "itemid", "101", "quantity", "1", "option", "");
        Activity main = login(user.get("email").getAsString(), PASSWORD);
        main.findViewById(R.id.menu_cart).performClick();
        Activity cart = AppHost.next();
        // Records the charge for the first address, before the other one is picked.
        String shipping = text(cart.getWindow().getDecorView(), R.id.tvDeliveryCharge);
        cart.findViewById(R.id.tvAddAddress).performClick();
        Activity list = AppHost.next();
        // Tapping the row's llShipping area is what picks the address and returns to the cart.
        row(list.findViewById(R.id.rvShippingAddress), 1).findViewById(R.id.llShipping).performClick();
        Activity again = AppHost.next();

        assertEquals("com.shop.ini.brandlist.cart.CartActivity", again.getClass().getName());
        assertEquals("Huda", text(again.getWindow().getDecorView(), R.id.tvUser));
        // Basra's shipping instead of Baghdad's
        assertNotEquals(shipping, text(again.getWindow().getDecorView(), R.id.tvDeliveryCharge));
        // The id stored for the cart must be the second address's server id, written as a string
        // in the preferences.
        assertEquals(String.valueOf(addresses(user).get(1).getAsJsonObject().get("id").getAsInt()), AppHost.prefs().getString("USER_ADDRESS_ID", ""));
    }

    // ---- 2. add an address ----

    @Test
    public void addedAddressIsSavedAndListed() {
        JsonObject user = signedUp(true, "");
        Activity list = openFromProfile(login(user.get("email").getAsString(), PASSWORD), R.id.shipping_address_ll);
        list.findViewById(R.id.fabAddress).performClick();
        Activity form = AppHost.next();
        type(form, R.id.etName, "Huda");
        type(form, R.id.etFather, "Karim");
        type(form, R.id.etMob, "07801234567");
        type(form, R.id.etAddress, "22 River Road");
        // the store's city and province names, in the app's language (Arabic unless chosen otherwise)
        choose(form, R.id.sp_city, "بغداد");
        choose(form, R.id.spi_province, "الكرخ");
        form.findViewById(R.id.btnShipping).performClick();
        AppHost.settle();

        JsonArray saved = addresses(user);
        // Two addresses are expected: the one made at sign-up plus the one saved from the form.
        assertEquals(2, saved.size());
        JsonObject added = saved.get(1).getAsJsonObject();
        assertEquals("Huda", added.get("firstname").getAsString());
        assertEquals("22 River Road", added.get("address").getAsString());
        // The province chosen by name on the form is saved on the server as id 1.
        assertEquals("1", added.get("province_id").getAsString());
        // After saving, the app shows the address list again, and its second row is the new
        // address.
        Activity shown = AppHost.next();
        assertEquals("Huda", text(row(shown.findViewById(R.id.rvShippingAddress), 1), R.id.shippingName));
    }

    @Test
    public void addressChecksShowTheirMessagesInOrder() {
        JsonObject user = signedUp(true, "");
        Activity list = openFromProfile(login(user.get("email").getAsString(), PASSWORD), R.id.shipping_address_ll);
        list.findViewById(R.id.fabAddress).performClick();
        Activity form = AppHost.next();
        View save = form.findViewById(R.id.btnShipping);

        // Each save below fixes only the field that was last rejected, so every message is checked
        // in the order the form validates.
        save.performClick();
        assertEquals(form.getString(R.string.enter_name), ((TextInputLayout) form.findViewById(R.id.txtName)).getError().toString());
        type(form, R.id.etName, "Huda");
        save.performClick();
        assertEquals(form.getString(R.string.father_name), ((TextInputLayout) form.findViewById(R.id.txt_fatherName)).getError().toString());
        type(form, R.id.etFather, "Karim");
        save.performClick();
        assertEquals(form.getString(R.string.enter_address), ((TextInputLayout) form.findViewById(R.id.txtAddress)).getError().toString());
        type(form, R.id.etAddress, "22 River Road");
        // A seven-digit mobile is not empty but still fails, so the mobile check is reached with
        // text in the field.
        type(form, R.id.etMob, "0780123");
        save.performClick();
        assertEquals(form.getString(R.string.enter_mobile), ((TextInputLayout) form.findViewById(R.id.txtPhNo)).getError().toString());
        type(form, R.id.etMob, "07801234567");
        save.performClick();
        // City and province problems show as toasts rather than as field errors.
        assertEquals(form.getString(R.string.enter_city_id), ShadowToast.getTextOfLatestToast());
        choose(form, R.id.sp_city, "بغداد");
        save.performClick();
        assertEquals(form.getString(R.string.enter_province_code), ShadowToast.getTextOfLatestToast());
        // Lets any request that might have been sent finish before the server is asked how many
        // addresses there are.
        AppHost.settle();
        // Only the sign-up's address remains, so none of the rejected saves stored anything.
        assertEquals(1, addresses(user).size());
    }

    @Test
    public void guestGivesAndCorrectsAnAddressAtCheckout() {
        Activity main = AppHost.startToMainScreen();
        // a phone of its own, so that the other tests' guest cart keeps no address
        String device = "guest" + (++users);
        // Setting ANDROID_ID gives the app this test's own device id, and the guest cart below is
        // created for that same id.
        android.provider.Settings.Secure.putString(main.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, device);
        call("addtocartguest", "device_id", device, "device_type", "android", "itemid", "110", "quantity", "1", "option", "");
        main.findViewById(R.id.menu_cart).performClick();
        // The cart screen opens, and its add-address link goes straight to the address form.
        AppHost.next().findViewById(R.id.tvAddAddress).performClick();
        Activity form = AppHost.next();
        type(form, R.id.etName, "Zaid");
        type(form, R.id.etFather, "Omar");
        type(form, R.id.etEmail, "zaid@store.example");
        type(form, R.id.etMob, "07709876543");
        type(form, R.id.etAddress, "5 Marina Street");
        choose(form, R.id.sp_city, "البصرة");
        choose(form, R.id.spi_province, "العشار");
        form.findViewById(R.id.btnShipping).performClick();
        AppHost.settle();
        // the guest's first address is added, not updated
        assertEquals("تمت إضافة العنوان.", ShadowToast.getTextOfLatestToast());
        // After saving, the app returns to the cart screen.
        Activity cart = AppHost.next();

        assertEquals("Zaid", text(cart.getWindow().getDecorView(), R.id.tvUser));
        // The city chosen on the form is kept in the preferences as id "2" for the guest's cart.
        assertEquals("2", AppHost.prefs().getString("GUEST_CITY_ID", ""));
        // The server's guest cart reports the new address as its default, with the chosen
        // province.
        assertEquals("Ashar", call("cartdetailsguest", "device_id", device, "split_order", "1")
                .getAsJsonObject("default_addressinfo").get("province").getAsString());
        // the form again, filled with it: the guest corrects the street
        cart.findViewById(R.id.tvAddAddress).performClick();
        form = AppHost.next();
        // The form comes back prefilled with the guest's saved address rather than empty.
        assertEquals("Zaid", ((EditText) form.findViewById(R.id.etName)).getText().toString());
        type(form, R.id.etAddress, "6 Marina Street");
        choose(form, R.id.spi_province, "الزبير");
        form.findViewById(R.id.btnShipping).performClick();
        AppHost.settle();
        // This time the save updates the guest's address instead of adding a second one.
        assertEquals("تم تحديث العنوان.", ShadowToast.getTextOfLatestToast());
        cart = AppHost.next();
        // Uses endsWith, so other parts of the address shown before the street still pass.
        assertTrue(text(cart.getWindow().getDecorView(), R.id.tvUserAdd).endsWith("6 Marina Street"));
        // The server's default address for the guest cart now carries the corrected street.
        assertEquals("6 Marina Street", call("cartdetailsguest", "device_id", device, "split_order", "1")
                .getAsJsonObject("default_addressinfo").get("address").getAsString());
    }

    // ---- 3. edit an address ----

    @Test
    public void editedAddressIsUpdated() {
        JsonObject user = signedUp(true, "");
        Activity list = openFromProfile(login(user.get("email").getAsString(), PASSWORD), R.id.shipping_address_ll);
        row(list.findViewById(R.id.rvShippingAddress), 0).findViewById(R.id.shippingEdit).performClick();
        Activity form = AppHost.next();
        // Lets the form fill itself with the chosen address before its fields are read.
        AppHost.settle();
        assertEquals(user.get("firstname").getAsString(), ((EditText) form.findViewById(R.id.etName)).getText().toString());
        type(form, R.id.etAddress, "9 Tigris Lane");
        form.findViewById(R.id.btnShipping).performClick();
        AppHost.settle();

        JsonArray saved = addresses(user);
        // Still one address, so the edit replaced the existing one rather than adding another.
        assertEquals(1, saved.size());
        assertEquals("9 Tigris Lane", saved.get(0).getAsJsonObject().get("address").getAsString());
        // Saving an edit returns to the address list screen.
        assertEquals("com.shop.ini.brandlist.cart.ShippingAddressListActivity", AppHost.next().getClass().getName());
    }

    // ---- 4. delete an address ----

    @Test
    public void deletedAddressGoesAfterItsConfirmDialog() {
        JsonObject user = signedUp(true, "");
        Activity list = openFromProfile(login(user.get("email").getAsString(), PASSWORD), R.id.shipping_address_ll);
        RecyclerView rows = list.findViewById(R.id.rvShippingAddress);
        row(rows, 0).findViewById(R.id.shippingRemove).performClick();
        // Tapping remove alone deletes nothing; the address is still on the server until the
        // dialog is confirmed.
        assertEquals(1, addresses(user).size());
        press(DialogInterface.BUTTON_POSITIVE);

        assertEquals(0, addresses(user).size());
        // The adapter drops the row too, not only the server.
        assertEquals(0, rows.getAdapter().getItemCount());
        // the last one gone, the ids kept for the cart are reset
        assertEquals("0", AppHost.prefs().getString("USER_ADDRESS_ID", ""));
    }

    // ---- 5. wishlist products ----

    @Test
    public void wishlistProductsShowAndCanBeRemovedAndCleared() {
        JsonObject user = signedUp(false, "");
        // Added in this order, so 116 is the newest and shows first on the list.
        for (String product : new String[] {"101", "107", "116"}) {
            call("addwishlist", "user_id", id(user), "product_id", product);
        }
        Activity wishlist = openFromProfile(login(user.get("email").getAsString(), PASSWORD), R.id.llWishlist);
        RecyclerView rows = wishlist.findViewById(R.id.rvWishlist);

        assertEquals(3, rows.getAdapter().getItemCount());
        TabLayout tabs = wishlist.findViewById(R.id.wishlistTabs);
        // The products tab title carries the item count in brackets, for example "(3)" for three
        // products.
        assertEquals(wishlist.getString(R.string.products) + " (3)", tabs.getTabAt(0).getText().toString());
        // the newest first: open it, share it
        row(rows, 0).findViewById(R.id.wishlistPic).performClick();
        // The product screen is not started here; only its intent is read, along with its class
        // and extras.
        Intent open = shadowOf(wishlist).getNextStartedActivity();
        assertEquals("com.shop.ini.productDetails.ProductDetailsActivity", open.getComponent().getClassName());
        // The extra's key is itself a string resource, and the value is the product id as an int.
        assertEquals(116, open.getIntExtra(wishlist.getString(R.string.product_id), 0));
        row(rows, 0).findViewById(R.id.wlShare).performClick();
        Intent share = shadowOf(wishlist).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The product's page slug is read from the server's first wishlist entry, which is the
        // same product as the first row.
        String slug = call("showallwishlist", "user_id", id(user), "start", "0", "limit", "10").getAsJsonArray("data").get(0).getAsJsonObject().get("pageslug").getAsString();
        // The share goes through a chooser, so the shared text is on the intent wrapped inside
        // EXTRA_INTENT.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith("/products/details/" + slug));
        row(rows, 0).findViewById(R.id.wlRemove).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        // Confirming removes one of the three products on the server.
        assertEquals(2, call("showallwishlist", "user_id", id(user), "start", "0", "limit", "10").getAsJsonArray("data").size());
        assertEquals(2, rows.getAdapter().getItemCount());

        wishlist.findViewById(R.id.tvClearWishlist).performClick();
        // Clearing the whole list also asks for confirmation before the server empties it.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, call("showallwishlist", "user_id", id(user), "start", "0", "limit", "10").getAsJsonArray("data").size());
    }

    @Test
    public void guestIsAskedToLogInForTheWishlist() {
        Activity main = AppHost.startToMainScreen();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.menu_profile);
        AppHost.settle();
        // No login happens first, so the tap is made as a guest.
        main.findViewById(R.id.llWishlist).performClick();

        // A guest sees a toast instead of the wishlist screen.
        assertEquals(main.getString(R.string.not_login), ShadowToast.getTextOfLatestToast());
    }

    // ---- 6. followed sellers ----

    @Test
    public void followedSellersShowAndCanBeUnfollowed() {
        JsonObject user = signedUp(false, "");
        // Two sellers are followed through the API, so the sellers tab starts with two rows.
        call("addwishlistseller", "user_id", id(user), "seller_id", "1");
        call("addwishlistseller", "user_id", id(user), "seller_id", "2");
        Activity wishlist = openFromProfile(login(user.get("email").getAsString(), PASSWORD), R.id.llWishlist);
        TabLayout tabs = wishlist.findViewById(R.id.wishlistTabs);
        // Sellers are on the second tab, and selecting it loads their list.
        tabs.getTabAt(1).select();
        AppHost.settle();
        RecyclerView rows = wishlist.findViewById(R.id.rvSellerWishlist);

        assertEquals(2, rows.getAdapter().getItemCount());
        // the seller's name in the app's language (Arabic unless chosen otherwise)
        assertEquals("إلكترونيات دجلة", text(row(rows, 0), R.id.wlSellerTitle));
        // Tapping a seller's row opens that seller's store screen; only the intent is checked.
        row(rows, 0).performClick();
        Intent store = shadowOf(wishlist).getNextStartedActivity();
        assertEquals("com.shop.ini.sellerlist.SellerListAlgoliaDetailsActivity", store.getComponent().getClassName());
        row(rows, 0).findViewById(R.id.rlSellerRemove).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        // The seller list's entries sit under "wishlistsellers" rather than "data".
        assertEquals(1, call("showallwishlistseller", "user_id", id(user), "start", "0", "limit", "10").getAsJsonArray("wishlistsellers").size());

        wishlist.findViewById(R.id.tvClearWishlist).performClick();
        // The clear button on this screen empties the followed sellers while the sellers tab is
        // the one shown.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, call("showallwishlistseller", "user_id", id(user), "start", "0", "limit", "10").getAsJsonArray("wishlistsellers").size());
    }

    // ---- 7. my points ----

    @Test
    public void myPointsOpenFromTheProfileBadge() {
        // Logs in with a fixed demo account that already has points history, rather than a freshly
        // signed-up customer.
        Activity points = openFromProfile(login("demo@store.example", "demo1234"), R.id.user_badge);

        assertEquals("com.shop.ini.my_points.MyPointScroingActivity", points.getClass().getName());
        // The demo account's own referral code is shown at the top of the screen.
        assertEquals("DEMO5001", text(points.getWindow().getDecorView(), R.id.tvRefCode));
        RecyclerView history = points.findViewById(R.id.main_points_list);
        assertTrue(history.getAdapter().getItemCount() > 0);
        points.findViewById(R.id.ivCopyCode).performClick();
        // Copying the code shows a confirmation toast.
        assertEquals(points.getString(R.string.ref_code_copied), ShadowToast.getTextOfLatestToast());
        points.findViewById(R.id.ivShareCode).performClick();
        Intent chooser = shadowOf(points).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        points.findViewById(R.id.points_prod_btn).performClick();
        // The points products button opens the points product screen.
        assertEquals("com.shop.ini.my_points.PointProductActivity", AppHost.next().getClass().getName());
    }

    @Test
    public void pointsHistoryComesPageByPage() {
        JsonObject user = signedUp(true, "");
        // Places twenty-one orders in one call; the list it returns starts with the first order
        // placed, which is the oldest.
        List<String> orders = OrdersTest.placeOrders(id(user), 109, 110, 114, 118, 119, 109, 110, 114, 118, 119, 109, 110, 114, 118, 119, 109, 110, 114, 118, 119, 110);
        Activity points = openFromProfile(login(user.get("email").getAsString(), PASSWORD), R.id.user_badge);
        RecyclerView history = points.findViewById(R.id.main_points_list);

        // twenty of the newest orders' points, then, at the list's end, the one before them
        assertEquals(20, history.getAdapter().getItemCount());
        scrollToEnd(history);
        assertEquals(21, history.getAdapter().getItemCount());
        // Row 20 is the twenty-first entry, the page-two row, and must mention the first order
        // placed; texts gathers the row's text.
        assertTrue(AppHost.texts(row(history, 20)).toString().contains(orders.get(0)));
    }

    // ---- 8. referred users ----

    @Test
    public void referredUsersAreListed() {
        JsonObject referrer = signedUp(false, "");
        // The friend signs up with the referrer's code in its delegate_code field, which makes the
        // referrer the one who referred them.
        JsonObject friend = signedUp(false, referrer.get("your_delegate_code").getAsString());
        Activity points = openFromProfile(login(referrer.get("email").getAsString(), PASSWORD), R.id.user_badge);
        points.findViewById(R.id.refered_user).performClick();
        Activity referred = AppHost.next();

        assertEquals("com.shop.ini.my_points.RefUserActivity", referred.getClass().getName());
        RecyclerView rows = referred.findViewById(R.id.rvRefUser);
        // Exactly one referred user, since only the friend used this referrer's code.
        assertEquals(1, rows.getAdapter().getItemCount());
        // Uses contains, so the row may show more than the first name.
        assertTrue(text(row(rows, 0), R.id.refName).contains(friend.get("firstname").getAsString()));
    }

    @Test
    public void referredUsersComePageByPage() {
        JsonObject referrer = signedUp(false, "");
        JsonObject last = null;
        // Twenty-one sign-ups with the same code give a second page of one, and last keeps the
        // final one made.
        for (int i = 0; i < 21; i++) {
            last = signedUp(false, referrer.get("your_delegate_code").getAsString());
        }
        Activity points = openFromProfile(login(referrer.get("email").getAsString(), PASSWORD), R.id.user_badge);
        points.findViewById(R.id.refered_user).performClick();
        RecyclerView rows = AppHost.next().findViewById(R.id.rvRefUser);

        // twenty of them, then, at the list's end, the one who joined last
        assertEquals(20, rows.getAdapter().getItemCount());
        scrollToEnd(rows);
        assertEquals(21, rows.getAdapter().getItemCount());
        // The twenty-first row, which only appears after the scroll, belongs to the last referred
        // user signed up.
        assertTrue(text(row(rows, 20), R.id.refName).contains(last.get("firstname").getAsString()));
    }
}
