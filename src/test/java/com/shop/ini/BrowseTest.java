package com.shop.ini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Search, product lists, filters, brands, sellers, groups and point products (issue 8). */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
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
        main = startInEnglish();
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
        clickText(history.findViewById(R.id.rvSearchHistory), "casa");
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
    public void filterNarrowsTheListAndClearResetsIt() {
        Activity list = openElectronics();
        list.findViewById(R.id.buttonFilter).performClick();
        AppHost.settle();
        View filter = list.findViewById(R.id.frameLayout);
        clickText(filter, "brandname");
        AppHost.settle();
        clickText(filter, "Sonic");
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
        List<String> products = texts(store.findViewById(R.id.brandrvProductList));
        assertTrue(products.toString(), products.contains("Urbanline Denim Jacket"));
        assertTrue(products.toString(), !products.contains("Nova Fold"));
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

    /** Opens the Electronics list from the home feed's categories. */
    private static Activity openElectronics() {
        Activity main = startInEnglish();
        rowWithText(homeSection(main, 22).findViewById(R.id.gen_rv), "Electronics").performClick();
        return AppHost.next();
    }

    /** Logs the demo user in from the profile tab; returns the main screen the login opens. */
    static Activity logIn() {
        Activity main = startInEnglish();
        main.findViewById(R.id.menu_profile).performClick();
        AppHost.settle();
        main.findViewById(R.id.sign_in_ll).performClick();
        Activity welcome = AppHost.next();
        clickText(welcome.getWindow().getDecorView(), welcome.getString(R.string.i_m_already_a_member_sign_in));
        Activity login = AppHost.next();
        ((com.google.android.material.textfield.TextInputLayout) login.findViewById(R.id.txt_input_email)).getEditText().setText("demo@store.example");
        ((com.google.android.material.textfield.TextInputLayout) login.findViewById(R.id.txt_input_password)).getEditText().setText("demo1234");
        login.findViewById(R.id.btn_login).performClick();
        AppHost.settle();
        return AppHost.next();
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

    /** Clicks the visible view that shows this text, or the nearest clickable view around it. */
    static void clickText(View root, String text) {
        View found = find(root, text);
        assertNotNull("nothing shows " + text + ": " + texts(root), found);
        View target = found;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View && target != root) {
            target = (View) target.getParent();
        }
        (target.hasOnClickListeners() ? target : found).performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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

    /** The texts of the visible text views under view, in order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
