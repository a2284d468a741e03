package com.shop.ini;

import static com.shop.ini.AppHost.str;
import static com.shop.ini.AppHost.texts;
import static com.shop.ini.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TabHost;

import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Support tickets (my tickets, raise a ticket, read and reply) from the app's
 * start. The store takes one ticket a day from a customer, so the demo customer raises it first (t1)
 * and the later tests list, answer and close that one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SupportTest {
    /** The number of the ticket the first test raised. */
    static String number;

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.freshServer();
    }

    /** Logs in as the demo customer and opens my tickets from the profile tab. */
    static Activity myTickets() {
        AppHost.prefs().edit().putString("ISARABIC", "en").commit();
        return AddressWishlistPointsTest.openFromProfile(AppHost.logIn(), R.id.ticket_ll);
    }

    /** The texts of the ticket cards the list shows now. */
    static String shown(Activity list) {
        GridView grid = list.findViewById(R.id.myTicketList);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            out.append(texts(grid.getChildAt(i))).append(';');
        }
        return out.toString();
    }

    /** Picks a tab (all, open, closed), as a tap on its indicator does. */
    static void tab(Activity list, int index) {
        ((TabHost) list.findViewById(android.R.id.tabhost)).setCurrentTab(index);
        AppHost.settle();
    }

    static Activity openTicket(Activity list) {
        ((GridView) list.findViewById(R.id.myTicketList)).getChildAt(0).findViewById(R.id.card_item).performClick();
        return AppHost.next();
    }

    /** The add screen, reached from the list's add button (shown while no ticket was raised today). */
    static Activity addScreen() {
        Activity list = myTickets();
        assertEquals(View.VISIBLE, list.findViewById(R.id.btn_Add).getVisibility());
        list.findViewById(R.id.btn_Add).performClick();
        return AppHost.next();
    }

    @Test
    public void t1RaiseATicketWithTwoLinks() {
        Activity add = addScreen();
        assertEquals("Demo", ((EditText) add.findViewById(R.id.input_name)).getText().toString().trim());
        assertEquals("demo@store.example", ((EditText) add.findViewById(R.id.input_email)).getText().toString());
        type(add, R.id.input_product_name, "Running shoes");
        type(add, R.id.input_product_link, "https://shop.example/a");
        add.findViewById(R.id.iv_add_prod_link).performClick();
        LinearLayout links = add.findViewById(R.id.view_product_link_container);
        ((EditText) links.getChildAt(1).findViewById(R.id.input_product_link)).setText("https://shop.example/b");
        type(add, R.id.input_product_quantity, "2");
        type(add, R.id.input_address, "14 Rasheed Street");
        type(add, R.id.input_product_message, "Size 42 please");
        add.findViewById(R.id.btn_submit).performClick();
        AppHost.await("the success dialog", () -> lastWith(R.id.btn_done) != null);

        Dialog done = lastWith(R.id.btn_done);
        String message = texts(done.findViewById(R.id.subcontent_tv)).get(0);
        assertTrue(message, message.startsWith("Ticket TK"));
        number = message.split(" ")[1];
        done.findViewById(R.id.btn_done).performClick();
        assertTrue(add.isFinishing());
    }

    @Test
    public void t2MyTicketsByStatusOpensItsThread() {
        Activity list = myTickets();
        assertTrue(shown(list), shown(list).contains(number));
        assertEquals(View.GONE, list.findViewById(R.id.btn_Add).getVisibility());
        tab(list, 2);
        assertFalse(shown(list), shown(list).contains(number));
        tab(list, 1);
        assertTrue(shown(list), shown(list).contains(number + ", " + str(R.string.ticket_open)));

        Activity details = openTicket(list);
        assertEquals("TicketDetailsActivity", details.getClass().getSimpleName());
        assertTrue(texts(details.findViewById(R.id.txtDescription)).get(0).contains("Product name : Running shoes"));
    }

    @Test
    public void t3ReplyAddsACommentToTheThread() {
        Activity details = openTicket(myTickets());
        RecyclerView comments = details.findViewById(R.id.myCommentList);
        int before = comments.getAdapter().getItemCount();
        type(details, R.id.comment_edit_text, "Any news?");
        details.findViewById(R.id.send_comment).performClick();
        AppHost.settle();

        SweetAlertDialog alert = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Your comment was added.", alert.getContentText());
        assertEquals(before + 1, comments.getAdapter().getItemCount());
    }

    @Test
    public void t4AClosedTicketTakesNoReply() throws Exception {
        AppHost.server().store().closeTicket(Integer.parseInt(number.substring(2)));
        Activity list = myTickets();
        tab(list, 2);
        assertTrue(shown(list), shown(list).contains(number + ", " + str(R.string.ticket_close)));
        Activity details = openTicket(list);
        assertEquals(View.GONE, details.findViewById(R.id.rl_comment_send).getVisibility());
        assertTrue(texts(details.findViewById(R.id.txtDescription)).get(0).contains("Closed"));
    }

    @Test
    public void eachMissingFieldShowsItsMessage() {
        Activity add = addScreen();
        add.findViewById(R.id.btn_submit).performClick();
        for (int id : new int[]{R.id.input_product_name, R.id.input_product_link, R.id.input_product_quantity, R.id.input_address, R.id.input_product_message}) {
            assertEquals(str(R.string.field_required), String.valueOf(((EditText) add.findViewById(id)).getError()));
        }
        type(add, R.id.input_product_quantity, "0");
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals(str(R.string.quantity_error), String.valueOf(((EditText) add.findViewById(R.id.input_product_quantity)).getError()));
        for (int i = 0; i < 6; i++) {
            add.findViewById(R.id.iv_add_prod_link).performClick();
        }
        assertEquals(str(R.string.Max_Product_Links), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedTicketShowsTheServersMessage() {
        Activity add = addScreen();
        type(add, R.id.input_product_name, "Running shoes");
        type(add, R.id.input_product_link, "https://shop.example/a");
        type(add, R.id.input_product_quantity, "00");
        type(add, R.id.input_address, "14 Rasheed Street");
        type(add, R.id.input_product_message, "Size 42 please");
        add.findViewById(R.id.btn_submit).performClick();
        AppHost.settle();

        SweetAlertDialog alert = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals("The quantity must be at least 1.", alert.getContentText());
    }

    @Test
    public void ticketWithNoDateShowsNoDate() {
        // as a ticket or comment that the server sends without a date reaches the lists
        assertEquals("", app.util.AppUtils.helpers.formatDate(null));
    }

    /** The dialog now showing that holds this view, or null. */
    static Dialog lastWith(int id) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                found = d;
            }
        }
        return found;
    }
}
