/*
 * Fills the ticket list screen from a list response. It dismisses the loading dialog and hides the
 * progress bar, converts the Gson object to org.json, and on success "1" shows or hides the add
 * button based on post_today. It then rebuilds the activity's ticket list from the data array and
 * refreshes the adapter. A failed response whose data field reads "Authentication Failed" shows a
 * toast with that text; any other failure, or a parse error, changes nothing more.
 */
package app.ticket;

import android.widget.BaseAdapter;
import android.widget.ProgressBar;

import app.util.AppUtils;
import app.util.FileUtils;
import app.util.ProgressDialogHelper;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.shop.ini.ticket.TicketListActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.view.View;

public final class TicketListResponseObserver implements androidx.lifecycle.Observer {

    public final TicketListActivity activity;

    public TicketListResponseObserver(TicketListActivity ticketListActivity) {
        this.activity = ticketListActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        TicketListActivity activity = this.activity;
        com.google.gson.JsonElement response = (com.google.gson.JsonObject) obj;
        kotlin.reflect.KProperty<Object>[] properties = TicketListActivity.delegateProperties;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ProgressDialogHelper progressDialogHelper = activity.dialogHelper;
        Intrinsics.checkNotNull(progressDialogHelper);
        // Both loading indicators are cleared before parsing, so they disappear even when the body
        // cannot be parsed.
        progressDialogHelper.dismiss();
        ProgressBar progressBar = activity.progressBar;
        Intrinsics.checkNotNull(progressBar);
        progressBar.setVisibility(View.GONE);
        try {
            JSONObject json = new JSONObject(response.toString());
            AppUtils.AppHelpers appHelpers = AppUtils.helpers;
            if (Intrinsics.areEqual(appHelpers.getStringOrEmpty(json, "success"), "1")) {
                // The add button is shown only when post_today is exactly "0"; any other value
                // hides it.
                if (Intrinsics.areEqual(appHelpers.getStringOrEmpty(json, "post_today"), "0")) {
                    FloatingActionButton floatingActionButton = activity.addButton;
                    Intrinsics.checkNotNull(floatingActionButton);
                    floatingActionButton.setVisibility(View.VISIBLE);
                } else {
                    FloatingActionButton floatingActionButton2 = activity.addButton;
                    Intrinsics.checkNotNull(floatingActionButton2);
                    floatingActionButton2.setVisibility(View.GONE);
                }
                JSONArray tickets = appHelpers.getJsonArraySafe(json, "data");
                ArrayList<TicketCard> arrayList = activity.ticketList;
                Intrinsics.checkNotNull(arrayList);
                // Clearing first makes each response replace the list instead of adding to it.
                arrayList.clear();
                Intrinsics.checkNotNull(tickets);
                int length = tickets.length();
                for (int index = 0; index < length; index++) {
                    // This getJSONObject sits outside the per-ticket try, so an element that is
                    // not an object ends the loop with the list partly rebuilt and the adapter not
                    // notified.
                    JSONObject ticketObj = tickets.getJSONObject(index);
                    TicketCard ticketCard = new TicketCard();
                    // Field reads are wrapped per ticket, so a bad entry still adds a card: fields
                    // read before the failure are set and the rest stay null.
                    try {
                        AppUtils.AppHelpers appHelpers2 = AppUtils.helpers;
                        Intrinsics.checkNotNull(ticketObj);
                        ticketCard.id = appHelpers2.getStringOrEmpty(ticketObj, "id");
                        // ticket_number is read with getStringOrZero, unlike the other fields.
                        ticketCard.ticketNumber = appHelpers2.getStringOrZero(ticketObj, "ticket_number");
                        ticketCard.productName = appHelpers2.getStringOrEmpty(ticketObj, "product_name");
                        appHelpers2.getStringOrEmpty(ticketObj, "name");
                        ticketCard.date = appHelpers2.getStringOrEmpty(ticketObj, "date");
                        ticketCard.status = appHelpers2.getStringOrEmpty(ticketObj, "status");
                        appHelpers2.getStringOrZero(ticketObj, "totalunread");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ArrayList<TicketCard> arrayList2 = activity.ticketList;
                    Intrinsics.checkNotNull(arrayList2);
                    arrayList2.add(ticketCard);
                }
                BaseAdapter baseAdapter = activity.ticketAdapter;
                Intrinsics.checkNotNull(baseAdapter);
                // The adapter is notified once, after the whole list is rebuilt.
                baseAdapter.notifyDataSetChanged();
            } else if (Intrinsics.areEqual(appHelpers.getStringOrEmpty(json, "data"), "Authentication Failed")) {
                FileUtils.showToast(activity, "Authentication Failed");
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }
}
