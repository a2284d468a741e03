package com.shop.ini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The cart and checkout jobs (issue 10), each from the app's start as a user goes through them. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    /** The Android id AppHost gives the device: a guest's cart is kept under it. */
    static final String DEVICE = "5f3a9c0e12d4b867";
    /** The store's demo account. */
    static final String DEMO_ID = "5001";

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    // ---- the jobs ----

    @Test
    public void cartShowsItsItemsAndTotals() throws Exception {
        guestCart(101, 1, 110, 2);
        Activity cart = openCart(AppHost.startToMainScreen());

        RecyclerView rows = cart.findViewById(R.id.rvCart);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(texts(cart).contains("Qty:2"));
        String total = text(cart, R.id.tvTotalAmt);
        assertTrue(total, total.matches(".*[1-9].*"));
        assertEquals(total, text(cart, R.id.bottomTotalAmt));
    }

    @Test
    public void emptyCartOffersToContinueShopping() throws Exception {
        guestCart();
        Activity cart = openCart(AppHost.startToMainScreen());

        assertTrue(cart.findViewById(R.id.btnEmptyCart).isShown());
        cart.findViewById(R.id.btnEmptyCart).performClick();
        assertEquals("com.shop.ini.landing.LandingActivity", AppHost.next().getClass().getName());
    }

    @Test
    public void quantityChangeIsSavedAndShown() throws Exception {
        guestCart(102, 1);
        Activity cart = openCart(AppHost.startToMainScreen());

        cart.findViewById(R.id.rlQuantityUpdate).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker wheel = picker.findViewById(R.id.dialog_number_picker);
        wheel.setValue(3);
        // the wheel tells its listener as a user's turn of it does
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 1, 3);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();

        assertEquals(3, guestGoods().get(0).getAsJsonObject().get("count").getAsInt());
        assertTrue(texts(cart).toString(), texts(cart).contains("Qty:3"));
    }

    @Test
    public void removedItemLeavesTheCart() throws Exception {
        guestCart(101, 1, 110, 1);
        Activity cart = openCart(AppHost.startToMainScreen());

        cart.findViewById(R.id.rlRemoveGuestCart).performClick();
        AppHost.settle();

        assertEquals(1, guestGoods().size());
        RecyclerView rows = cart.findViewById(R.id.rvCart);
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void itemMovesToTheWishlist() throws Exception {
        Activity main = logIn();
        userCart(104, 1);
        Activity cart = openCart(main);

        cart.findViewById(R.id.rlWishlist).performClick();
        AppHost.settle();

        JsonObject answer = post("cartdetails", "user_id", DEMO_ID, "split_order", "1");
        assertEquals("0", answer.get("success").getAsString());
        JsonObject wishlist = post("showallwishlist", "user_id", DEMO_ID, "start", "0", "limit", "50");
        assertTrue(wishlist.toString(), wishlist.toString().contains("Nova Book 14"));
    }

    @Test
    public void splitSwitchGroupsTheCartBySeller() throws Exception {
        guestCart(101, 1, 110, 1);
        Activity cart = openCart(AppHost.startToMainScreen());

        cart.findViewById(R.id.swOnOff).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        Activity grouped = AppHost.next();
        AppHost.settle();

        assertEquals("true", AppHost.prefs().getString("IS_SPLIT_ORDER", ""));
        // one group for each of the two sellers
        RecyclerView groups = grouped.findViewById(R.id.rvCart);
        assertEquals("SellerCartAdapter", groups.getAdapter().getClass().getSimpleName());
        assertEquals(2, groups.getAdapter().getItemCount());
    }

    @Test
    public void checkoutWithoutAPaymentMethodAsksForOne() throws Exception {
        Activity main = logIn();
        userCart(101, 1);
        Activity cart = openCart(main);

        cart.findViewById(R.id.tvOrder).performClick();

        assertEquals(str(R.string.select_payment_method), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkoutWithoutAnAddressAsksToCompleteIt() throws Exception {
        guestCart(101, 1);
        Activity cart = openCart(AppHost.startToMainScreen());

        cart.findViewById(R.id.tvOrder).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        List<String> shown = texts(dialog.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains(str(R.string.please_complete_your_address)));
    }

    @Test
    public void cashOnDeliveryOrderIsPlaced() throws Exception {
        Activity main = logIn();
        userCart(110, 1);
        Activity cart = openCart(main);

        ((RadioButton) cart.findViewById(12)).performClick();
        cart.findViewById(R.id.tvOrder).performClick();
        Activity placeOrder = AppHost.next();
        placeOrder.findViewById(R.id.tvPlaceOrder).performClick();
        AppHost.settle();
        Activity success = AppHost.next();

        // the newest of the user's orders is the one the success screen names, and the cart is empty
        JsonObject newest = post("myorders", "user_id", DEMO_ID, "start", "0", "limit", "1").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("OrderSucessActivity", success.getClass().getSimpleName());
        assertTrue(text(success, R.id.tvOrderNumber).endsWith(newest.get("order_no").getAsString()));
        assertEquals("0", post("cartdetails", "user_id", DEMO_ID, "split_order", "1").get("success").getAsString());
    }

    // ---- what a user does ----

    /** Taps the main screen's cart tab and follows it to the cart screen. */
    static Activity openCart(Activity main) {
        main.findViewById(R.id.menu_cart).performClick();
        return AppHost.next();
    }

    /** Logs the demo user in from the main screen's profile tab; back on the main screen. */
    static Activity logIn() {
        Activity main = AppHost.startToMainScreen();
        main.findViewById(R.id.menu_profile).performClick();
        AppHost.settle();
        main.findViewById(R.id.sign_in_ll).performClick();
        Activity welcome = AppHost.next();
        tap(welcome, str(R.string.i_m_already_a_member_sign_in));
        Activity login = AppHost.next();
        type(login, R.id.txt_input_email, "demo@store.example");
        type(login, R.id.txt_input_password, "demo1234");
        login.findViewById(R.id.btn_login).performClick();
        AppHost.await("the login's answer", () -> "true".equals(AppHost.prefs().getString("IS_LOGGED_IN", "")));
        return AppHost.next();
    }

    static void tap(Activity screen, String text) {
        View view = withText(screen.getWindow().getDecorView(), text);
        assertNotNull("no view shows \"" + text + "\"", view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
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

    static void type(Activity screen, int id, String text) {
        View view = screen.findViewById(id);
        EditText field = view instanceof TextInputLayout ? ((TextInputLayout) view).getEditText() : (EditText) view;
        field.setText(text);
    }

    // ---- what the screen shows ----

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static List<String> texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    static List<String> texts(View root) {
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

    static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    // ---- given state: what was put in the cart earlier (adding is product details' job) ----

    /** Empties this device's guest cart on the store, then adds each (product, quantity) pair. */
    static void guestCart(int... productAndQuantity) throws IOException {
        for (JsonElement good : guestGoods()) {
            post("itemremoveguest", "device_id", DEVICE, "goodid", good.getAsJsonObject().get("good_id").getAsString());
        }
        for (int i = 0; i < productAndQuantity.length; i += 2) {
            post("addtocartguest", "device_id", DEVICE, "device_type", "android", "itemid", String.valueOf(productAndQuantity[i]),
                    "quantity", String.valueOf(productAndQuantity[i + 1]), "option", "");
        }
    }

    /** The same for the demo user's cart. */
    static void userCart(int... productAndQuantity) throws IOException {
        JsonObject cart = post("cartdetails", "user_id", DEMO_ID, "split_order", "1");
        for (JsonElement good : cart.has("goods") ? cart.getAsJsonArray("goods") : new JsonArray()) {
            post("itemremove", "user_id", DEMO_ID, "goodid", good.getAsJsonObject().get("good_id").getAsString());
        }
        for (int i = 0; i < productAndQuantity.length; i += 2) {
            post("addtocart", "userid", DEMO_ID, "itemid", String.valueOf(productAndQuantity[i]),
                    "quantity", String.valueOf(productAndQuantity[i + 1]), "option", "");
        }
    }

    static JsonArray guestGoods() throws IOException {
        JsonObject cart = post("cartdetailsguest", "device_id", DEVICE, "split_order", "1");
        return cart.has("goods") ? cart.getAsJsonArray("goods") : new JsonArray();
    }

    /** A form POST to the store stand-in, as the app's API client sends it. */
    static JsonObject post(String endpoint, String... fields) throws IOException {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            body.append(body.length() == 0 ? "" : "&").append(fields[i]).append('=')
                    .append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
        }
        HttpURLConnection http = (HttpURLConnection) new URL(AppHost.server().url() + "/api/v2/mobile/" + endpoint).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
