package com.shop.ini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.shop.ini.AppHost.texts;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Search, product lists, filters, brands, sellers, groups and point products. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.freshServer();
    }

    /** Each test is a new process: the filter screens' choices, kept in a static list, start empty. */
    @Before
    public void newProcess() {
        app.util.AppUtils.cartItems.clear();
    }

    /** Starts the app for a user who chose English earlier (a new install shows Arabic). */
    static Activity startInEnglish() {
        AppHost.prefs().edit().putString("ISARABIC", "en").commit();
        return AppHost.startToMainScreen();
    }

    /** The main screen the last search was opened from. */
    private static Activity main;

    /** Opens the type-ahead search from the main screen's toolbar and searches text. */
    private static Activity search(String text) {
        return search(text, startInEnglish());
    }

    private static Activity search(String text, Activity from) {
        main = from;
        main.findViewById(R.id.action_search).performClick();
        Activity search = AppHost.next();
        EditText box = search.findViewById(R.id.tvSearchContent);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.rvSearchList);
        AppHost.await("the search's results", () -> results.getVisibility() == View.VISIBLE && results.getChildCount() > 0);
        return search;
    }

    @Test
    public void typeAheadSearchShowsMatchesKeepsTheQueryAndOpensAResult() {
        Activity search = search("sonic");

        List<String> shown = texts(search.findViewById(R.id.rvSearchList));
        assertTrue(shown.toString(), shown.contains("Sonic Buds"));
        assertTrue(shown.toString(), shown.contains("Sonic Headphones"));
        assertTrue(shown.toString(), !shown.contains("Nova Fold"));
        assertEquals("3", ((TextView) search.findViewById(R.id.tvSearchCount)).getText().toString());

        // a result opens its details
        ((RecyclerView) search.findViewById(R.id.rvSearchList)).getChildAt(0).performClick();
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(details);
        assertEquals("com.shop.ini.productDetails.ProductDetailsActivity", details.getComponent().getClassName());

        // the query was kept: the search opened again lists it under the recent searches
        AppHost.settle();
        main.findViewById(R.id.action_search).performClick();
        Activity next = AppHost.next();
        View recent = next.findViewById(R.id.llRecentSearch);
        assertEquals(View.VISIBLE, recent.getVisibility());
        assertTrue(texts(next.findViewById(R.id.rvRecentSearch)).contains("sonic"));

        // and clearing them empties the list
        next.findViewById(R.id.tvClearRecent).performClick();
        AppHost.settle();
        assertEquals(View.GONE, recent.getVisibility());
    }

    @Test
    public void fullSearchResultsListTheMatches() {
        Activity search = search("nova");
        search.findViewById(R.id.rlSearchBottomView).performClick();
        Activity results = AppHost.next();

        assertEquals("com.shop.ini.search.SearchListAlgoliaDetailsActivity", results.getClass().getName());
        List<String> shown = texts(results.findViewById(R.id.rvSearchProductList));
        assertTrue(shown.toString(), shown.contains("Nova Fold"));
    }

    @Test
    public void searchHistoryListsTheQueriesAndRerunsOne() {
        search("casa");
        main.findViewById(R.id.menu_profile).performClick();
        AppHost.settle();
        main.findViewById(R.id.llSearchHistory).performClick();
        Activity history = AppHost.next();
        assertTrue(texts(history.findViewById(R.id.rvSearchHistory)).contains("casa"));

        // a stored query runs its search again
        AppHost.tap(history.findViewById(R.id.rvSearchHistory), "casa");
        Activity again = AppHost.next();
        RecyclerView results = again.findViewById(R.id.rvSearchList);
        AppHost.await("the search's results", () -> results.getVisibility() == View.VISIBLE && results.getChildCount() > 0);
        assertTrue(texts(results).contains("Casa Coffee Maker"));
    }

    @Test
    public void categoryListShowsTheCategorysProductsAndItsStrip() {
        Activity list = openElectronics();

        assertEquals("Electronics", ((TextView) list.findViewById(R.id.tvProductListTitle)).getText().toString());
        List<String> shown = texts(list.findViewById(R.id.rvProductList));
        assertTrue(shown.toString(), shown.contains("Nova Fold"));
        assertTrue(shown.toString(), shown.contains("Sonic Buds"));
        assertTrue(shown.toString(), !shown.contains("Casa Side Table"));
        assertTrue(texts(list.findViewById(R.id.rvProdCatist)).contains("Electronics"));
    }

    @Test
    public void categoryListShowsEachProductOnceBesideTheBrandStrip() {
        Activity main = startInEnglish();
        rowWithText(homeSection(main, 22).findViewById(R.id.gen_rv), "Fashion").performClick();
        List<String> shown = texts(AppHost.next().findViewById(R.id.rvProductList));
        // the strip stands third; the category's nine products each show once around it
        for (String name : new String[]{"Urbanline Cotton Shirt", "Urbanline Denim Jacket", "Urbanline Chinos",
                "Urbanline Summer Dress", "Urbanline Silk Scarf", "Urbanline Handbag", "Stride Runner",
                "Stride Leather Loafers", "Stride Kids Sneakers"}) {
            assertEquals(name + " in " + shown, 1, java.util.Collections.frequency(shown, name));
        }
    }

    @Test
    public void filterNarrowsTheListAndClearResetsIt() {
        Activity list = openElectronics();
        list.findViewById(R.id.buttonFilter).performClick();
        AppHost.settle();
        View filter = list.findViewById(R.id.frameLayout);
        AppHost.tap(filter, "brandname");
        AppHost.settle();
        AppHost.tap(filter, "Sonic");
        AppHost.settle();
        assertEquals("3", ((TextView) filter.findViewById(R.id.tv_productCount)).getText().toString().replaceAll("[^0-9]", ""));
        filter.findViewById(R.id.tv_apply_filters).performClick();
        // applying opens the list anew with the chosen filters
        Activity narrowed = AppHost.next();
        List<String> shown = texts(narrowed.findViewById(R.id.rvProductList));
        assertTrue(shown.toString(), shown.contains("Sonic Buds"));
        assertTrue(shown.toString(), !shown.contains("Nova Fold"));

        narrowed.findViewById(R.id.tvFilterClear).performClick();
        AppHost.settle();
        assertTrue(texts(narrowed.findViewById(R.id.rvProductList)).contains("Nova Fold"));
    }

    @Test
    public void sortOrdersTheListByPrice() {
        Activity list = openElectronics();
        list.findViewById(R.id.buttonSort).performClick();
        chooseInDialog("Price(Low to high)");
        AppHost.settle();
        List<String> shown = texts(list.findViewById(R.id.rvProductList));
        assertTrue(shown.toString(), shown.indexOf("Sonic Speaker Mini") < shown.indexOf("Nova Fold"));
        assertTrue(shown.toString(), shown.indexOf("Sonic Buds") < shown.indexOf("Nova X1 Smartphone"));
    }

    @Test
    public void brandDirectoryListsSearchesAndOpensABrand() {
        Activity main = startInEnglish();
        homeSection(main, 33).findViewById(R.id.deal_show_more).performClick();
        Activity brands = AppHost.next();
        RecyclerView rows = brands.findViewById(R.id.rvBrandList);
        assertEquals(5, rows.getAdapter().getItemCount());

        ((androidx.appcompat.widget.SearchView) brands.findViewById(R.id.svBrands)).setQuery("casa", true);
        AppHost.settle();
        assertEquals(1, rows.getAdapter().getItemCount());

        rows.getChildAt(0).performClick();
        Activity brand = AppHost.next();
        assertEquals("com.shop.ini.brandlist.BrandListAlgoliaDetailsActivity", brand.getClass().getName());
        List<String> shown = texts(brand.findViewById(R.id.brandrvProductList));
        assertTrue(shown.toString(), shown.contains("Casa Coffee Maker"));
        assertTrue(shown.toString(), !shown.contains("Sonic Buds"));
    }

    @Test
    public void sellerDirectoryListsAndHeartsASellerAndOpensItsStore() throws Exception {
        Activity main = logIn();
        homeSection(main, 44).findViewById(R.id.deal_show_more).performClick();
        Activity sellers = AppHost.next();
        RecyclerView rows = sellers.findViewById(R.id.rvSellerList);
        List<String> shown = texts(rows);
        assertTrue(shown.toString(), shown.contains("Babylon Fashion"));

        View babylon = rowWithText(rows, "Babylon Fashion");
        babylon.findViewById(R.id.btnSellerFav).performClick();
        AppHost.settle();
        assertTrue(AppHost.server().store().followedSellersOf("demo@store.example").contains(2));

        babylon.performClick();
        Activity store = AppHost.next();
        assertEquals("com.shop.ini.sellerlist.SellerListAlgoliaDetailsActivity", store.getClass().getName());
    }

    @Test
    public void dealsOfTheDayListTheDayDeals() {
        Activity main = startInEnglish();
        homeSection(main, 55).findViewById(R.id.deal_show_more).performClick();
        Activity deals = AppHost.next();
        assertEquals("com.shop.ini.my_points.PointProductActivity", deals.getClass().getName());
        List<String> shown = texts(deals.findViewById(R.id.rvProduct));
        assertTrue(shown.toString(), shown.contains("Sonic Headphones"));
        assertTrue(shown.toString(), !shown.contains("Nova Fold"));
    }

    @Test
    public void hourlyDealRowBoundAgainCountsDownOnlyItsNewDeal() {
        Activity main = startInEnglish();
        homeSection(main, 66).findViewById(R.id.deal_show_more).performClick();
        RecyclerView rows = AppHost.next().findViewById(R.id.rvProduct);
        AppHost.await("the hourly deals", () -> rows.getChildCount() == 2);
        int threeHours = rows.getChildAdapterPosition(rowWithText(rows, "Nova X1 Lite"));
        RecyclerView.Adapter adapter = rows.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(rows, adapter.getItemViewType(0));
        // one row shows the three-hour deal, then, recycled, the two-hour deal
        adapter.bindViewHolder(row, threeHours);
        adapter.bindViewHolder(row, 1 - threeHours);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2 * 3600 + 5, java.util.concurrent.TimeUnit.SECONDS);
        String left = ((TextView) row.itemView.findViewById(R.id.chronometer)).getText().toString();
        assertTrue(left, left.startsWith("00:00:0"));
    }

    @Test
    public void arabicPricesKeepTheLeadingZeroOfTheirCents() {
        java.util.Locale locale = java.util.Locale.getDefault();
        java.util.Locale.setDefault(new java.util.Locale("ar"));
        try {
            assertEquals("12.05", app.util.AppUtils.helpers.formatTwoDecimals(12.05));
        } finally {
            java.util.Locale.setDefault(locale);
        }
    }

    @Test
    public void groupBannerListsTheGroupsProducts() {
        Activity main = startInEnglish();
        // the square banner's second picture is the "Gift ideas" group
        homeSection(main, 15).findViewById(R.id.banner2_img).performClick();
        Activity group = AppHost.next();
        assertEquals("com.shop.ini.group.GroupListAlgoliaDetailsActivity", group.getClass().getName());
        List<String> shown = texts(group.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Sonic Speaker Mini"));
        assertTrue(shown.toString(), shown.contains("Casa Table Lamp"));
        assertTrue(shown.toString(), !shown.contains("Nova Fold"));
    }

    // ---- full search results: paging, sort, filter ----

    /** Searches text and opens the full result list of the search. */
    private static Activity fullResults(String text) {
        search(text).findViewById(R.id.rlSearchBottomView).performClick();
        return AppHost.next();
    }

    @Test
    public void arabicSearchListInDollarsShowsDollars() {
        AppHost.prefs().edit().putString("user_currency", "USD").commit();
        search("nova", AppHost.startToMainScreen()).findViewById(R.id.rlSearchBottomView).performClick();
        Activity results = AppHost.next();
        results.findViewById(R.id.brandrlViewType).performClick();
        AppHost.settle();

        RecyclerView list = results.findViewById(R.id.rvSearchProductList);
        String price = ((TextView) list.getChildAt(0).findViewById(R.id.card_price)).getText().toString();
        assertTrue(price, price.endsWith(" " + AppHost.str(R.string.usd_currency)));
    }

    @Test
    public void fullSearchResultsLoadTheNextPageOnScroll() {
        // every product's SKU starts with "s": more hits than the 20 of a page
        Activity results = fullResults("s");
        RecyclerView list = results.findViewById(R.id.rvSearchProductList);
        assertEquals(20, list.getAdapter().getItemCount());

        NestedScrollView scroll = results.findViewById(R.id.brandnvProductList);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        AppHost.await("the second page", () -> list.getAdapter().getItemCount() > 20);
        AppHost.settle();
        // the second page follows the first: every hit once
        int all = list.getAdapter().getItemCount();
        assertEquals(((com.shop.ini.search.SearchListAlgoliaDetailsActivity) results).nbHits, String.valueOf(all));

        // an empty page after the last keeps the list
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        AppHost.settle();
        assertEquals(all, list.getAdapter().getItemCount());
        assertEquals(View.GONE, results.findViewById(R.id.noPAvailable).getVisibility());
    }

    @Test
    public void typeAheadResultsPageOnScrollAndSortByTheirIndex() {
        // more hits than the 20 of a page
        Activity search = search("s");
        RecyclerView list = search.findViewById(R.id.rvSearchList);
        assertEquals(20, list.getAdapter().getItemCount());
        NestedScrollView scroll = search.findViewById(R.id.nvSearch);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        AppHost.await("the second page", () -> list.getAdapter().getItemCount() > 20);
        AppHost.settle();
        assertEquals(((TextView) search.findViewById(R.id.tvSearchCount)).getText().toString(), String.valueOf(list.getAdapter().getItemCount()));

        // a sort searches its index again from the first page
        AppHost.type(search, R.id.tvSearchContent, "casa");
        ((EditText) search.findViewById(R.id.tvSearchContent)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.settle();
        search.findViewById(R.id.tvSearchSort).performClick();
        chooseInDialog("Price(Low to high)");
        AppHost.settle();
        List<String> shown = texts(list);
        assertEquals(shown.toString(), 6, list.getAdapter().getItemCount());
        assertTrue(shown.toString(), shown.indexOf("Casa Table Lamp") < shown.indexOf("Casa Blender"));
        assertTrue(shown.toString(), shown.indexOf("Casa Blender") < shown.indexOf("Casa Oak Chair"));
    }

    @Test
    public void fullSearchResultsSortByPrice() {
        Activity results = fullResults("nova");
        results.findViewById(R.id.brandbuttonSort).performClick();
        chooseInDialog("Price(High to Low)");
        AppHost.settle();
        List<String> shown = texts(results.findViewById(R.id.rvSearchProductList));
        assertTrue(shown.toString(), shown.indexOf("Nova Book Pro 16") < shown.indexOf("Nova Fold"));
        assertTrue(shown.toString(), shown.indexOf("Nova Fold") < shown.indexOf("Nova X1 Lite"));
        assertEquals(6, ((RecyclerView) results.findViewById(R.id.rvSearchProductList)).getAdapter().getItemCount());
    }

    @Test
    public void fullSearchResultsFilterNarrowsThemAndApplyingSearchesWithIt() {
        Activity results = fullResults("s");
        results.findViewById(R.id.brandbuttonFilter).performClick();
        AppHost.settle();
        View filter = results.findViewById(R.id.frameLayout);
        AppHost.tap(filter, "brandname");
        AppHost.settle();
        AppHost.tap(filter, "Sonic");
        AppHost.settle();
        // the list behind the filter shows what the choice leaves
        RecyclerView list = results.findViewById(R.id.rvSearchProductList);
        assertEquals(3, list.getAdapter().getItemCount());

        // applying searches again with the filter
        filter.findViewById(R.id.tv_apply_filters).performClick();
        Activity again = AppHost.next();
        RecyclerView found = again.findViewById(R.id.rvSearchList);
        AppHost.await("the filtered search", () -> found.getVisibility() == View.VISIBLE && found.getChildCount() > 0);
        List<String> shown = texts(found);
        assertTrue(shown.toString(), shown.contains("Sonic Buds"));
        assertTrue(shown.toString(), !shown.contains("Nova Fold"));
    }

    // ---- one seller's store ----

    @Test
    public void sellerStoreShowsItsInfoAndOnlyItsProducts() {
        Activity main = startInEnglish();
        rowWithText(homeSection(main, 44).findViewById(R.id.gen_rv), "Euphrates Home").performClick();
        Activity store = AppHost.next();
        List<String> products = texts(store.findViewById(R.id.brandrvProductList));
        assertTrue(products.toString(), products.contains("Casa Oak Chair"));
        assertTrue(products.toString(), !products.contains("Urbanline Chinos"));

        // the seller's info from sellerinfo
        store.findViewById(R.id.tv_sellerInfo).performClick();
        android.app.Dialog info = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(info);
        assertEquals("Kitchen appliances, furniture and decor.", ((TextView) info.findViewById(R.id.txtInfoText)).getText().toString());
    }

    // ---- point products and deal lists ----

    @Test
    public void pointProductsListWhatPointsBuy() {
        Activity main = logIn();
        main.findViewById(R.id.menu_profile).performClick();
        AppHost.settle();
        main.findViewById(R.id.user_badge).performClick();
        Activity points = AppHost.next();
        points.findViewById(R.id.points_prod_btn).performClick();
        Activity list = AppHost.next();
        List<String> shown = texts(list.findViewById(R.id.rvProduct));
        assertTrue(shown.toString(), shown.contains("Sonic Buds"));
        assertTrue(shown.toString(), shown.contains("Casa Table Lamp"));
        assertTrue(shown.toString(), !shown.contains("Nova Fold"));
    }

    @Test
    public void pointProductsPriceSheetOpensAgainWithTheRangeMovedInArabic() {
        Activity main = AppHost.logIn();
        main.findViewById(R.id.menu_profile).performClick();
        AppHost.settle();
        main.findViewById(R.id.user_badge).performClick();
        AppHost.next().findViewById(R.id.points_prod_btn).performClick();
        Activity list = AppHost.next();
        androidx.fragment.app.FragmentManager sheets = ((androidx.fragment.app.FragmentActivity) list).getSupportFragmentManager();
        RecyclerView groups = list.findViewById(R.id.rvFilteroption);
        int price = 0;
        while (!"PriceRange".equals(((com.shop.ini.my_points.PointProductActivity) list).filterGroups.get(price).type)) {
            price++;
        }
        groups.scrollToPosition(price);
        AppHost.settle();
        AppHost.tap(groups, AppHost.str(R.string.price_range));
        AppHost.settle();
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) sheets.findFragmentByTag("deals_filter");
        ((com.jaygoo.widget.RangeSeekBar) sheet.getView().findViewById(R.id.rangebar)).setProgress(0f, 1000000f);
        sheet.dismiss();
        AppHost.settle();

        AppHost.tap(groups, AppHost.str(R.string.price_range));
        AppHost.settle();
        assertTrue(sheets.findFragmentByTag("deals_filter").isResumed());
    }

    @Test
    public void dealsOfTheHourListTheHourDeals() {
        Activity main = startInEnglish();
        homeSection(main, 66).findViewById(R.id.deal_show_more).performClick();
        Activity deals = AppHost.next();
        List<String> shown = texts(deals.findViewById(R.id.rvProduct));
        assertTrue(shown.toString(), shown.contains("Nova X1 Lite"));
        assertTrue(shown.toString(), !shown.contains("Sonic Headphones"));
    }

    @Test
    public void favouriteSellersProductsListTheFollowedSellersProducts() {
        Activity main = logIn();
        homeSection(main, 44).findViewById(R.id.deal_show_more).performClick();
        Activity sellers = AppHost.next();
        rowWithText(sellers.findViewById(R.id.rvSellerList), "Euphrates Home").findViewById(R.id.btnSellerFav).performClick();
        AppHost.settle();

        // the home feed started again shows the followed sellers' block
        main = AppHost.startToMainScreen();
        homeSection(main, 77).findViewById(R.id.deal_show_more).performClick();
        Activity list = AppHost.next();
        List<String> shown = texts(list.findViewById(R.id.rvProduct));
        assertTrue(shown.toString(), shown.contains("Casa Blender"));
        assertTrue(shown.toString(), !shown.contains("Sonic Buds"));
        // $49 in dinars, as the home rows convert it
        assertTrue(shown.toString(), texts(rowWithText(list.findViewById(R.id.rvProduct), "Casa Blender")).contains("IQD 71,500"));
    }

    /** Opens the Electronics list from the home feed's categories. */
    private static Activity openElectronics() {
        Activity main = startInEnglish();
        rowWithText(homeSection(main, 22).findViewById(R.id.gen_rv), "Electronics").performClick();
        return AppHost.next();
    }

    /** Logs the demo user in, in English; returns the main screen the login opens. */
    static Activity logIn() {
        AppHost.prefs().edit().putString("ISARABIC", "en").commit();
        return AppHost.logIn();
    }

    /** Picks the row with this text in the single-choice dialog shown last and presses OK. */
    static void chooseInDialog(String text) {
        android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.ListView options;
        if (shown instanceof androidx.appcompat.app.AlertDialog) {
            options = ((androidx.appcompat.app.AlertDialog) shown).getListView();
        } else {
            options = ((android.app.AlertDialog) shown).getListView();
        }
        int position = -1;
        for (int i = 0; i < options.getCount(); i++) {
            if (text.equals(String.valueOf(options.getItemAtPosition(i)))) {
                position = i;
            }
        }
        assertTrue("no option " + text, position >= 0);
        options.setItemChecked(position, true);
        if (shown instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) shown).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) shown).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    /** The row of the list that shows this text. */
    static View rowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + ": " + texts(list));
    }

    /** Scrolls the home feed to its first section of the given type and returns its view. */
    static View homeSection(Activity main, int type) {
        RecyclerView home = main.findViewById(R.id.home_rv);
        int position = -1;
        for (int i = 0; i < home.getAdapter().getItemCount() && position < 0; i++) {
            if (home.getAdapter().getItemViewType(i) == type) {
                position = i;
            }
        }
        assertTrue("no home section of type " + type, position >= 0);
        RecyclerView.ViewHolder holder = null;
        for (int tries = 0; tries < 3 && holder == null; tries++) {
            home.scrollToPosition(position);
            AppHost.settle();
            holder = home.findViewHolderForAdapterPosition(position);
        }
        assertNotNull(holder);
        return holder.itemView;
    }
}
