package com.shop.ini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static com.shop.ini.AppHost.texts;
import static com.shop.ini.AppHost.withText;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Set;

import store.Store;

/**
 * The home feed, its banners and coupon, hearts on cards, the categories tab (with its newly
 * arrived products) and the offers tab, each from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static final String EMAIL = "demo@store.example";

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.freshServer();
    }

    private static Store store() throws Exception {
        return AppHost.server().store();
    }

    // ---- the home feed ----

    @Test
    public void homeFeedShowsTheStoresBlocksAndScrollingLoadsTheNextPage() {
        Activity main = AppHost.startToMainScreen();

        RecyclerView feed = main.findViewById(R.id.home_rv);
        int firstPage = feed.getAdapter().getItemCount();
        assertTrue(firstPage > 0);
        // banners first, then the categories block with the store's parent categories
        assertEquals(11, feed.getAdapter().getItemViewType(0));
        RecyclerView categories = feed.getChildAt(1).findViewById(R.id.gen_rv);
        assertTrue(categories.getAdapter().getItemCount() > 0);
        assertFalse(texts(categories).isEmpty());

        feed.scrollToPosition(firstPage - 1);
        AppHost.settle();
        feed.scrollBy(0, 50);
        AppHost.settle();
        assertTrue(feed.getAdapter().getItemCount() > firstPage);
    }

    @Test
    public void scrollingToTheEndOfflineThenOnlineLoadsTheNextPage() {
        Activity main = AppHost.startToMainScreen();
        RecyclerView feed = main.findViewById(R.id.home_rv);
        int firstPage = feed.getAdapter().getItemCount();
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        feed.scrollToPosition(firstPage - 1);
        AppHost.settle();
        feed.scrollBy(0, 50);
        AppHost.settle();
        assertEquals(main.getString(R.string.internet_connection), ShadowToast.getTextOfLatestToast());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        feed.scrollBy(0, -50);
        feed.scrollBy(0, 50);
        AppHost.settle();
        assertTrue(feed.getAdapter().getItemCount() > firstPage);
    }

    @Test
    public void homeWithoutANetworkShowsTheInternetMessage() {
        Activity main = AppHost.startToMainScreen();
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(connectivity).clearAllNetworks();

        main.findViewById(R.id.menu_categories).performClick();
        AppHost.settle();
        main.findViewById(R.id.menu_home).performClick();
        AppHost.settle();

        assertEquals(main.getString(R.string.internet_connection), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pullToRefreshReloadsTheFeedFromItsFirstPage() throws Exception {
        Activity main = AppHost.startToMainScreen();
        RecyclerView feed = main.findViewById(R.id.home_rv);
        int firstPage = feed.getAdapter().getItemCount();
        feed.scrollToPosition(firstPage - 1);
        AppHost.settle();
        feed.scrollBy(0, 50);
        AppHost.settle();
        assertTrue(feed.getAdapter().getItemCount() > firstPage);

        feed.scrollToPosition(0);
        AppHost.settle();
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipe_container);
        pullDown(swipe);
        assertTrue(swipe.isRefreshing());
        spinnerDrawn(swipe);
        AppHost.settle();

        assertEquals(firstPage, ((RecyclerView) main.findViewById(R.id.home_rv)).getAdapter().getItemCount());
        assertFalse(swipe.isRefreshing());
    }

    // ---- a banner ----

    @Test
    public void bannerIsCountedAndOpensItsTarget() throws Exception {
        Activity main = AppHost.startToMainScreen();
        int clicks = store().bannerClickCount();

        main.findViewById(R.id.slider_img).performClick();
        AppHost.await("the click to be counted", () -> {
            try {
                return store().bannerClickCount() == clicks + 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        Intent target = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals("com.shop.ini.productList.ProductListActivity", target.getComponent().getClassName());
        assertNotNull(target.getExtras().get(main.getString(R.string.category_id)));
    }

    @Test
    public void brandBannerOpensThatBrandsProducts() {
        Activity main = AppHost.startToMainScreen();
        // the square banners' third picture is the brand Casa
        MainScreenTest.block(main.findViewById(R.id.home_rv), 15).findViewById(R.id.banner3_img).performClick();
        Activity brand = AppHost.next();
        AppHost.settle();

        assertEquals("com.shop.ini.brandlist.BrandListAlgoliaDetailsActivity", brand.getClass().getName());
        java.util.List<String> shown = texts(brand.findViewById(R.id.brandrvProductList));
        // the store's names in the app's language (Arabic unless chosen otherwise)
        assertTrue(shown.toString(), shown.contains("صانعة القهوة كازا"));
        assertFalse(shown.toString(), shown.contains("سماعات سونيك بودز"));
    }

    @Test
    public void squareBannerWithTwoPicturesHidesTheOtherTwoSquares() throws Exception {
        // the store's square banner, cut to its first two pictures
        List<Object> pictures = null;
        for (Object block : (List<?>) AppHost.field(store(), "home").get(store())) {
            for (Object banner : (List<?>) AppHost.field(block, "banners").get(block)) {
                List<Object> list = (List<Object>) AppHost.field(banner, "multi").get(banner);
                pictures = pictures == null && !list.isEmpty() ? list : pictures;
            }
        }
        List<Object> all = new java.util.ArrayList<>(pictures);
        pictures.subList(2, pictures.size()).clear();
        try {
            View square = BrowseTest.homeSection(AppHost.startToMainScreen(), 15);
            assertEquals(View.VISIBLE, square.findViewById(R.id.banner2_img).getVisibility());
            assertEquals(View.INVISIBLE, square.findViewById(R.id.banner3_img).getVisibility());
            assertEquals(View.INVISIBLE, square.findViewById(R.id.banner4_img).getVisibility());
        } finally {
            pictures.clear();
            pictures.addAll(all);
        }
    }

    // ---- the free-shipping coupon on the home feed ----

    @Test
    public void homeCouponIsScratchedAndCopied() throws Exception {
        store().renewFreeShipping(EMAIL);
        Activity main = AppHost.logIn();
        Dialog coupon = shownDialogWith(R.id.couponCode);
        TextView code = coupon.findViewById(R.id.couponCode);
        assertEquals("FREESHIP", code.getText().toString().replaceAll("\\d", ""));

        View card = coupon.findViewById(R.id.scratch_view);
        scratch(card);
        AppHost.await("the scratch to reach the store", () -> {
            try {
                return store().freeShippingScratched(EMAIL);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(View.GONE, card.getVisibility());
        coupon.findViewById(R.id.copyIv).performClick();

        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("false", AppHost.prefs().getString("free_shipping_coupon_code_is_open", null));
    }

    // ---- a heart on a home card ----

    @Test
    public void heartOnAHomeCardTogglesTheProductInTheWishlist() throws Exception {
        Activity main = AppHost.logIn();
        dismissDialogs();
        RecyclerView feed = main.findViewById(R.id.home_rv);
        int trending = position(feed, 99);
        feed.scrollToPosition(trending);
        AppHost.settle();
        RecyclerView row = feed.findViewHolderForAdapterPosition(trending).itemView.findViewById(R.id.gen_rv);
        Set<Integer> before = store().wishlistOf(EMAIL);

        row.getChildAt(0).findViewById(R.id.btnProdFav).performClick();
        AppHost.await("the wishlist to change", () -> {
            try {
                return !store().wishlistOf(EMAIL).equals(before);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        AppHost.settle();

        boolean added = store().wishlistOf(EMAIL).size() > before.size();
        // the store's message, in the app's language
        String message = added ? "Added to your wishlist." : "Removed from your wishlist.";
        String arabic = added ? "تمت الإضافة إلى قائمة الأمنيات." : "تمت الإزالة من قائمة الأمنيات.";
        View root = main.getWindow().getDecorView();
        assertTrue(withText(root, message) != null || withText(root, arabic) != null);
    }

    // ---- the categories tab ----

    @Test
    public void categoriesTabShowsParentsAndSubCategoriesAndOpensAProductList() {
        Activity main = AppHost.startToMainScreen();
        main.findViewById(R.id.menu_categories).performClick();
        AppHost.settle();

        RecyclerView parents = main.findViewById(R.id.all_item_rv);
        RecyclerView subCategories = main.findViewById(R.id.level_two_cat);
        assertTrue(parents.getAdapter().getItemCount() > 0);
        assertTrue(subCategories.getAdapter().getItemCount() > 1);
        RecyclerView banners = main.findViewById(R.id.category_rv);
        assertTrue(banners.getAdapter().getItemCount() > 0);

        View subCategory = subCategories.getChildAt(1);
        String name = ((TextView) subCategory.findViewById(R.id.cattile_tv)).getText().toString();
        subCategory.findViewById(R.id.catSeeAll).performClick();

        Intent list = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals("com.shop.ini.productList.ProductListActivity", list.getComponent().getClassName());
        assertTrue(name.equals(list.getStringExtra(main.getString(R.string.product_name)))
                || name.equals(list.getStringExtra(main.getString(R.string.product_arabic_name))));
    }

    @Test
    public void categoriesAreReadBackFromTheDeviceAfterTheFirstVisit() {
        Activity main = AppHost.startToMainScreen();
        main.findViewById(R.id.menu_categories).performClick();
        AppHost.settle();
        int parents = ((RecyclerView) main.findViewById(R.id.all_item_rv)).getAdapter().getItemCount();
        assertEquals("false", AppHost.prefs().getString("ISCATEGORYFIRSTTIME", null));

        main.findViewById(R.id.menu_home).performClick();
        AppHost.settle();
        main.findViewById(R.id.menu_categories).performClick();
        AppHost.settle();

        assertEquals(parents, ((RecyclerView) main.findViewById(R.id.all_item_rv)).getAdapter().getItemCount());
    }

    // ---- newly arrived ----

    @Test
    public void newlyArrivedTabShowsNewProductsAndFiltersByCategory() {
        Activity main = AppHost.startToMainScreen();
        main.findViewById(R.id.menu_categories).performClick();
        AppHost.settle();
        TabLayout tabs = main.findViewById(R.id.tabs);
        tabs.getTabAt(1).view.performClick();
        AppHost.settle();

        RecyclerView products = main.findViewById(R.id.list_rv2);
        int all = products.getAdapter().getItemCount();
        assertTrue(all > 0);
        RecyclerView chips = main.findViewById(R.id.list_rv1);
        chips.getChildAt(0).performClick();
        AppHost.settle();

        int filtered = ((RecyclerView) main.findViewById(R.id.list_rv2)).getAdapter().getItemCount();
        assertTrue(filtered > 0);
        assertTrue(filtered < all);
    }

    // ---- dinar prices off the home feed ----

    @Test
    public void newlyArrivedAndTheDayDealsShowDollarPricesInDinars() {
        AppHost.prefs().edit().putString("ISARABIC", "en").commit();
        Activity main = AppHost.startToMainScreen();
        main.findViewById(R.id.menu_categories).performClick();
        AppHost.settle();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).view.performClick();
        AppHost.settle();
        // $75 at the store's 1,460 dinars a dollar, rounded up to a quarter thousand as the home rows do
        View table = BrowseTest.rowWithText(main.findViewById(R.id.list_rv2), "Casa Side Table");
        assertTrue(texts(table).toString(), texts(table).contains("109,500 IQD"));

        BrowseTest.homeSection(AppHost.startToMainScreen(), 55).findViewById(R.id.deal_show_more).performClick();
        // $89, 15% off today: $75.65
        View maker = BrowseTest.rowWithText(AppHost.next().findViewById(R.id.rvProduct), "Casa Coffee Maker");
        assertTrue(texts(maker).toString(), texts(maker).containsAll(java.util.List.of("110,500 IQD", "130,000 IQD")));
    }

    // ---- the offers tab ----

    @Test
    public void offersTabShowsBannersAndDealsAndADealOpensItsDetails() {
        Activity main = AppHost.startToMainScreen();
        main.findViewById(R.id.menu_offer).performClick();
        AppHost.settle();

        assertEquals(View.VISIBLE, main.findViewById(R.id.carouselView).getVisibility());
        RecyclerView deals = main.findViewById(R.id.rv_offeralgoliaproducts);
        assertTrue(deals.getAdapter().getItemCount() > 0);
        RecyclerView categories = main.findViewById(R.id.rv_categories);
        assertTrue(categories.getAdapter().getItemCount() > 0);

        deals.getChildAt(0).performClick();
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals("com.shop.ini.productDetails.ProductDetailsActivity", details.getComponent().getClassName());
    }

    @Test
    public void offersCategoryChipKeepsEachCategoryNameOnce() {
        Activity main = AppHost.startToMainScreen();
        main.findViewById(R.id.menu_offer).performClick();
        AppHost.settle();
        ((RecyclerView) main.findViewById(R.id.rv_categories)).getChildAt(0).performClick();
        AppHost.settle();

        com.shop.ini.offer.OfferFragment offers = (com.shop.ini.offer.OfferFragment) ((androidx.fragment.app.FragmentActivity) main)
                .getSupportFragmentManager().findFragmentById(R.id.landing_container);
        List<String> names = java.util.Arrays.asList(offers.getViewModel().getCategoryStr().split("@"));
        assertEquals(names.toString(), new java.util.HashSet<>(names).size(), names.size());
    }

    // ---- a heart on an offer card ----

    @Test
    public void heartOnAnOfferCardTogglesTheProductInTheWishlist() throws Exception {
        Activity main = AppHost.logIn();
        dismissDialogs();
        main.findViewById(R.id.menu_offer).performClick();
        AppHost.settle();
        Set<Integer> before = store().wishlistOf(EMAIL);

        RecyclerView deals = main.findViewById(R.id.rv_offeralgoliaproducts);
        deals.getChildAt(0).findViewById(R.id.prod_btnFavv).performClick();
        AppHost.await("the wishlist to change", () -> {
            try {
                return !store().wishlistOf(EMAIL).equals(before);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertNotEquals(before.size(), store().wishlistOf(EMAIL).size());
    }

    // ---- the free-shipping coupon on the profile ----

    @Test
    public void profileCouponIsScratchedFromTheProfile() throws Exception {
        store().renewFreeShipping(EMAIL);
        Activity main = AppHost.logIn();
        dismissDialogs();
        main.findViewById(R.id.menu_profile).performClick();
        AppHost.settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.llAdditionalCoupon).getVisibility());

        Dialog coupon = shownDialogWith(R.id.scratch_view);
        assertEquals("0", AppHost.prefs().getString("free_shipping_coupon_code_is_scratched", null));
        scratch(coupon.findViewById(R.id.scratch_view));
        AppHost.await("the scratch to reach the store", () -> {
            try {
                return store().freeShippingScratched(EMAIL);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        AppHost.settle();
        assertEquals("1", AppHost.prefs().getString("free_shipping_coupon_code_is_scratched", null));
    }

    @Test
    public void profileCouponThatRanOutAnHourAgoIsHiddenInTheAfternoon() throws Exception {
        store().renewFreeShipping(EMAIL);
        Activity main = AppHost.logIn();
        dismissDialogs();
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // a zone where it is now six in the evening, the server's validity written in 24-hour time
        int offset = 18 - java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC).getHour();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(String.format(java.util.Locale.US, "GMT%+03d:00", offset > 14 ? offset - 24 : offset)));
        try {
            String anHourAgo = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)
                    .format(new java.util.Date(System.currentTimeMillis() - 3_600_000L));
            AppHost.prefs().edit().putString("free_shipping_coupon_code_valid_upto", anHourAgo).commit();
            main.findViewById(R.id.menu_profile).performClick();
            AppHost.settle();
            assertEquals(View.GONE, main.findViewById(R.id.llAdditionalCoupon).getVisibility());
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    // ---- what a user does on the way ----

    /** Pulls a finger down from the top of the view, as far as its height, and lets go. */
    static void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 10; y <= view.getHeight(); y += 40) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, view.getHeight(), 0));
    }

    /**
     * Ends the spinner's move into place as the display's last frame of it would: nothing draws
     * the screen here, and the layout starts refreshing when its spinner's animation has ended.
     */
    static void spinnerDrawn(SwipeRefreshLayout swipe) throws Exception {
        AppHost.settle();
        java.lang.reflect.Method ended = View.class.getDeclaredMethod("onAnimationEnd");
        ended.setAccessible(true);
        for (int i = 0; i < swipe.getChildCount(); i++) {
            if (swipe.getChildAt(i) instanceof android.widget.ImageView) {
                ended.invoke(swipe.getChildAt(i));
            }
        }
    }

    /** Drags a finger over the whole scratch card, row by row. */
    static void scratch(View card) {
        long t = SystemClock.uptimeMillis();
        int w = card.getWidth();
        int h = card.getHeight();
        assertTrue(w > 0 && h > 0);
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int y = 0; y <= h; y += Math.max(1, h / 10)) {
            card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, w, y, 0));
            card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 0, y, 0));
        }
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, w, h, 0));
    }

    static Dialog shownDialogWith(int viewId) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        throw new AssertionError("no dialog shows " + viewId);
    }

    static void dismissDialogs() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
    }

    static int position(RecyclerView list, int viewType) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == viewType) {
                return i;
            }
        }
        throw new AssertionError("no block of type " + viewType);
    }
}
