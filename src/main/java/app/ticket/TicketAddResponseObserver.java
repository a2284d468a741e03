package app.ticket;

import android.app.Dialog;
import android.graphics.Color;

import app.util.AppUtils;
import app.util.ProgressDialogHelper;

import com.shop.ini.R;
import com.shop.ini.ticket.TicketAddActivity;

import r.s.c.j_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the add-ticket response. It closes the progress dialog and navigator, then shows a
 * localized success dialog or the server's error message in navigator.
 */
public final class TicketAddResponseObserver implements i.q.q_2 {

    public final TicketAddActivity activity;

    public TicketAddResponseObserver(TicketAddActivity ticketAddActivity) {
        this.activity = ticketAddActivity;
    }

    @Override
    public final void a(Object obj) {
        TicketAddActivity activity = this.activity;
        m.h.c.q_2 response = (m.h.c.t_2) obj;
        r.v.g_2<Object>[] properties = TicketAddActivity.propertyRefs;
        j_2.f(activity, "this$0");
        ProgressDialogHelper progressDialogHelper = activity.helper;
        j_2.c(progressDialogHelper);
        // The progress dialog is dismissed before parsing, so it closes even when the body is not
        // valid JSON.
        progressDialogHelper.dismiss();
        try {
            JSONObject json = new JSONObject(response.toString());
            // navigator is dismissed only after the body parses. On a JSONException nothing is
            // shown to the user and only the stack trace is printed.
            Dialog dialog = activity.navigator;
            j_2.c(dialog);
            dialog.dismiss();
            AppUtils.AppHelpers appHelpers = AppUtils.helpers;
            // Only the exact string "1" counts as success. Any other value takes the error branch.
            if (j_2.a(appHelpers.getStringOrEmpty(json, "success"), "1")) {
                // An Arabic locale reads "message_ar"; any other locale reads "message".
                String alertMessage = String.valueOf(appHelpers.isArabicLocale(activity) ? appHelpers.getStringOrEmpty(json, "message_ar") : appHelpers.getStringOrEmpty(json, "message"));
                String title = activity.getString(R.string.action_ticket);
                j_2.e(title, "getString(R.string.action_ticket)");
                String okText = activity.getString(R.string.dialog_ok);
                j_2.e(okText, "getString(R.string.dialog_ok)");
                activity.showSuccessDialog(alertMessage, title, okText);
            } else {
                l.a.a.f mainDialog;
                String message;
                // Both branches set up navigator the same way and differ only in which message key
                // they show.
                if (appHelpers.isArabicLocale(activity)) {
                    l.a.a.f typeDialog = activity.navigator;
                    j_2.c(typeDialog);
                    typeDialog.c(1, false);
                    l.a.a.f configDialog = activity.navigator;
                    j_2.c(configDialog);
                    l.a.a.b loadingDialogConfig = configDialog.M;
                    loadingDialogConfig.c = Color.parseColor("#0000FF");
                    loadingDialogConfig.a();
                    mainDialog = activity.navigator;
                    j_2.c(mainDialog);
                    message = appHelpers.getStringOrEmpty(json, "message_ar");
                } else {
                    l.a.a.f typeDialog = activity.navigator;
                    j_2.c(typeDialog);
                    typeDialog.c(1, false);
                    l.a.a.f configDialog = activity.navigator;
                    j_2.c(configDialog);
                    l.a.a.b loadingDialogConfig2 = configDialog.M;
                    loadingDialogConfig2.c = Color.parseColor("#0000FF");
                    loadingDialogConfig2.a();
                    mainDialog = activity.navigator;
                    j_2.c(mainDialog);
                    message = appHelpers.getStringOrEmpty(json, "message");
                }
                mainDialog.f(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
