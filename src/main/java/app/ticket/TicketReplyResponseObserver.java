/*
 * Updates the reply alert on the details screen once the server answers a posted comment. On
 * success "1" it changes the alert's type, shows the server message without a cancel button,
 * clears the comment box and reloads the ticket. Any other value changes the alert to a different
 * type, shows the message and keeps the typed comment. A parse error is only logged, and the alert
 * stays as it was.
 */
package app.ticket;

import android.graphics.Color;
import android.widget.EditText;

import app.util.AppUtils;

import com.shop.ini.ticket.TicketDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class TicketReplyResponseObserver implements androidx.lifecycle.Observer {

    public final cn.pedant.SweetAlert.SweetAlertDialog alert;

    public final TicketDetailsActivity activity;

    /**
     * The alert passed in is updated in place; this class never creates a new dialog.
     */
    public TicketReplyResponseObserver(cn.pedant.SweetAlert.SweetAlertDialog alert, TicketDetailsActivity activity) {
        this.alert = alert;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        cn.pedant.SweetAlert.SweetAlertDialog alert = this.alert;
        TicketDetailsActivity activity = this.activity;
        com.google.gson.JsonElement response = (com.google.gson.JsonObject) obj;
        kotlin.reflect.KProperty<Object>[] properties = TicketDetailsActivity.propertyRefs;
        Intrinsics.checkNotNullParameter(alert, "$alert");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            JSONObject json = new JSONObject(response.toString());
            AppUtils.AppHelpers appHelpers = AppUtils.helpers;
            if (Intrinsics.areEqual(appHelpers.getStringOrEmpty(json, "success"), "1")) {
                alert.changeAlertType(2);
                cn.pedant.SweetAlert.ProgressHelper loadingDialogConfig = alert.getProgressHelper();
                loadingDialogConfig.setBarColor(Color.parseColor("#0000FF"));
                alert.setContentText(appHelpers.getStringOrEmpty(json, "message"));
                alert.showCancelButton(false);
                EditText commentInput = activity.commentEditText;
                Intrinsics.checkNotNull(commentInput);
                // The input is cleared only on success, so a failed reply can be sent again
                // without retyping it.
                commentInput.setText("");
                // Reload the ticket details so the new reply shows up
                activity.loadComments();
            } else {
                alert.changeAlertType(1);
                alert.setContentText(appHelpers.getStringOrEmpty(json, "message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
