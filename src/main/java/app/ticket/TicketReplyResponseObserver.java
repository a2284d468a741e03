package app.ticket;

import android.graphics.Color;
import android.widget.EditText;

import app.util.AppUtils;

import com.shop.ini.ticket.TicketDetailsActivity;

import r.s.c.j_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply-post response and reports it in the alert the activity passed in.
 */
public final class TicketReplyResponseObserver implements i.q.q_2 {

    public final l.a.a.f alert;

    public final TicketDetailsActivity activity;

    public TicketReplyResponseObserver(l.a.a.f alert, TicketDetailsActivity activity) {
        this.alert = alert;
        this.activity = activity;
    }

    @Override
    public final void a(Object obj) {
        l.a.a.f alert = this.alert;
        TicketDetailsActivity activity = this.activity;
        m.h.c.q_2 response = (m.h.c.t_2) obj;
        r.v.g_2<Object>[] properties = TicketDetailsActivity.propertyRefs;
        j_2.f(alert, "$alert");
        j_2.f(activity, "this$0");
        try {
            JSONObject json = new JSONObject(response.toString());
            AppUtils.AppHelpers appHelpers = AppUtils.helpers;
            // On success the alert is restyled and shows the message, and the comment box is
            // cleared for the next reply.
            if (j_2.a(appHelpers.getStringOrEmpty(json, "success"), "1")) {
                alert.c(2, false);
                l.a.a.b loadingDialogConfig = alert.M;
                loadingDialogConfig.c = Color.parseColor("#0000FF");
                loadingDialogConfig.a();
                alert.f(appHelpers.getStringOrEmpty(json, "message"));
                alert.d(false);
                EditText commentInput = activity.commentInput;
                j_2.c(commentInput);
                commentInput.setText("");
                // Reload the ticket details so the new reply shows up
                activity.getViewModel().detailsResult.e(activity, new TicketDetailsResponseObserver(activity));
            } else {
                // On failure only the message is shown. The typed comment stays in the box so it
                // can be sent again.
                alert.c(1, false);
                alert.f(appHelpers.getStringOrEmpty(json, "message"));
            }
        } catch (JSONException e) {
            // If the body is not JSON, the alert is left unchanged and only the stack trace is
            // printed.
            e.printStackTrace();
        }
    }
}
