/*
 * Drives seller registration and the seller wallet through the real screens under Robolectric,
 * against a store server reset once for the class. The static helpers must be called in screen
 * order: openRegistration reaches step one as a guest, toStepTwo moves on, and tickFirstCategory
 * and fill complete step two. submit then sends it, leaving step three's pay options on the same
 * activity. Results are read from shared preferences, toasts, the latest dialog, a WebView's
 * loaded URL and the store's own walletdetails call.
 */
package com.shop.ini;

import static com.shop.ini.AppHost.next;
import static com.shop.ini.AppHost.settle;
import static com.shop.ini.AppHost.str;
import static com.shop.ini.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Seller registration (from the coupons' sign-up) and the seller wallet (from the profile). */
@RunWith(RobolectricTestRunner.class)
public class SellerTest {
    /**
     * Reset only once, so every test here shares the server's data; each registration uses its own
     * email so that one does not collide with another.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.freshServer();
    }

    @Before
    public void english() {
        // Runs before each test so that texts compared as literal English, such as "Individual",
        // "Basic" and the alert titles, match.
        AppHost.prefs().edit().putString("ISARABIC", "en").commit();
    }

    /** As a guest: profile, coupons, a coupon's apply (the log-in sheet), "Sign up", "Seller": step one. */
    static Activity openRegistration() {
        Activity main = AppHost.startToMainScreen();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.menu_profile);
        settle();
        main.findViewById(R.id.coupon_ll).performClick();
        Activity coupons = next();
        RecyclerView list = coupons.findViewById(R.id.rv_couponlist);
        // The coupon list must already have a first row laid out; with no coupons, getChildAt(0)
        // returns null and this line throws.
        list.getChildAt(0).findViewById(R.id.applyTv).performClick();
        // The sign-up link is the first ClickableSpan in the sheet's text, and calling its onClick
        // directly does what a tap on the link does.
        TextView signUp = ShadowDialog.getLatestDialog().findViewById(R.id.tv_new_user);
        ((Spanned) signUp.getText()).getSpans(0, signUp.length(), ClickableSpan.class)[0].onClick(signUp);
        AlertDialog userType = ShadowAlertDialog.getLatestAlertDialog();
        userType.getListView().performItemClick(null, 1, 1);
        Activity seller = next();
        settle();
        return seller;
    }

    /** Step one (the first merchant type and plan) to step two, with its categories loaded. */
    static void toStepTwo(Activity seller) {
        // Fails early if the default merchant type is no longer Individual, since the plan prices
        // checked in the wallet test assume it.
        assertEquals("Individual", ((Spinner) seller.findViewById(R.id.spn_merchant)).getSelectedItem());
        // Callers tick a category right after this, so the categories list must have rows by the
        // time it returns.
        seller.findViewById(R.id.btn_next).performClick();
        settle();
    }

    static void tickFirstCategory(Activity seller) {
        RecyclerView categories = seller.findViewById(R.id.rvSellerCategory);
        ((CheckBox) categories.getChildAt(0).findViewById(R.id.seller_category_chk)).setChecked(true);
    }

    static void untickFirstCategory(Activity seller) {
        RecyclerView categories = seller.findViewById(R.id.rvSellerCategory);
        ((CheckBox) categories.getChildAt(0).findViewById(R.id.seller_category_chk)).setChecked(false);
    }

    static void fill(Activity seller, String email) {
        type(seller, R.id.seller_name_edt, "Huda Kareem");
        type(seller, R.id.email_edt, email);
        type(seller, R.id.password_edt, "shop1234");
        type(seller, R.id.mob_no_edt, "07712345678");
        type(seller, R.id.address_edt, "12 Karrada Street");
        // Picks the city by its label, not by position; the loop keeps the last match and leaves
        // the spinner as it was if no item reads Baghdad.
        Spinner city = seller.findViewById(R.id.sp_select_city_merchant);
        for (int i = 0; i < city.getCount(); i++) {
            if ("Baghdad".equals(city.getItemAtPosition(i))) {
                city.setSelection(i);
            }
        }
        settle();
    }

    static void submit(Activity seller) {
        seller.findViewById(R.id.btn_submit).performClick();
        settle();
    }

    @Test
    public void registersAsSellerAndPaysByCard() {
        Activity seller = openRegistration();
        assertEquals("Basic", ((TextView) seller.findViewById(R.id.plan_txt)).getText().toString());
        toStepTwo(seller);
        tickFirstCategory(seller);
        fill(seller, "huda.card@store.example");
        // The terms box must be ticked before submit; performClick toggles it, so a second click
        // would untick it again.
        seller.findViewById(R.id.cbTerms).performClick();
        submit(seller);
        // A successful submit stores the new seller id; the empty default fails the check because
        // \d+ needs at least one digit. The id is also the assertion message, so a failure shows
        // what was stored.
        String sellerId = AppHost.prefs().getString("SELLER_ID", "");
        assertTrue(sellerId, sellerId.matches("\\d+"));
        seller.findViewById(R.id.credit_card_rb).performClick();
        seller.findViewById(R.id.btn_pay_submit).performClick();
        settle();
        Activity page = next();
        // The payment page's WebView URL must end with the stored id; for an id of 42 it ends in
        // /payment/seller-42.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/payment/seller-" + sellerId));
    }

    /**
     * Logged in: the home's "sell with us" banner, a priced plan, step three's prepaid link to the
     * wallet, a prepaid card added there, and the membership paid from that wallet.
     */
    @Test
    public void membershipIsPaidFromTheWalletToppedUpOnTheWay() {
        com.google.gson.JsonObject user = AddressWishlistPointsTest.signedUp(false, "");
        Activity main = AddressWishlistPointsTest.login(user.get("email").getAsString(), AddressWishlistPointsTest.PASSWORD);
        RecyclerView banners = MainScreenTest.block(main.findViewById(R.id.home_rv), 13).findViewById(R.id.gen_rv);
        MainScreenTest.row(banners, 1).performClick();
        Activity seller = next();
        settle();
        AppHost.tap(seller.findViewById(R.id.plan_toggle), "Silver");
        toStepTwo(seller);
        tickFirstCategory(seller);
        fill(seller, "huda.wallet@store.example");
        seller.findViewById(R.id.cbTerms).performClick();
        submit(seller);

        // The prepaid option's text holds a link, and its first span opens the wallet inside the
        // seller activity, which is why btn_add_card and onBackPressed are reached through seller.
        TextView prepaid = seller.findViewById(R.id.prepaid_rb);
        ((Spanned) prepaid.getText()).getSpans(0, prepaid.length(), ClickableSpan.class)[0].onClick(prepaid);
        settle();
        seller.findViewById(R.id.btn_add_card).performClick();
        Dialog card = ShadowDialog.getLatestDialog();
        ((EditText) card.findViewById(R.id.card_no_edt)).setText("55556666777788");
        card.findViewById(R.id.btn_submit).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        settle();
        // Back leaves the wallet for step three on the same activity; the prepaid option is then
        // chosen with a plain click, not through its link.
        seller.onBackPressed();
        settle();
        seller.findViewById(R.id.prepaid_rb).performClick();
        seller.findViewById(R.id.btn_pay_submit).performClick();
        settle();

        Dialog paid = ShadowDialog.getLatestDialog();
        assertEquals("The membership was paid from your wallet.", ((TextView) paid.findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString());
        // Silver for an individual is half of $49, taken from the $50 the card added
        assertEquals("25.50", AddressWishlistPointsTest.call("walletdetails", "user_id", AddressWishlistPointsTest.id(user)).get("acbalance").getAsString());
    }

    /** Each step's checks, one message a tap, in the order the code checks them. */
    @Test
    public void eachStepShowsItsMessage() {
        // One activity is used throughout, and each submit fixes one more field. Every toast is
        // therefore the next check in the code's order, and fixing a field earlier would change
        // which message appears.
        Activity seller = openRegistration();
        toStepTwo(seller);
        submit(seller);
        assertEquals(str(R.string.choose_category), ShadowToast.getTextOfLatestToast());
        // a category ticked and then unticked is no choice
        tickFirstCategory(seller);
        untickFirstCategory(seller);
        submit(seller);
        assertEquals(str(R.string.choose_category), ShadowToast.getTextOfLatestToast());
        tickFirstCategory(seller);
        submit(seller);
        assertEquals(str(R.string.enter_name), ShadowToast.getTextOfLatestToast());
        fill(seller, "huda.checks@store.example");
        // A seven-digit mobile is refused while fill's eleven-digit one passes; every earlier
        // field is valid by now, so the mobile check is the one reported.
        type(seller, R.id.mob_no_edt, "0771234");
        submit(seller);
        assertEquals(str(R.string.enter_mobile), ShadowToast.getTextOfLatestToast());
        type(seller, R.id.mob_no_edt, "07712345678");
        type(seller, R.id.password_edt, "abc");
        submit(seller);
        assertEquals(str(R.string.short_password), ShadowToast.getTextOfLatestToast());
        type(seller, R.id.password_edt, "shop1234");
        submit(seller);
        assertEquals(str(R.string.choose_terms), ShadowToast.getTextOfLatestToast());
        seller.findViewById(R.id.cbTerms).performClick();
        submit(seller);
        // step three: no pay option chosen yet
        seller.findViewById(R.id.btn_pay_submit).performClick();
        assertEquals(str(R.string.choose_pay_type), ShadowToast.getTextOfLatestToast());
    }

    /** Logged in: profile, wallet; the balance, then a prepaid card added and the balance after it. */
    @Test
    public void walletAddsPrepaidCard() {
        // Uses the shared logged-in account, whose balance may already hold earlier top-ups, so
        // the starting balance is read rather than assumed.
        Activity main = AppHost.logIn();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.menu_profile);
        settle();
        main.findViewById(R.id.wallet_ll).performClick();
        Activity wallet = next();
        TextView balance = wallet.findViewById(R.id.avlbl_balance_amt);
        double before = Double.parseDouble(balance.getText().toString().replaceAll("[^0-9.]", ""));
        wallet.findViewById(R.id.btn_add_card).performClick();
        Dialog card = ShadowDialog.getLatestDialog();
        ((EditText) card.findViewById(R.id.card_no_edt)).setText("1111222233334");
        // Thirteen digits are refused with a toast and the dialog stays open for another try; the
        // fourteen-digit number below is accepted.
        card.findViewById(R.id.btn_submit).performClick();
        assertEquals(str(R.string.enter_valid_card), ShadowToast.getTextOfLatestToast());
        assertTrue(card.isShowing());
        ((EditText) card.findViewById(R.id.card_no_edt)).setText("11112222333344");
        card.findViewById(R.id.btn_submit).performClick();
        settle();
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("$25.00 was added to your wallet.", ((TextView) done.findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString());
        done.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        settle();
        // The expected label is card_balance with %s replaced by the new balance to two places,
        // using Locale.ROOT so the decimal mark is a dot; from 12.5 the label carries 37.50.
        assertEquals(str(R.string.card_balance).replace("%s", String.format(java.util.Locale.ROOT, "%.2f", before + 25)), balance.getText().toString());
    }
}
