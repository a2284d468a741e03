package com.shop.ini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.shop.ini.AppHost.logIn;
import static com.shop.ini.AppHost.str;
import static com.shop.ini.AppHost.tap;
import static com.shop.ini.AppHost.texts;
import static com.shop.ini.AppHost.withText;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The orders and reviews jobs, each from the app's start as a user goes through them. */
@RunWith(RobolectricTestRunner.class)
// a tall screen, so that the order list lays out every card
@org.robolectric.annotation.Config(qualifiers = "h4000dp")
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
public class OrdersTest {
    /** The main screen of the current test. */
    static Activity main;

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.freshServer();
    }

    // ---- what a user does ----

    /** Logs in and opens the main screen's profile tab. */
    static Activity logInToProfile() {
        main = logIn();
        main.findViewById(R.id.menu_profile).performClick();
        AppHost.settle();
        return main;
    }

    static Activity openMyOrders() {
        Activity main = logInToProfile();
        main.findViewById(R.id.my_orders_ll).performClick();
        return AppHost.next();
    }

    // ---- the jobs ----

    /** The card of the order with this number, as the list shows it. */
    static View card(Activity orders, String number) {
        android.widget.GridView grid = orders.findViewById(R.id.myOrderList);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (withText(grid.getChildAt(i), str(R.string.order_no) + ": " + number) != null) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("no card of " + number + " among " + grid.getChildCount());
    }

    static void positive() {
        androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
    }

    @org.junit.After
    public void restoreOrders() throws Exception {
        // the demo customer's seeded orders as other tests expect them
        AppHost.server().store().setOrderStatus(7002, "processing");
    }

    /** The dialog now showing that holds this view (the last one shown). */
    static android.app.Dialog lastShownWith(int id) {
        android.app.Dialog found = null;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                found = d;
            }
        }
        assertNotNull("no dialog shows " + id, found);
        return found;
    }

    @Test
    public void myOrdersListsEachOrderWithItsStatusItemsAndTotals() {
        Activity orders = openMyOrders();

        View processing = card(orders, "SO7002");
        assertNotNull(withText(processing, str(R.string.order_no) + ": SO7002"));
        assertNotNull(withText(processing, str(R.string.cancel_order)));
        View received = card(orders, "SO7001");
        assertEquals(View.VISIBLE, received.findViewById(R.id.return_btn).getVisibility());
        assertNotNull(withText(received, str(R.string.add_review)));
        assertEquals(View.GONE, orders.findViewById(R.id.emptyOrderLl).getVisibility());
    }

    @Test
    public void aFreshlyShippedOrderShowsTheTimeLeftForItsDelivery() throws Exception {
        JsonObject user = AddressWishlistPointsTest.signedUp(true, "");
        String number = placeOrders(user.get("id").getAsString(), 110).get(0);
        AppHost.server().store().setOrderStatus(Integer.parseInt(number.substring(2)), "shipped");
        main = AddressWishlistPointsTest.login(user.get("email").getAsString(), AddressWishlistPointsTest.PASSWORD);
        main.findViewById(R.id.menu_profile).performClick();
        AppHost.settle();
        main.findViewById(R.id.my_orders_ll).performClick();

        TextView timeLeft = card(AppHost.next(), number).findViewById(R.id.timerRight);
        assertEquals(View.VISIBLE, timeLeft.getVisibility());
        assertTrue(timeLeft.getText().length() > 0);
    }

    @Test
    public void myOrdersComePageByPage() {
        JsonObject user = AddressWishlistPointsTest.signedUp(true, "");
        List<String> numbers = placeOrders(user.get("id").getAsString(), 101, 102, 104, 107, 108, 109, 110, 111, 113, 114, 115);
        logInAway(user.get("email").getAsString()).findViewById(R.id.my_orders_ll).performClick();
        Activity orders = AppHost.next();

        // the store's ten newest first, then, at the list's end, the one before them
        android.widget.GridView grid = orders.findViewById(R.id.myOrderList);
        assertEquals(10, grid.getAdapter().getCount());
        grid.smoothScrollToPosition(9);
        AppHost.settle();
        assertEquals(11, grid.getAdapter().getCount());
        grid.setSelection(10);
        AppHost.settle();
        assertNotNull(card(orders, numbers.get(0)));
    }

    @Test
    public void cancelAnOrderWithReasonAndNote() throws Exception {
        Activity orders = openMyOrders();
        tap(card(orders, "SO7002"), str(R.string.cancel_order));
        AppHost.settle();
        positive();
        android.app.Dialog popup = lastShownWith(R.id.sp_select_reason);

        popup.findViewById(R.id.btn_approve).performClick();
        assertEquals(str(R.string.choose_reason_for_cancel), ((TextView) popup.findViewById(R.id.tvErrorMessage)).getText().toString());
        ((android.widget.Spinner) popup.findViewById(R.id.sp_select_reason)).setSelection(1);
        AppHost.settle();
        ((EditText) popup.findViewById(R.id.et_addNote)).setText("Ordered by mistake");
        popup.findViewById(R.id.btn_approve).performClick();
        AppHost.settle();

        View card = card(orders, "SO7002");
        assertEquals(View.VISIBLE, card.findViewById(R.id.txtCancelledOrder).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.btnCancelOrder).getVisibility());
    }

    /** From my orders, reviews the first product of the received order; returns the review screen. */
    static Activity reviewReceivedProduct(Activity orders, float stars, String text) {
        card(orders, "SO7001").findViewById(R.id.btnReview_Rate).performClick();
        Activity taker = AppHost.next();
        ((android.widget.RatingBar) taker.findViewById(R.id.rating_bar_product)).setRating(stars);
        ((EditText) taker.findViewById(R.id.reviewDescEdt)).setText(text);
        taker.findViewById(R.id.submitBtn).performClick();
        AppHost.settle();
        return taker;
    }

    @Test
    public void addAReviewToABoughtProduct() {
        Activity orders = openMyOrders();
        Activity taker = reviewReceivedProduct(orders, 0f, "");
        assertNotNull(withText(taker.getWindow().getDecorView(), str(R.string.please_add_review_description)));
        ((EditText) taker.findViewById(R.id.reviewDescEdt)).setText("Fits well, good sole.");
        taker.findViewById(R.id.submitBtn).performClick();
        AppHost.settle();
        // the screen's heading and the message below it
        assertTrue(texts(taker.getWindow().getDecorView()).stream().filter(str(R.string.plz_rate_product)::equals).count() > 1);
        assertTrue(!taker.isFinishing());
        ((android.widget.RatingBar) taker.findViewById(R.id.rating_bar_product)).setRating(4f);
        taker.findViewById(R.id.submitBtn).performClick();
        AppHost.settle();

        // the store's thanks, then the screen closes
        assertNotNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(taker.isFinishing());
    }

    @Test
    public void myReviewsListsMyReviewAndDeletesIt() {
        Activity orders = openMyOrders();
        reviewReceivedProduct(orders, 5f, "Comfortable, true to size.");
        main.findViewById(R.id.reviewLl).performClick();
        Activity list = AppHost.next();
        androidx.recyclerview.widget.RecyclerView rv = list.findViewById(R.id.rvMyReview);
        int reviews = rv.getAdapter().getItemCount();
        View row = null;
        for (int i = 0; i < rv.getChildCount() && row == null; i++) {
            row = withText(rv.getChildAt(i), "Comfortable, true to size.") != null ? rv.getChildAt(i) : null;
        }
        assertNotNull("my review is listed: " + texts(rv), row);

        // the eye opens the review to read, with its stars and text
        row.findViewById(R.id.btnView).performClick();
        Activity read = AppHost.next();
        assertEquals(5f, ((android.widget.RatingBar) read.findViewById(R.id.rating_bar_product)).getRating(), 0f);
        assertEquals("Comfortable, true to size.", ((TextView) read.findViewById(R.id.reviewDescEdt)).getText().toString());

        row.findViewById(R.id.btnRemove).performClick();
        AppHost.settle();
        positive();
        assertEquals(reviews - 1, rv.getAdapter().getItemCount());
        assertEquals(null, withText(rv, "Comfortable, true to size."));
    }

    @Test
    public void myReviewsComePageByPage() throws Exception {
        JsonObject user = AddressWishlistPointsTest.signedUp(true, "");
        String id = user.get("id").getAsString();
        int[] products = {101, 102, 104, 107, 108, 109, 110, 111, 113, 114, 115};
        List<String> numbers = placeOrders(id, products);
        for (int i = 0; i < products.length; i++) {
            AppHost.server().store().setOrderStatus(Integer.parseInt(numbers.get(i).substring(2)), "received");
            AddressWishlistPointsTest.call("addreviewnew", "user_id", id, "productid", String.valueOf(products[i]), "score", "4", "reviewdescription", "Review " + i);
        }
        logInAway(user.get("email").getAsString()).findViewById(R.id.reviewLl).performClick();
        androidx.recyclerview.widget.RecyclerView rows = AppHost.next().findViewById(R.id.rvMyReview);

        // the ten newest, then, near the list's end, the first one written
        AddressWishlistPointsTest.scrollToEnd(rows);
        assertEquals(11, rows.getAdapter().getItemCount());
        assertTrue(texts(AddressWishlistPointsTest.row(rows, 10)).toString(), texts(AddressWishlistPointsTest.row(rows, 10)).contains("Review 0"));
    }

    @Test
    public void rateADeliveredOrderFromTheHomeFeed() throws Exception {
        // the courier delivers the processing order; the home feed then asks about a delivered one
        AppHost.server().store().setOrderStatus(7002, "received");
        logIn();
        android.app.Dialog popup = lastShownWith(R.id.rvMyReview);
        String number = ((TextView) popup.findViewById(R.id.tvOrderNo)).getText().toString();

        popup.findViewById(R.id.btn_approve).performClick();
        assertEquals(str(R.string.rate_oneach_question), ((TextView) popup.findViewById(R.id.tvErrorMessage)).getText().toString());
        // the store's thanks for this order
        assertTrue(answerQuestionnaire(popup).contains(number));
    }

    /** Rates each question of the questionnaire four stars, adds a note and sends it; returns what the answer shows. */
    static String answerQuestionnaire(android.app.Dialog popup) {
        androidx.recyclerview.widget.RecyclerView questions = popup.findViewById(R.id.rvMyReview);
        assertTrue(questions.getChildCount() > 0);
        for (int i = 0; i < questions.getChildCount(); i++) {
            findRatingBar(questions.getChildAt(i)).setRating(4f);
        }
        ((EditText) popup.findViewById(R.id.et_addNote)).setText("Quick courier.");
        popup.findViewById(R.id.btn_approve).performClick();
        AppHost.settle();
        android.app.Dialog answer = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(answer.isShowing());
        return texts(answer.getWindow().getDecorView()).toString();
    }

    /**
     * A customer who signed up earlier and had an order delivered; returns their e-mail, the id of
     * the store's questionnaire on the order (which the home feed of a device of theirs was given,
     * and which the store's push names) and the order's number.
     */
    static String[] deliveredOrder() throws Exception {
        JsonObject user = AddressWishlistPointsTest.signedUp(true, "");
        String id = user.get("id").getAsString();
        String number = placeOrders(id, 110).get(0);
        AppHost.server().store().setOrderStatus(Integer.parseInt(number.substring(2)), "received");
        JsonObject asked = AddressWishlistPointsTest.call("homepagebanner", "user_id", id).getAsJsonObject("order_rev_id");
        return new String[] {user.get("email").getAsString(), asked.get("review_qs_id").getAsString(), number};
    }

    /** The customer's orders placed earlier, one for each product, cash on delivery; returns their numbers. */
    static List<String> placeOrders(String userId, int... products) {
        List<String> numbers = new ArrayList<>();
        for (int product : products) {
            AddressWishlistPointsTest.call("addtocart", "userid", userId, "itemid", String.valueOf(product), "quantity", "1", "option", "");
            numbers.add(AddressWishlistPointsTest.call("cod", "user_id", userId, "pmethod", "12").get("order_number").getAsString());
        }
        return numbers;
    }

    /** Logs in as the customer and leaves the home tab, so that the next push is seen from elsewhere. */
    static Activity logInAway(String email) {
        main = AddressWishlistPointsTest.login(email, AddressWishlistPointsTest.PASSWORD);
        main.findViewById(R.id.menu_profile).performClick();
        AppHost.settle();
        return main;
    }

    @Test
    public void rateADeliveredOrderFromItsPush() throws Exception {
        String[] order = deliveredOrder();
        logInAway(order[0]);
        android.app.Notification shown = MainScreenTest.push("25", "How was your order?", "review_qs_id", order[1]);
        shown.contentIntent.send();
        AppHost.next();

        assertTrue(answerQuestionnaire(lastShownWith(R.id.rvMyReview)).contains(order[2]));
    }

    @Test
    public void rateADeliveredOrderFromTheNotificationList() throws Exception {
        String[] order = deliveredOrder();
        Activity main = logInAway(order[0]);
        MainScreenTest.push("25", "How was your order?", "review_qs_id", order[1]);
        Activity list = MainScreenTest.openNotifications(main);
        AddressWishlistPointsTest.row(list.findViewById(R.id.rv_notiList), 0).performClick();
        AppHost.settle();

        android.app.Dialog popup = lastShownWith(R.id.rvMyReview);
        assertEquals(order[2], ((TextView) popup.findViewById(R.id.tvOrderNo)).getText().toString());
        assertTrue(answerQuestionnaire(popup).contains(order[2]));
    }

    static android.widget.RatingBar findRatingBar(View v) {
        if (v instanceof android.widget.RatingBar) return (android.widget.RatingBar) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.widget.RatingBar r = findRatingBar(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    @Test
    public void reportAnOrderNotReceivedFromTheHomeFeedOrItsPush() throws Exception {
        // the courier has had the order for longer than the city's delivery time
        AppHost.server().store().setOrderStatus(7001, "shipped");
        try {
            Activity main = logIn();
            android.app.Dialog popup = lastShownWith(R.id.sp_select_reason);
            String number = ((TextView) popup.findViewById(R.id.tvOrderNo)).getText().toString();
            // the id of the report the home feed asked for, which the store's push names as well
            String asked = ((com.shop.ini.fragments.home.DashboardTestFragment) ((androidx.fragment.app.FragmentActivity) main)
                    .getSupportFragmentManager().findFragmentById(R.id.landing_container)).orderNotRevId;
            // not now: the user puts it away and goes on; the push opens it again
            popup.cancel();
            main.findViewById(R.id.menu_profile).performClick();
            AppHost.settle();
            MainScreenTest.push("26", "Did your order arrive?", "review_qs_id", asked).contentIntent.send();
            main = AppHost.next();
            popup = lastShownWith(R.id.sp_select_reason);
            assertEquals(number, ((TextView) popup.findViewById(R.id.tvOrderNo)).getText().toString());
            // the feed behind the popup puts the chosen language on the new screen when it shows
            Activity opened = main;
            AppHost.await("the home feed", () -> ((androidx.recyclerview.widget.RecyclerView) opened.findViewById(R.id.home_rv)).getChildCount() > 0);

            popup.findViewById(R.id.btn_approve).performClick();
            assertEquals(str(R.string.reason_for_non_received), ((TextView) popup.findViewById(R.id.tvErrorMessage)).getText().toString());
            ((android.widget.Spinner) popup.findViewById(R.id.sp_select_reason)).setSelection(1);
            AppHost.settle();
            ((EditText) popup.findViewById(R.id.et_addNote)).setText("Nobody came.");
            popup.findViewById(R.id.btn_approve).performClick();
            AppHost.settle();
            // the store's answer about this order
            android.app.Dialog answer = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue(answer.isShowing());
            assertTrue(texts(answer.getWindow().getDecorView()).toString(), texts(answer.getWindow().getDecorView()).toString().contains(number));

            // the push's entry in the notification list shows the report as sent: read-only, with its date
            Activity list = MainScreenTest.openNotifications(main);
            AddressWishlistPointsTest.row(list.findViewById(R.id.rv_notiList), 0).performClick();
            AppHost.settle();
            popup = lastShownWith(R.id.sp_select_reason);
            assertEquals(number, ((TextView) popup.findViewById(R.id.tvOrderNo)).getText().toString());
            assertEquals(View.GONE, popup.findViewById(R.id.btn_approve).getVisibility());
            assertTrue(((TextView) popup.findViewById(R.id.tvEvaluationDate)).getText().length() > 0);
        } finally {
            AppHost.server().store().setOrderStatus(7001, "received");
        }
    }

    /**
     * Ticks a returnable product of the received order (the first or the last one offered) for a
     * return or replacement, then continues to the next screen.
     */
    static Activity chooseForReturnOrReplace(Activity orders, int button, boolean last) {
        card(orders, "SO7001").findViewById(button).performClick();
        AppHost.settle();
        positive();
        List<View> boxes = new ArrayList<>();
        collect(card(orders, "SO7001"), R.id.checkbox, boxes);
        assertTrue("a product is offered", !boxes.isEmpty());
        boxes.get(last ? boxes.size() - 1 : 0).performClick();
        AppHost.settle();
        if (button == R.id.return_btn) {
            // why it goes back: damaged
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.damage_product).performClick();
            AppHost.settle();
        }
        card(orders, "SO7001").findViewById(R.id.continue_btn).performClick();
        return AppHost.next();
    }

    static void collect(View root, int id, List<View> out) {
        if (root.getId() == id && root.isShown()) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), id, out);
            }
        }
    }

    /** Taps a row of a list (its first view that listens for taps). */
    static void tapRow(androidx.recyclerview.widget.RecyclerView list, int position) {
        View target = list.getChildAt(position);
        while (target instanceof ViewGroup && !target.hasOnClickListeners()) {
            target = ((ViewGroup) target).getChildAt(0);
        }
        target.performClick();
        AppHost.settle();
    }

    /**
     * Taps the photo button and, with the permissions granted, the choice's row (0 the camera, 1
     * the gallery); returns the app's image picker that it starts.
     */
    static Activity openPicker(Activity screen, View button, int row) {
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        button.performClick();
        AppHost.settle();
        androidx.appcompat.app.AlertDialog choice = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        choice.getListView().performItemClick(null, row, row);
        AppHost.settle();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivityForResult();
        Activity picker = org.robolectric.Robolectric.buildActivity(com.shop.ini.utils.ImagePickerActivity.class, pick.intent).setup().get();
        AppHost.settle();
        return picker;
    }

    /** Picks a photo from the gallery through the app's image picker and crop screen. */
    static void pickPhoto(Activity screen, View button) throws Exception {
        Activity picker = openPicker(screen, button, 1);
        android.content.Intent gallery = org.robolectric.Shadows.shadowOf(picker).getNextStartedActivity();
        org.robolectric.Shadows.shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new android.content.Intent().setData(galleryPhoto()));
        android.content.Intent cropping = org.robolectric.Shadows.shadowOf(picker).getNextStartedActivity();
        Activity crop = org.robolectric.Robolectric.buildActivity(com.yalantis.ucrop.UCropActivity.class, cropping).setup().get();
        crop.getWindow().getDecorView().findViewWithTag("crop").performClick();
        org.robolectric.Shadows.shadowOf(picker).receiveResult(cropping, org.robolectric.Shadows.shadowOf(crop).getResultCode(), org.robolectric.Shadows.shadowOf(crop).getResultIntent());
        org.robolectric.Shadows.shadowOf(screen).receiveResult(picker.getIntent(), org.robolectric.Shadows.shadowOf(picker).getResultCode(), org.robolectric.Shadows.shadowOf(picker).getResultIntent());
        AppHost.settle();
    }

    /** The texts of the dialogs now showing. */
    static String showingDialogs() {
        StringBuilder out = new StringBuilder();
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                out.append(texts(d.getWindow().getDecorView()));
            }
        }
        return out.toString();
    }

    // The seeded delivered order's products can each be returned or replaced once: these two tests
    // run after the review tests (methods run in name order) and take different products.

    @Test
    public void returnADamagedItemWithItsPhoto() throws Exception {
        Activity orders = openMyOrders();
        Activity form = chooseForReturnOrReplace(orders, R.id.return_btn, true);
        assertEquals("com.shop.ini.myorder.ReturnReplaceActivity", form.getClass().getName());

        form.findViewById(R.id.return_product).performClick();
        assertEquals(str(R.string.allfieldsrequired), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edit_add_note)).setText("The box was crushed.");
        pickPhoto(form, form.findViewById(R.id.upload_image));
        form.findViewById(R.id.return_product).performClick();
        AppHost.settle();

        // the store's answer
        assertEquals("Your return request was sent. A courier will collect the product.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void replaceAnItemWithAnotherVariant() throws Exception {
        Activity orders = openMyOrders();
        Activity form = chooseForReturnOrReplace(orders, R.id.replace_btn, false);
        assertEquals("com.shop.ini.myorder.ReplaceActivity", form.getClass().getName());

        form.findViewById(R.id.agree_btn).performClick();
        assertEquals(str(R.string.choose_atleast_once), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // the store's options for the product: the other colour, then a size
        tapRow(form.findViewById(R.id.hor_scroll), 1);
        tapRow(form.findViewById(R.id.hor_size), 2);
        form.findViewById(R.id.agree_btn).performClick();
        AppHost.settle();

        String shown = showingDialogs();
        assertTrue(shown, shown.contains("تم إرسال طلب الاستبدال.") || shown.contains("Your replacement request was sent."));
    }

    @Test
    public void replaceScreenBackAfterTheAppsProcessEndedShowsItsProduct() throws Exception {
        Activity form = chooseForReturnOrReplace(openMyOrders(), R.id.replace_btn, false);
        String title = ((TextView) form.findViewById(R.id.product_title)).getText().toString();
        android.os.Bundle saved = new android.os.Bundle();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(form, saved);
        // a new process holds none of the old one's lists
        ((com.shop.ini.myorder.ReplaceActivity) form).resetReplaceSelection();

        Activity back = org.robolectric.Robolectric.buildActivity(com.shop.ini.myorder.ReplaceActivity.class, form.getIntent()).setup(saved).get();
        AppHost.settle();
        assertEquals(title, ((TextView) back.findViewById(R.id.product_title)).getText().toString());
    }

    @Test
    public void replaceOffersAThirdRowOnceTwoAreChosen() throws Exception {
        Activity orders = openMyOrders();
        Activity form = chooseForReturnOrReplace(orders, R.id.replace_btn, true);
        // the lamp's colour, then its shade; its base is the third row (nothing is sent)
        tapRow(form.findViewById(R.id.hor_scroll), 0);
        tapRow(form.findViewById(R.id.hor_size), 0);

        View third = form.findViewById(R.id.hor_type);
        assertEquals(View.VISIBLE, third.getVisibility());
        assertTrue(texts(third).toString(), texts(third).contains("Oak"));
    }

    /** The phone's gallery, as the picker's ACTION_PICK reaches it: one photo of the damage. */
    public static final class Gallery extends android.content.ContentProvider {
        static final String AUTHORITY = "media.test";

        static java.io.File photo() {
            return new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "damage.png");
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[] {"_display_name", "_size"});
            cursor.addRow(new Object[] {photo().getName(), photo().length()});
            return cursor;
        }

        @Override
        public android.os.ParcelFileDescriptor openFile(android.net.Uri uri, String mode) throws java.io.FileNotFoundException {
            return android.os.ParcelFileDescriptor.open(photo(), android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(android.net.Uri uri) {
            return "image/png";
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    static android.net.Uri galleryPhoto() throws java.io.IOException {
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(Gallery.photo())) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        org.robolectric.Robolectric.setupContentProvider(Gallery.class, Gallery.AUTHORITY);
        android.net.Uri uri = android.net.Uri.parse("content://" + Gallery.AUTHORITY + "/images/1");
        // the picture's bytes, as the media store hands them out
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new java.io.FileInputStream(Gallery.photo());
            } catch (java.io.FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return uri;
    }
}
