/*
 * Renders a ticket's details response on the details screen. It hides the progress bar, converts
 * the Gson object to org.json, and when success is "1" reads data.ticket_details and data.chats.
 * It then hides the reply box for a Closed ticket, builds an HTML summary from whichever detail
 * fields are present, rebuilds the activity's comments list from the chats array and tells the
 * comment adapter to redraw. Last, it sets the heading depending on whether any comments exist. A
 * response without success "1" leaves the screen unchanged apart from the hidden spinner.
 */
package app.ticket;

import android.text.Html;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.shop.ini.R;
import com.shop.ini.ticket.TicketDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.view.View;

public final class TicketDetailsResponseObserver implements androidx.lifecycle.Observer {

    public final TicketDetailsActivity activity;

    public TicketDetailsResponseObserver(TicketDetailsActivity ticketDetailsActivity) {
        this.activity = ticketDetailsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        TicketDetailsActivity activity = this.activity;
        com.google.gson.JsonElement response = (com.google.gson.JsonObject) obj;
        kotlin.reflect.KProperty<Object>[] properties = TicketDetailsActivity.propertyRefs;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // details collects the HTML; it starts empty, so a response with none of the known keys
        // shows an empty description.
        String details = "";
        try {
            ProgressBar progressBar = activity.progressBar;
            Intrinsics.checkNotNull(progressBar);
            // The spinner is hidden before parsing so it disappears whether or not
            // the body is valid JSON.
            progressBar.setVisibility(View.GONE);
            JSONObject json = new JSONObject(response.toString());
            AppUtils.AppHelpers appHelpers = AppUtils.helpers;
            if (Intrinsics.areEqual(appHelpers.getStringOrEmpty(json, "success"), "1")) {
                JSONObject data = appHelpers.getJsonObjectSafe(json, "data");
                JSONObject ticketDetails = appHelpers.getJsonObjectSafe(data, "ticket_details");
                JSONArray chats = appHelpers.getJsonArraySafe(data, "chats");
                // Only the exact text "Closed" hides the comment box. Nothing here makes it
                // visible again, so any other status leaves its visibility as it was.
                if (Intrinsics.areEqual(appHelpers.getStringOrEmpty(ticketDetails, "status"), "Closed")) {
                    RelativeLayout relativeLayout = activity.commentSendLayout;
                    Intrinsics.checkNotNull(relativeLayout);
                    relativeLayout.setVisibility(View.GONE);
                }
                // Each field is added only if its key exists, as a localized label, the value in
                // bold, and a line break. This first block assigns instead of appending, so it
                // must stay first; for example ticket_number 42 gives "<label> : <b>42</b><br/>".
                if (ticketDetails.has("ticket_number")) {
                    details = activity.getString(R.string.ticket_number) + " : <b>" + appHelpers.getStringOrEmpty(ticketDetails, "ticket_number") + "</b><br/>";
                }
                if (ticketDetails.has("product_name")) {
                    details = details + activity.getString(R.string.product_name) + " : <b>" + appHelpers.getStringOrEmpty(ticketDetails, "product_name") + "</b><br/>";
                }
                if (ticketDetails.has("request_type")) {
                    details = details + activity.getString(R.string.ticket_request_type) + " : <b>" + appHelpers.getStringOrEmpty(ticketDetails, "request_type") + "</b><br/>";
                }
                if (ticketDetails.has("quantity")) {
                    details = details + activity.getString(R.string.quantity) + " : <b>" + appHelpers.getStringOrEmpty(ticketDetails, "quantity") + "</b><br/>";
                }
                if (ticketDetails.has("message")) {
                    details = details + activity.getString(R.string.ticket_message) + " : <b>" + appHelpers.getStringOrEmpty(ticketDetails, "message") + "</b><br/>";
                }
                if (ticketDetails.has("date")) {
                    // Date values are reformatted by formatDate; every other value is inserted as
                    // the server sent it.
                    details = details + activity.getString(R.string.ticket_post_date) + " : <b>" + appHelpers.formatDate(appHelpers.getStringOrEmpty(ticketDetails, "date")) + "</b><br/>";
                }
                if (ticketDetails.has("status")) {
                    details = details + activity.getString(R.string.ticket_status) + " : <b>" + appHelpers.getStringOrEmpty(ticketDetails, "status") + "</b><br/>";
                }
                if (ticketDetails.has("closing_date")) {
                    // The closing date comes last and has no trailing line break.
                    details = details + activity.getString(R.string.ticket_closing_date) + " : <b>" + appHelpers.formatDate(appHelpers.getStringOrEmpty(ticketDetails, "closing_date")) + "</b>";
                }
                String html = details;
                TextView textView = activity.descriptionText;
                Intrinsics.checkNotNull(textView);
                // Html.fromHtml turns the bold tags and line breaks into styled text for the
                // TextView.
                textView.setText(Html.fromHtml(html));
                ArrayList<ChatEntry> arrayList = activity.comments;
                Intrinsics.checkNotNull(arrayList);
                // The list is cleared before it is refilled, so a reload replaces the earlier
                // comments instead of adding to them.
                arrayList.clear();
                Intrinsics.checkNotNull(chats);
                int length = chats.length();
                for (int index = 0; index < length; index++) {
                    // getJSONObject throws JSONException for an element that is not an object,
                    // which ends the loop with the list partly rebuilt and the adapter not
                    // notified.
                    JSONObject chatObj = chats.getJSONObject(index);
                    // The optional product list and summary are kept as JSON text, or as an empty
                    // string when absent or of the wrong type, so ChatEntry never receives null.
                    JSONArray replyProductsList = chatObj.optJSONArray("reply_products_list");
                    JSONObject replyProductsSummery = chatObj.optJSONObject("reply_products_summery");
                    String summery;
                    if (replyProductsSummery == null) {
                        summery = "";
                    } else {
                        summery = replyProductsSummery.toString();
                        Intrinsics.checkNotNullExpressionValue(summery, "reply_products_summery.toString()");
                    }
                    String productsList;
                    if (replyProductsList == null) {
                        productsList = "";
                    } else {
                        productsList = replyProductsList.toString();
                        Intrinsics.checkNotNullExpressionValue(productsList, "reply_products_list.toString()");
                    }
                    AppUtils.AppHelpers chatHelpers = AppUtils.helpers;
                    Intrinsics.checkNotNullExpressionValue(chatObj, "chatObj");
                    String name = chatHelpers.getStringOrEmpty(chatObj, "name");
                    Intrinsics.checkNotNull(name);
                    String date = chatHelpers.getStringOrEmpty(chatObj, "date");
                    Intrinsics.checkNotNull(date);
                    // The entry's text is read from message_only.
                    String message = chatHelpers.getStringOrEmpty(chatObj, "message_only");
                    Intrinsics.checkNotNull(message);
                    ChatEntry chatEntry = new ChatEntry(name, date, message, productsList, summery);
                    ArrayList<ChatEntry> arrayList2 = activity.comments;
                    Intrinsics.checkNotNull(arrayList2);
                    arrayList2.add(chatEntry);
                }
                RecyclerView.Adapter adapter = activity.commentAdapter;
                Intrinsics.checkNotNull(adapter);
                adapter.notifyDataSetChanged();
                ArrayList<ChatEntry> arrayList3 = activity.comments;
                Intrinsics.checkNotNull(arrayList3);
                TextView tagText;
                String tagTitle;
                // The heading shows the comments title or the no-comments text, chosen by the size
                // of the rebuilt list.
                if (arrayList3.size() > 0) {
                    tagText = activity.tagText;
                    Intrinsics.checkNotNull(tagText);
                    tagTitle = activity.getString(R.string.ticket_comments);
                } else {
                    tagText = activity.tagText;
                    Intrinsics.checkNotNull(tagText);
                    tagTitle = activity.getString(R.string.ticket_no_comments);
                }
                tagText.setText(tagTitle);
            }
        } catch (JSONException e) {
            // After a parse error the description, comments and heading stay as they were; only
            // the stack trace is logged.
            e.printStackTrace();
            ProgressBar progressBar2 = activity.progressBar;
            Intrinsics.checkNotNull(progressBar2);
            progressBar2.setVisibility(View.GONE);
        }
    }
}
