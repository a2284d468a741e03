/*
 * Drives the app under Robolectric the way a user would, to check the product details screen. Each
 * test starts the app, searches, and opens a product. It then reads that screen's views, taps
 * them, and checks what the test server's store holds afterwards. The server is started once for
 * the whole class, so carts and wishlists keep what earlier tests added. Tests that change them
 * therefore read a before value and assert on the difference. Preferences written before
 * startInEnglish or logIn decide the language and currency for that run.
 */
package com.shop.ini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static com.shop.ini.AppHost.tap;
import static com.shop.ini.AppHost.texts;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.shop.ini.productDetails.ProductDetailsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Product details: each job from the app's start, as a user goes through it. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // @BeforeClass runs once before all tests, so the store is never reset between them.
        AppHost.freshServer();
    }

    // ---- what a user does ----

    /** Starts the app for a user who chose English earlier (a new install shows Arabic). */
    static Activity startInEnglish() {
        // commit writes synchronously, so the language is stored before the app starts and reads
        // it.
        AppHost.prefs().edit().putString("ISARABIC", "en").commit();
        return AppHost.startToMainScreen();
    }

    /** From the main screen: searches text and opens the result that shows name. */
    static Activity openProduct(Activity main, String text, String name) {
        // Search opens from the main screen's toolbar action, and the screen that click started is
        // then taken from AppHost.next.
        main.findViewById(R.id.action_search).performClick();
        Activity search = AppHost.next();
        EditText box = search.findViewById(R.id.tvSearchContent);
        box.setText(text);
        // The query is submitted the way the keyboard's search key would submit it, through
        // onEditorAction with IME_ACTION_SEARCH.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.rvSearchList);
        // Results arrive asynchronously, so the test waits until the list is shown and has at
        // least one laid-out row before it looks for the name.
        AppHost.await("the search's results", () -> results.getVisibility() == View.VISIBLE && results.getChildCount() > 0);
        rowWithText(results, name).performClick();
        Activity details = AppHost.next();
        TextView title = details.findViewById(R.id.tvProductName);
        // Details load after the screen opens. contentEquals compares the title's CharSequence,
        // which may be styled text, with the expected name character by character.
        AppHost.await("the product's details", () -> name.contentEquals(title.getText()));
        return details;
    }

    /** Logs the demo user (who chose English earlier) in from the profile tab; returns the main screen the login opens. */
    static Activity logIn() {
        // This is the same language setting as in startInEnglish, written before the login flow
        // starts the app.
        AppHost.prefs().edit().putString("ISARABIC", "en").commit();
        return AppHost.logIn();
    }

    /** The Android id AppHost gives the device: a guest's cart is kept under it. */
    static final String GUEST_DEVICE = "5f3a9c0e12d4b867";

    /** How many of the product, with this option text ("" for none), the store keeps in the cart. */
    static int inCart(String emailOrDevice, String product, String option) throws Exception {
        int count = 0;
        for (String line : AppHost.server().store().cartOf(emailOrDevice)) {
            // Each cart line is space-separated, with the product id first and the quantity third.
            // The limit of 4 keeps the option text, which holds spaces, in one last part, so
            // "(Size: L, Color: Blue)" stays whole.
            String[] parts = line.split(" ", 4);
            // A line with only three parts has no option and counts as "". Matching on the option
            // keeps the 16 GB entry apart from the same product with another option.
            if (parts[0].equals(product) && (parts.length > 3 ? parts[3] : "").equals(option)) {
                // Quantities of every matching line are summed, so duplicate lines for one product
                // and option add up.
                count += Integer.parseInt(parts[2]);
            }
        }
        return count;
    }

    /** The screen the app asked for last, without starting it. */
    static Intent started() {
        // getNextStartedActivity takes the intent out of what Robolectric recorded. The screen is
        // not created, a second call does not return the same intent, and the result is null when
        // nothing was started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return intent;
    }

    // ---- the jobs ----

    @Test
    public void detailsShowPricesRatingsReviewsSellerBrandAndCategory() {
        // No currency was chosen here, so prices show in IQD, with the code in front and a
        // thousands separator.
        Activity details = openProduct(startInEnglish(), "nova x1", "Nova X1 Smartphone");

        // 299 USD less its 5% and its 10% deal, in IQD
        assertEquals("IQD 436,500", text(details, R.id.pdOriginalPrice));
        assertEquals("IQD 371,250", text(details, R.id.pdOfferPrice));
        assertEquals("- 15%", text(details, R.id.detailsTagDiscount));
        assertEquals("2 ratings", text(details, R.id.tvPdRatings));
        assertEquals("Nova", text(details, R.id.tvBrandName));
        assertEquals("Electronics", text(details, R.id.tvCategoryName));
        assertEquals("Tigris Electronics", text(details, R.id.tvPdSellerName));
        List<String> reviews = texts(details.findViewById(R.id.rvReviews));
        assertTrue(reviews.toString(), reviews.contains("Fast and the battery lasts two days."));
        assertEquals(View.VISIBLE, details.findViewById(R.id.btnProdDetailsVideo).getVisibility());
        assertEquals("Add to cart", text(details, R.id.cartText));
        assertTrue(details.findViewById(R.id.rlCart).isClickable());
    }

    @Test
    public void pricesShowInTheChosenCurrency() {
        // a user who chose dollars earlier
        AppHost.prefs().edit().putString("user_currency", "USD").commit();
        Activity details = openProduct(startInEnglish(), "nova x1", "Nova X1 Smartphone");

        assertEquals("$299.00", text(details, R.id.pdOriginalPrice));
        // The two discounts add rather than compound: 5% + 10% = 15%, and 299 × 0.85 = 254.15,
        // which matches the "- 15%" tag of the first test.
        assertEquals("$254.15", text(details, R.id.pdOfferPrice));
    }

    @Test
    public void chosenAttributeVariantShowsItsOwnPriceAndStockAndGoesToTheCart() throws Exception {
        AppHost.prefs().edit().putString("user_currency", "USD").commit();
        Activity details = openProduct(logIn(), "nova book 14", "Nova Book 14");
        // The cart outlives each test, so the count before the tap is read, and one more is
        // expected rather than an absolute number.
        int before = inCart("demo@store.example", "1041", "(Memory: 16 GB)");
        assertEquals("Memory", text(details, R.id.tvFirstVariant));
        assertEquals("$749.00", text(details, R.id.pdOfferPrice));
        RecyclerView memory = details.findViewById(R.id.rvFirstVariant);
        // tap presses the row showing that text. settle lets the variant's data load before the
        // price is read.
        tap(memory, "16 GB");
        AppHost.settle();

        // the 16 GB model is a product of its own: its price, its stock of 3 in the picker
        assertEquals("$849.00", text(details, R.id.pdOfferPrice));
        details.findViewById(R.id.rlCart).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The picker's maximum is the chosen variant's stock, so a user cannot pick more than 3.
        assertEquals(3, ((NumberPicker) picker.findViewById(R.id.dialog_number_picker)).getMaxValue());
        // The picker is dismissed without confirming, so nothing is added here; the unit comes
        // from the label tap below.
        picker.dismiss();
        // the chosen button is drawn in white on its fill
        int white = ContextCompat.getColor(details, R.color.White);
        // Child 1 is the 16 GB button just tapped. Child 0, the other memory option, keeps a
        // colour other than white.
        assertEquals(white, ((TextView) memory.getChildAt(1).findViewById(R.id.variant_button)).getCurrentTextColor());
        assertNotEquals(white, ((TextView) memory.getChildAt(0).findViewById(R.id.variant_button)).getCurrentTextColor());
        // Tapping the label adds one unit of the chosen variant, keyed with its option text.
        details.findViewById(R.id.cartText).performClick();
        AppHost.settle();
        assertEquals(before + 1, inCart("demo@store.example", "1041", "(Memory: 16 GB)"));
    }

    @Test
    public void outOfStockProductCannotBeBought() {
        // This product has no stock, so the label shows the out_of_stock string and the cart area
        // takes no taps.
        Activity details = openProduct(startInEnglish(), "nova book pro", "Nova Book Pro 16");

        assertEquals(details.getString(R.string.out_of_stock), text(details, R.id.cartText));
        assertFalse(details.findViewById(R.id.rlCart).isClickable());
    }

    @Test
    public void dealCountsDownToItsEndFromTheServersTime() {
        Activity details = openProduct(startInEnglish(), "nova x1 lite", "Nova X1 Lite");

        // the deal ends three hours after the store started
        TextView timer = details.findViewById(R.id.tvDealTimer);
        assertEquals(View.VISIBLE, timer.getVisibility());
        // Time left is counted from the server's start, and the test runs some time after that.
        // The hours read 02, or 03 right after the start, and the minutes and seconds can be
        // anything.
        assertTrue(timer.getText().toString(), timer.getText().toString().matches("Deal ends in 0[23]:\\d\\d:\\d\\d"));
    }

    @Test
    public void chosenSizeAndColourOpenThatVariantWhichGoesToTheCart() throws Exception {
        AppHost.prefs().edit().putString("user_currency", "USD").commit();
        Activity details = openProduct(logIn(), "cotton shirt", "Urbanline Cotton Shirt");
        // Both options are part of the cart line, size first, then colour.
        int before = inCart("demo@store.example", "1103", "(Size: L, Color: Blue)");
        assertEquals("$25.00", text(details, R.id.pdOfferPrice));
        tap(details.findViewById(R.id.rvFirstVariant), "L");
        AppHost.settle();
        RecyclerView colours = details.findViewById(R.id.rvSecondVariant);
        // Colours are listed for the chosen size, so tapping L refills this list.
        assertEquals(2, colours.getChildCount());
        // White, Blue: the second, the blue shirt in L at its own price
        colours.getChildAt(1).findViewById(R.id.variant_color_button).performClick();
        AppHost.settle();

        assertEquals("$27.00", text(details, R.id.pdOfferPrice));
        // Only the chosen colour shows its check mark.
        assertEquals(View.GONE, colours.getChildAt(0).findViewById(R.id.checked_img).getVisibility());
        assertEquals(View.VISIBLE, colours.getChildAt(1).findViewById(R.id.checked_img).getVisibility());
        details.findViewById(R.id.cartText).performClick();
        AppHost.settle();
        assertEquals(before + 1, inCart("demo@store.example", "1103", "(Size: L, Color: Blue)"));
    }

    @Test
    public void soldOutVariantCannotBeBought() {
        Activity details = openProduct(startInEnglish(), "cotton shirt", "Urbanline Cotton Shirt");
        tap(details.findViewById(R.id.rvFirstVariant), "XL");
        AppHost.settle();
        RecyclerView colours = details.findViewById(R.id.rvSecondVariant);
        // in XL the shirt comes in blue only, and that one is sold out
        assertEquals(1, colours.getChildCount());
        colours.getChildAt(0).findViewById(R.id.variant_color_button).performClick();
        AppHost.settle();

        assertEquals(details.getString(R.string.out_of_stock), text(details, R.id.cartText));
        // A sold-out variant blocks buying just as a sold-out product does.
        assertFalse(details.findViewById(R.id.rlCart).isClickable());

        // the blue one in L is in stock: it can be bought again
        tap(details.findViewById(R.id.rvFirstVariant), "L");
        AppHost.settle();
        // Back in L, the list again holds White and Blue, so child 1 is the blue shirt.
        colours.getChildAt(1).findViewById(R.id.variant_color_button).performClick();
        AppHost.settle();
        assertEquals("Add to cart", text(details, R.id.cartText));
        assertTrue(details.findViewById(R.id.rlCart).isClickable());
    }

    @Test
    public void buyPutsThePickedQuantityInTheCartAndTheBadgeCountsIt() throws Exception {
        Activity details = openProduct(logIn(), "knife set", "Casa Knife Set");
        int before = inCart("demo@store.example", "121", "");
        details.findViewById(R.id.rlCart).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.dialog_number_picker)).setValue(3);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();

        assertEquals(before + 3, inCart("demo@store.example", "121", ""));
        // the badge counts every item of the server's cart
        int items = 0;
        for (String line : AppHost.server().store().cartOf("demo@store.example")) {
            // Even without a limit, the split puts the quantity at index 2, so option text with
            // spaces does not change the sum.
            items += Integer.parseInt(line.split(" ")[2]);
        }
        // The badge shows the total of every quantity in the cart, not the number of distinct
        // lines.
        assertEquals(String.valueOf(items), text(details, R.id.tvCartBadge));
        assertEquals(View.VISIBLE, details.findViewById(R.id.tvCartBadge).getVisibility());
    }

    @Test
    public void afterABuyTheNextProductsDetailsShowTheirPrices() {
        AppHost.prefs().edit().putString("user_currency", "USD").commit();
        Activity main = startInEnglish();
        Activity details = openProduct(main, "runner", "Stride Runner");
        // Size 43 is chosen and 2 are bought before going back, so the later screens open with a
        // filled cart.
        tap(details.findViewById(R.id.rvFirstVariant), "43");
        AppHost.settle();
        details.findViewById(R.id.rlCart).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.dialog_number_picker)).setValue(2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        // Back returns to the main screen, from which the next searches start.
        details.findViewById(R.id.imageBack).performClick();

        // each next screen shows the cart's count in its badge, and settles
        assertEquals("$58.65", text(openProduct(main, "jacket", "Urbanline Denim Jacket"), R.id.pdOfferPrice));
        // A second product after the first checks that every later screen still loads its price,
        // not only the first one.
        assertEquals("$49.00", text(openProduct(main, "blender", "Casa Blender"), R.id.pdOfferPrice));
    }

    @Test
    public void guestBuysIntoTheDevicesCartButTheCartLabelAsksToLogIn() throws Exception {
        Activity details = openProduct(startInEnglish(), "oak chair", "Casa Oak Chair");
        // A guest's cart is keyed by the device's Android id that AppHost sets, not by an email.
        int before = inCart(GUEST_DEVICE, "122", "");
        details.findViewById(R.id.rlCart).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming without touching the picker adds its default quantity, which the assert shows
        // to be one.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        assertEquals(before + 1, inCart(GUEST_DEVICE, "122", ""));

        // the add-to-cart label lets only a signed-in buyer through
        details.findViewById(R.id.cartText).performClick();
        // A toast with the not_login string is what the guest sees instead.
        assertEquals(details.getString(R.string.not_login), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void heartTogglesTheProductOnTheWishlist() throws Exception {
        Activity details = openProduct(logIn(), "casa blender", "Casa Blender");
        ImageButton heart = details.findViewById(R.id.ibFav);
        // The starting state is read from the shared store, since earlier tests may have changed
        // it.
        boolean wished = AppHost.server().store().wishlistOf("demo@store.example").contains(119);
        // Index 0 is drawn when the product is not on the wishlist and index 1 when it is, picked
        // by wished ? 1 : 0.
        int[] icons = {R.drawable.ic_fav, R.drawable.ic_baseline_favorite_24};
        // getCreatedFromResId tells which drawable resource the button's image was made from.
        assertEquals(icons[wished ? 1 : 0], shadowOf(heart.getDrawable()).getCreatedFromResId());
        // Two taps add and then remove, or the reverse, so the store ends as it started and later
        // tests see no change.
        for (int tap = 0; tap < 2; tap++) {
            heart.performClick();
            AppHost.settle();
            wished = !wished;
            assertEquals(wished, AppHost.server().store().wishlistOf("demo@store.example").contains(119));
            assertEquals(icons[wished ? 1 : 0], shadowOf(heart.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void guestsHeartAsksToLogIn() {
        Activity details = openProduct(startInEnglish(), "casa blender", "Casa Blender");
        details.findViewById(R.id.ibFav).performClick();

        assertEquals(details.getString(R.string.not_login), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheProductsLinkAndCopyCopiesItsText() {
        Activity details = openProduct(startInEnglish(), "nova fold", "Nova Fold");
        details.findViewById(R.id.ibShare).performClick();
        // Share goes through a chooser that wraps an ACTION_SEND intent, whose text is the
        // product's web link.
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://www.store.example/products/details/nova-fold", share.getStringExtra(Intent.EXTRA_TEXT));

        details.findViewById(R.id.ibCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the product's name and its SKU, one per line, on the clipboard.
        assertEquals("Nova Fold\nSKU-103", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void allReviewsOpenInTheirOwnScreenAndRatingsScrollToThem() {
        Activity details = openProduct(startInEnglish(), "nova x1", "Nova X1 Smartphone");
        // Tapping the ratings count starts a smooth scroll towards the reviews block.
        details.findViewById(R.id.tvPdRatings).performClick();
        AppHost.settle();
        NestedScrollView page = details.findViewById(R.id.nvDetails);
        // Robolectric draws nothing, so the scroll is stepped by hand for one second before the
        // position is read.
        scrollFrames(page, 1000);
        Point reviewsAt = new Point();
        View reviews = details.findViewById(R.id.llReview);
        ((ProductDetailsActivity) details).getDeepChildOffset(page, reviews.getParent(), reviews, reviewsAt);
        assertTrue(reviewsAt.y > 0);
        assertEquals(reviewsAt.y, page.getScrollY());

        details.findViewById(R.id.tvAllReviews).performClick();
        Activity all = AppHost.next();
        assertEquals("com.shop.ini.reviews.ReviewActivity", all.getClass().getName());
        List<String> shown = texts(all.findViewById(R.id.rvReviews));
        assertTrue(shown.toString(), shown.contains("Good phone, the camera could be better."));
        assertTrue(shown.toString(), shown.contains("Fast and the battery lasts two days."));
        // The reviewer's name is listed along with the review texts.
        assertTrue(shown.toString(), shown.contains("Noor K."));
    }

    @Test
    public void brandSellerCategorySearchAndCartOpenFromTheDetails() {
        Activity details = openProduct(startInEnglish(), "nova x1", "Nova X1 Smartphone");
        // views and screens pair up by index. Each click's started intent is checked and taken, so
        // the next click's intent is read next.
        int[] views = {R.id.tvBrandName, R.id.llSellerView, R.id.tvCategoryName, R.id.ibSearch, R.id.ibCart};
        String[] screens = {"brandlist.BrandListAlgoliaDetailsActivity", "sellerlist.SellerListAlgoliaDetailsActivity",
                "productList.ProductListActivity", "search.SearchActivity", "brandlist.cart.CartActivity"};
        for (int i = 0; i < views.length; i++) {
            details.findViewById(views[i]).performClick();
            assertEquals("com.shop.ini." + screens[i], started().getComponent().getClassName());
        }
        // the brand's list opens on the brand's products
        details.findViewById(R.id.tvBrandName).performClick();
        Activity brand = AppHost.next();
        List<String> shown = texts(brand.findViewById(R.id.brandrvProductList));
        assertTrue(shown.toString(), shown.contains("Nova Fold"));
        // A product of another brand must be absent, which shows the list is filtered by brand.
        assertFalse(shown.toString(), shown.contains("Casa Blender"));
    }

    @Test
    public void tappingAnImageZoomsThroughTheProductsImages() {
        Activity details = openProduct(startInEnglish(), "nova x1", "Nova X1 Smartphone");
        details.findViewById(R.id.slider_img).performClick();
        Activity zoom = AppHost.next();

        assertEquals("com.shop.ini.zoom_view.ZoomActivity", zoom.getClass().getName());
        ViewPager pager = zoom.findViewById(R.id.pager);
        // The pager holds one page per product image: two for this phone.
        assertEquals(2, pager.getAdapter().getCount());
    }

    @Test
    public void videosAndPdfsListTheProductsAndOpenTheirPages() {
        Activity details = openProduct(startInEnglish(), "nova x1", "Nova X1 Smartphone");
        details.findViewById(R.id.btnProdDetailsVideo).performClick();
        Activity videos = AppHost.next();
        RecyclerView rows = videos.findViewById(R.id.rvVideoPdf);
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.getChildAt(0).performClick();
        Intent page = started();
        assertEquals("com.shop.ini.webview.WebViewActivity", page.getComponent().getClassName());
        // The video's address reaches the web view screen under the key held in the param_url
        // string resource.
        assertEquals("https://video.example/nova-x1.mp4", page.getStringExtra(videos.getString(R.string.param_url)));

        // The PDF list opens from the same details screen, which is still alive behind the video
        // list.
        details.findViewById(R.id.btnProdDetailspdf).performClick();
        Activity pdfs = AppHost.next();
        rows = pdfs.findViewById(R.id.rvVideoPdf);
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.getChildAt(0).performClick();
        Activity viewer = AppHost.next();
        WebView web = findWebView(viewer.getWindow().getDecorView());
        // The PDF is shown through an embedded document viewer whose url parameter carries the
        // PDF's address, percent-encoded.
        assertEquals("https://docs.google.com/gview?embedded=true&url=https%3A%2F%2Fdocs.example%2Fnova-x1.pdf", shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Searches the view tree depth-first in child order and returns the first WebView it meets, or
     * null when there is none.
     */
    static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Runs ms of display frames for a scrolling view: nothing is drawn here, so each frame's step
     * of a smooth scroll (computeScroll, which drawing calls) is taken as the frame would.
     */
    static void scrollFrames(View scrolling, int ms) {
        // One second gives 63 frames, at t = 0, 16, … 992, each idling 16 ms, close to a 60 Hz
        // display.
        for (int t = 0; t < ms; t += 16) {
            // computeScroll advances the scroller and moves the view, then idling the main looper
            // runs whatever that frame posted.
            scrolling.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    static String text(Activity screen, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView, and
        // NullPointerException if the screen has no such view.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The row of the list that shows this text. */
    static View rowWithText(RecyclerView list, String text) {
        // Only rows laid out as children are searched, so a row scrolled out of view is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // The error lists every text the list shows, to tell what the search returned instead.
        throw new AssertionError("no row shows " + text + ": " + texts(list));
    }
}
