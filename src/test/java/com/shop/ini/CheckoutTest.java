package com.shop.ini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.shop.ini.AppHost.field;
import static com.shop.ini.AppHost.str;
import static com.shop.ini.AppHost.tap;
import static com.shop.ini.AppHost.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.shop.ini.place_order.PlaceOrderActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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

/** The cart and checkout jobs, each from the app's start as a user goes through them. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    /** The Android id AppHost gives the device: a guest's cart is kept under it. */
    static final String DEVICE = "5f3a9c0e12d4b867";
    /** The store's demo account. */
    static final String DEMO_ID = "5001";

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.freshServer();
    }

    /** A user who chose English earlier (a new install shows Arabic). */
    @Before
    public void inEnglish() {
        AppHost.prefs().edit().putString("ISARABIC", "en").commit();
    }

    // ---- the jobs ----

    @Test
    public void cartShowsItsItemsAndTotals() throws Exception {
        guestCart(101, 1, 110, 2);
        Activity cart = openCart(AppHost.startToMainScreen());

        RecyclerView rows = cart.findViewById(R.id.rvCart);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(texts(cart.getWindow().getDecorView()).contains("Qty:2"));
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
        List<String> shown = texts(cart.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Qty:3"));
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
        Activity main = AppHost.logIn();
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
        Activity main = AppHost.logIn();
        userCart(101, 1);
        Activity cart = openCart(main);

        cart.findViewById(R.id.tvOrder).performClick();

        assertEquals(str(R.string.select_payment_method), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkoutWithoutAnAddressAsksToAddOne() throws Exception {
        guestCart(101, 1);
        Activity cart = openCart(AppHost.startToMainScreen());

        cart.findViewById(R.id.tvOrder).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        List<String> shown = texts(dialog.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains(str(R.string.add_ur_address)));
    }

    @Test
    public void cashOnDeliveryOrderIsPlaced() throws Exception {
        Activity main = AppHost.logIn();
        userCart(110, 1);
        Activity placeOrder = checkout(openCart(main), 12);

        placeOrder.findViewById(R.id.tvPlaceOrder).performClick();
        AppHost.settle();
        Activity success = AppHost.next();

        // the newest of the user's orders is the one the success screen names, and the cart is empty
        JsonObject newest = post("myorders", "user_id", DEMO_ID, "start", "0", "limit", "1").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("OrderSucessActivity", success.getClass().getSimpleName());
        assertTrue(text(success, R.id.tvOrderNumber).endsWith(newest.get("order_no").getAsString()));
        assertEquals("0", post("cartdetails", "user_id", DEMO_ID, "split_order", "1").get("success").getAsString());
    }

    @Test
    public void cardOrderAfterACouponOpensThePaymentPageForTheTotalShown() throws Exception {
        JsonObject user = newCustomerInDollars(110);
        String userId = AddressWishlistPointsTest.id(user);
        Activity main = AddressWishlistPointsTest.login(user.get("email").getAsString(), AddressWishlistPointsTest.PASSWORD);
        Activity placeOrder = checkout(openCart(main), 2);
        // 10% of the total with shipping, as the screen shows it
        enterCode(placeOrder, R.id.rlCouponCode, "WELCOME10");
        double total = amount(placeOrder, R.id.tvTotalAmount);

        placeOrder.findViewById(R.id.tvPlaceOrder).performClick();
        AppHost.settle();
        Activity page = AppHost.next();

        JsonObject newest = post("myorders", "user_id", userId, "start", "0", "limit", "1").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(total, newest.get("grand_total").getAsDouble(), 0.001);
        assertEquals("WebViewActivity", page.getClass().getSimpleName());
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/payment/" + newest.get("id").getAsString()));
        assertEquals("Complete the payment to confirm your order.", ShadowToast.getTextOfLatestToast());
        assertTrue(placeOrder.isFinishing());
    }

    @Test
    public void cardOrderTriedOfflineGoesThroughOnceTheNetworkIsBack() throws Exception {
        JsonObject user = newCustomerInDollars(110);
        Activity main = AddressWishlistPointsTest.login(user.get("email").getAsString(), AddressWishlistPointsTest.PASSWORD);
        Activity placeOrder = checkout(openCart(main), 2);
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) placeOrder.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();

        shadowOf(connectivity).setActiveNetworkInfo(null);
        placeOrder.findViewById(R.id.tvPlaceOrder).performClick();
        AppHost.settle();
        assertEquals(str(R.string.internet_connection), ShadowToast.getTextOfLatestToast());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        placeOrder.findViewById(R.id.tvPlaceOrder).performClick();
        AppHost.settle();
        assertEquals("WebViewActivity", AppHost.next().getClass().getSimpleName());
    }

    @Test
    public void orderThatCantBePaidThatWayStaysForAnotherTry() throws Exception {
        Activity main = AppHost.logIn();
        userCart(123, 1); // the side table takes cash on delivery only
        Activity placeOrder = checkout(openCart(main), 2);

        placeOrder.findViewById(R.id.tvPlaceOrder).performClick();
        AppHost.settle();

        assertEquals("No product in your cart can be paid this way.", ShadowToast.getTextOfLatestToast());
        assertFalse(placeOrder.isFinishing());
        assertTrue(((PlaceOrderActivity) placeOrder).canProceed);
    }

    // ---- coupons, referral codes and gifts at checkout ----

    @Test
    public void couponLowersTheTotal() throws Exception {
        Activity main = AppHost.logIn();
        userCart(102, 1);
        Activity placeOrder = checkout(openCart(main), 12);
        double before = amount(placeOrder, R.id.tvTotalAmount);

        enterCode(placeOrder, R.id.rlCouponCode, "SAVE5");

        assertEquals("$5 off orders over $50", text(placeOrder, R.id.txtCouponApplied));
        assertTrue(placeOrder.findViewById(R.id.rlDiscountLayout).isShown());
        assertTrue(amount(placeOrder, R.id.tvTotalAmount) < before);
    }

    @Test
    public void freeShippingCodeFromTheLogInIsUsedUp() throws Exception {
        Activity main = AppHost.logIn();
        userCart(110, 1);
        String code = AppHost.prefs().getString("free_shipping_coupon_code", "");
        Activity placeOrder = checkout(openCart(main), 12);

        enterCode(placeOrder, R.id.rlCouponCode, code);
        assertEquals("Free shipping applied.", text(placeOrder, R.id.txtCouponApplied));
        assertEquals(text(placeOrder, R.id.tvShippingPrice), text(placeOrder, R.id.tvDiscountPrice));
        placeOrder.findViewById(R.id.tvPlaceOrder).performClick();
        AppHost.settle();

        assertEquals("", AppHost.prefs().getString("free_shipping_coupon_code", ""));
    }

    @Test
    public void couponThatDoesNotApplySaysWhy() throws Exception {
        // a user who chose dollars earlier: the amounts show as the store gives them
        AppHost.prefs().edit().putString("user_currency", "USD").commit();
        Activity main = AppHost.logIn();
        userCart(102, 1);
        Activity placeOrder = checkout(openCart(main), 12);
        double before = amount(placeOrder, R.id.tvTotalAmount);

        enterCode(placeOrder, R.id.rlCouponCode, "");
        assertEquals(str(R.string.enter_code), ShadowToast.getTextOfLatestToast());
        enterCode(placeOrder, R.id.rlCouponCode, "NOSUCHCODE");
        assertEquals("This coupon code does not exist.", text(placeOrder, R.id.txtCouponApplied));
        enterCode(placeOrder, R.id.rlCouponCode, "OLDDEAL");
        assertEquals("This coupon has expired.", text(placeOrder, R.id.txtCouponApplied));
        assertEquals(before, amount(placeOrder, R.id.tvTotalAmount), 0.001);
        // a code that applies, entered after them, is taken off the total once
        enterCode(placeOrder, R.id.rlCouponCode, "SAVE5");
        assertEquals(before - 5, amount(placeOrder, R.id.tvTotalAmount), 0.001);
    }

    @Test
    public void couponPickedFromTheListIsAppliedAtCheckout() throws Exception {
        Activity main = AppHost.logIn();
        userCart(102, 1);
        Activity coupons = AddressWishlistPointsTest.openFromProfile(main, R.id.coupon_ll);

        List<String> shown = texts(coupons.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Code:SAVE5") && !shown.contains("Code:OLDDEAL"));
        RecyclerView rows = coupons.findViewById(R.id.rv_couponlist);
        rows.getChildAt(0).findViewById(R.id.applyTv).performClick(); // WELCOME10, 10% off
        Activity placeOrder = checkout(AppHost.next(), 12);
        assertEquals("10% off your order", text(placeOrder, R.id.txtCouponApplied));
        placeOrder.findViewById(R.id.tvPlaceOrder).performClick();
        AppHost.settle();

        // the order took the coupon the screen showed
        JsonObject newest = post("myorders", "user_id", DEMO_ID, "start", "0", "limit", "1").getAsJsonArray("data").get(0).getAsJsonObject();
        assertTrue(newest.toString(), newest.get("coupon_discount").getAsDouble() > 0);
    }

    @Test
    public void couponListShowsAPercentCouponAsAPercentInDinars() {
        Activity coupons = AddressWishlistPointsTest.openFromProfile(AppHost.logIn(), R.id.coupon_ll);

        assertEquals(str(R.string.iqd_currency), app.util.AppUtils.currencyCode);
        View welcome = BrowseTest.rowWithText(coupons.findViewById(R.id.rv_couponlist), "Code:WELCOME10");
        assertEquals("10%", ((TextView) welcome.findViewById(R.id.discountTv)).getText().toString());
    }

    @Test
    public void couponListShowsAFlatCouponAsAnAmountInDollars() {
        AppHost.prefs().edit().putString("user_currency", "USD").commit();
        Activity coupons = AddressWishlistPointsTest.openFromProfile(AppHost.logIn(), R.id.coupon_ll);

        View save5 = BrowseTest.rowWithText(coupons.findViewById(R.id.rv_couponlist), "Code:SAVE5"); // $5 off
        String shown = ((TextView) save5.findViewById(R.id.discountTv)).getText().toString();
        assertTrue(shown, shown.contains("5") && shown.endsWith(str(R.string.usd_currency)) && !shown.contains("%"));
    }

    @Test
    public void couponRowsListTheirBrandsAndHideOptionsMissingInArabic() throws Exception {
        // STYLE15 as a store sends it with no Arabic text for its options
        Object store = AppHost.server().store();
        Object style = null;
        for (Object coupon : (List<?>) field(store, "coupons").get(store)) {
            style = "STYLE15".equals(field(coupon, "code").get(coupon)) ? coupon : style;
        }
        Object optionsAr = field(style, "optionsAr").get(style);
        field(style, "optionsAr").set(style, null);
        try {
            AppHost.prefs().edit().putString("ISARABIC", "ar").commit();
            Activity coupons = AddressWishlistPointsTest.openFromProfile(AppHost.logIn(), R.id.coupon_ll);
            RecyclerView rows = coupons.findViewById(R.id.rv_couponlist);
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            AppHost.settle();
            View row = BrowseTest.rowWithText(rows, "الرمز:STYLE15");
            assertEquals(View.GONE, row.findViewById(R.id.option_ll).getVisibility());

            row.findViewById(R.id.brand_ll).performClick();
            AppHost.settle();
            List<String> brands = texts(ShadowDialog.getLatestDialog().findViewById(R.id.rv_couponcat));
            assertTrue(brands.toString(), brands.contains("أوربانلاين") && brands.contains("سترايد"));
        } finally {
            field(style, "optionsAr").set(style, optionsAr);
        }
    }

    @Test
    public void referralCodeIsCheckedAtCheckout() throws Exception {
        guestCart(102, 1);
        guestAddress();
        Activity placeOrder = checkout(openCart(AppHost.startToMainScreen()), 12);
        assertFalse(placeOrder.findViewById(R.id.rbChooseGift).isShown()); // gifts are for members

        enterCode(placeOrder, R.id.rlReferralCode, "NOSUCHREF");
        assertEquals(str(R.string.not_valid_ref_code), text(placeOrder, R.id.txtReferralApplied));
        enterCode(placeOrder, R.id.rlReferralCode, "DEMO5001");
        assertTrue(text(placeOrder, R.id.txtReferralApplied).startsWith("Referral code applied"));

        placeOrder.findViewById(R.id.tvPlaceOrder).performClick();
        AppHost.settle();
        assertEquals("OrderSucessActivity", AppHost.next().getClass().getSimpleName());
    }

    @Test
    public void chosenGiftComesBackToTheOrderWithTheCoupon() throws Exception {
        // the oak chair is a heavy parcel: it costs additional shipping
        JsonObject user = newCustomerInDollars(122);
        String userId = AddressWishlistPointsTest.id(user);
        Activity main = AddressWishlistPointsTest.login(user.get("email").getAsString(), AddressWishlistPointsTest.PASSWORD);
        Activity placeOrder = checkout(openCart(main), 12);
        enterCode(placeOrder, R.id.rlCouponCode, "SAVE5");
        List<String> totals = priceDetails(placeOrder);

        placeOrder.findViewById(R.id.rbChooseGift).performClick();
        Activity gifts = AppHost.next();
        tap(gifts.getWindow().getDecorView(), "Urbanline Silk Scarf");
        Activity withGift = AppHost.next();

        assertTrue(withGift.findViewById(R.id.txtGiftApplied).isShown());
        assertTrue(((RadioButton) withGift.findViewById(R.id.rbChooseGift)).isChecked());
        assertEquals(totals, priceDetails(withGift));
        withGift.findViewById(R.id.tvPlaceOrder).performClick();
        AppHost.settle();
        // the gift and the coupon go with the order, at the total shown
        JsonObject newest = post("myorders", "user_id", userId, "start", "0", "limit", "1").getAsJsonArray("data").get(0).getAsJsonObject();
        assertTrue(newest.toString(), newest.toString().contains("\"prid\":114") && newest.toString().contains("\"is_gift\":\"1\""));
        assertEquals(5, newest.get("coupon_discount").getAsDouble(), 0.001);
        assertEquals(amount(withGift, R.id.tvTotalAmount), newest.get("grand_total").getAsDouble(), 0.001);
    }

    @Test
    public void giftTheOrderIsTooSmallForSaysSo() throws Exception {
        Activity main = AppHost.logIn();
        userCart(102, 1);
        Activity placeOrder = checkout(openCart(main), 12);

        placeOrder.findViewById(R.id.rbChooseGift).performClick();
        Activity gifts = AppHost.next();
        tap(gifts.getWindow().getDecorView(), "Sonic Speaker Mini");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();

        assertEquals("For orders of $300.00 or more.", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        PlaceOrderActivity withoutGift = (PlaceOrderActivity) AppHost.next();
        assertEquals(0, (int) withoutGift.giftId);
        assertFalse(((RadioButton) withoutGift.findViewById(R.id.rbChooseGift)).isChecked());
    }

    // ---- what a user does ----

    /** Taps the main screen's cart tab and follows it to the cart screen. */
    static Activity openCart(Activity main) {
        main.findViewById(R.id.menu_cart).performClick();
        return AppHost.next();
    }

    /** Chooses the payment method (its radio's id) in the cart and checks out: the place-order screen. */
    static Activity checkout(Activity cart, int method) {
        ((RadioButton) cart.findViewById(method)).performClick();
        cart.findViewById(R.id.tvOrder).performClick();
        return AppHost.next();
    }

    /** Taps a code row (coupon or referral) of the place-order screen, types the code and submits it. */
    static void enterCode(Activity placeOrder, int row, String code) {
        placeOrder.findViewById(row).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.edt_comment)).setText(code);
        dialog.findViewById(R.id.buttonSubmit).performClick();
        AppHost.settle();
    }

    // ---- what the screen shows ----

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The place-order screen's price rows as they show. */
    static List<String> priceDetails(Activity placeOrder) {
        List<String> out = new ArrayList<>();
        for (int id : new int[]{R.id.tvProductPrice, R.id.tvShippingPrice, R.id.tvCostOfAdditionalShipping,
                R.id.tvCostOfAdditionalShippingTax, R.id.tvTotalAmount}) {
            out.add(text(placeOrder, id));
        }
        return out;
    }

    /** The amount a price text shows, without its currency and grouping. */
    static double amount(Activity screen, int id) {
        return Double.parseDouble(text(screen, id).replaceAll("[^0-9.]", ""));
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

    /** Gives this device's guest cart a delivery address (entering it is the address screens' job). */
    static void guestAddress() throws IOException {
        post("addadressguest", "device_id", DEVICE, "device_type", "android", "order_id", "0", "name", "Guest Buyer",
                "fathers_name", "Ali", "email", "guest@store.example", "address", "7 Palm Road", "country_code", "964",
                "city", "1", "phone_number", "07701234567", "province", "1", "zipcode", "", "dob", "01-01-1990");
        // the address screen's save keeps the address's city and province on the device
        AppHost.prefs().edit().putString("GUEST_CITY_ID", "1").putString("GUEST_PROVINCE_ID", "1").commit();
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

    /**
     * A customer of its own, so that a coupon they use stays unused for the demo account's tests,
     * who chose dollars earlier (the amounts show as the store gives them), with one of the product
     * in the cart.
     */
    static JsonObject newCustomerInDollars(int product) throws IOException {
        JsonObject user = AddressWishlistPointsTest.signedUp(true, "");
        AppHost.prefs().edit().putString("user_currency", "USD").commit();
        post("addtocart", "userid", AddressWishlistPointsTest.id(user), "itemid", String.valueOf(product), "quantity", "1", "option", "");
        return user;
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
