/*
 * Observer for each return or replace submission reply, driving a loop over pending items. On
 * success it stores return_id, and while position is below pendingIndex - 1 it advances position
 * and submits again through the view model. After the last item it shows the reply message in a
 * dialog whose OK leads home.
 */
package app.myorder;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.shop.ini.R;
import com.shop.ini.myorder.ReturnReplaceActivity;

import app.util.AppUtils;

import org.json.JSONObject;

public final class ReturnReplaceResponseCallback implements androidx.lifecycle.Observer {
    public final ReturnReplaceActivity activity;

    public ReturnReplaceResponseCallback(ReturnReplaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        try {
            // Dismissing before parsing closes the progress dialog even when the reply is not a
            // success.
            activity.viewDialog.dismiss();
            t.toString();
            JSONObject jSONObject = new JSONObject(t.toString());
            try {
                AppUtils.AppHelpers companion = AppUtils.helpers;
                if (String.valueOf(companion.getStringOrEmpty(jSONObject, "success")).equals("1")) {
                    activity.returnReason = String.valueOf(companion.getStringOrEmpty(jSONObject, "return_id"));
                    int position = activity.position;
                    // Example: pendingIndex 3 submits positions 0, 1 and 2; the reply for position
                    // 2 ends the loop.
                    if (position != activity.pendingIndex - 1) {
                        // more items pending: submit the next one
                        position++;
                        activity.position = position;
                        activity.getViewModel().submitReturnData();
                    } else {
                        // networkAvailable true reads msg_ar, false reads msg.
                        String str = String.valueOf(companion.getStringOrEmpty(
                                jSONObject,
                                activity.networkAvailable ? "msg_ar" : "msg"));
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, 0);
                        builder.setMessage(str);
                        builder.setPositiveButton(
                                activity.getString(R.string.ok),
                                new ReturnReplaceDialogOkListener(activity));
                        builder.show();
                    }
                }
            } catch (Exception e) {
                // Failures inside the success handling are only printed; no message or retry
                // follows.
                e.printStackTrace();
            }
        } catch (Throwable thrown) {
            // A reply that is not valid JSON escapes here as the original JSONException.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
