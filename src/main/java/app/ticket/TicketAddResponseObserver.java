/*
 * Handles the server's reply to a new-ticket submission on the add-ticket screen. It dismisses the
 * progress helper and the activity's navigator dialog, converts the Gson response to an org.json
 * object, and branches on the success field. For "1" it shows a success dialog with the server
 * message; for any other value it reuses the navigator dialog as an alert that shows the server
 * message. When the device locale is Arabic the message_ar field is read, otherwise message. A
 * parse error is only logged, which leaves both dialogs dismissed and nothing shown.
 */
package app.ticket;

import android.app.Dialog;
import android.graphics.Color;

import app.util.AppUtils;
import app.util.ProgressDialogHelper;

import com.shop.ini.R;
import com.shop.ini.ticket.TicketAddActivity;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class TicketAddResponseObserver implements androidx.lifecycle.Observer {

    public final TicketAddActivity activity;

    public TicketAddResponseObserver(TicketAddActivity ticketAddActivity) {
        this.activity = ticketAddActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        TicketAddActivity activity = this.activity;
        com.google.gson.JsonElement response = (com.google.gson.JsonObject) obj;
        kotlin.reflect.KProperty<Object>[] properties = TicketAddActivity.propertyRefs;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ProgressDialogHelper progressDialogHelper = activity.helper;
        Intrinsics.checkNotNull(progressDialogHelper);
        // The progress helper is dismissed before parsing, so it goes away even when the body
        // cannot be parsed.
        progressDialogHelper.dismiss();
        try {
            JSONObject json = new JSONObject(response.toString());
            // The navigator dialog is dismissed on both branches; the failure branch later changes
            // its content and shows it again.
            Dialog dialog = activity.navigator;
            Intrinsics.checkNotNull(dialog);
            dialog.dismiss();
            AppUtils.AppHelpers appHelpers = AppUtils.helpers;
            // Only the exact string "1" counts as success; any other value goes to the failure
            // branch.
            if (Intrinsics.areEqual(appHelpers.getStringOrEmpty(json, "success"), "1")) {
                String alertMessage = String.valueOf(appHelpers.isArabicLocale(activity) ? appHelpers.getStringOrEmpty(json, "message_ar") : appHelpers.getStringOrEmpty(json, "message"));
                String title = activity.getString(R.string.action_ticket);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.action_ticket)");
                String okText = activity.getString(R.string.dialog_ok);
                Intrinsics.checkNotNullExpressionValue(okText, "getString(R.string.dialog_ok)");
                // The title and button text come from string resources, and the message text comes
                // from the response.
                activity.showSuccessDialog(alertMessage, title, okText);
            } else {
                cn.pedant.SweetAlert.SweetAlertDialog mainDialog;
                String message;
                // Both branches make the same alert-type and bar-colour changes; they differ only
                // in which message field fills the content text.
                if (appHelpers.isArabicLocale(activity)) {
                    cn.pedant.SweetAlert.SweetAlertDialog typeDialog = activity.navigator;
                    Intrinsics.checkNotNull(typeDialog);
                    typeDialog.changeAlertType(1);
                    cn.pedant.SweetAlert.SweetAlertDialog configDialog = activity.navigator;
                    Intrinsics.checkNotNull(configDialog);
                    cn.pedant.SweetAlert.ProgressHelper loadingDialogConfig = configDialog.getProgressHelper();
                    loadingDialogConfig.setBarColor(Color.parseColor("#0000FF"));
                    mainDialog = activity.navigator;
                    Intrinsics.checkNotNull(mainDialog);
                    message = appHelpers.getStringOrEmpty(json, "message_ar");
                } else {
                    cn.pedant.SweetAlert.SweetAlertDialog typeDialog = activity.navigator;
                    Intrinsics.checkNotNull(typeDialog);
                    typeDialog.changeAlertType(1);
                    cn.pedant.SweetAlert.SweetAlertDialog configDialog = activity.navigator;
                    Intrinsics.checkNotNull(configDialog);
                    cn.pedant.SweetAlert.ProgressHelper loadingDialogConfig2 = configDialog.getProgressHelper();
                    loadingDialogConfig2.setBarColor(Color.parseColor("#0000FF"));
                    mainDialog = activity.navigator;
                    Intrinsics.checkNotNull(mainDialog);
                    message = appHelpers.getStringOrEmpty(json, "message");
                }
                // show() redisplays the dialog that was dismissed above, now with the error
                // message.
                mainDialog.setContentText(message);
                mainDialog.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
