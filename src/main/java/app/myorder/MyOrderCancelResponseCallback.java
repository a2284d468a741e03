/*
 * Observer for the cancel-order reply: it parses the value's string form as JSON and closes the
 * loading dialog. When success is "1" it marks the order at selectedPosition cancelled, sets its
 * cancel link to "no" and refreshes the list. In every case it then shows the reply's message in a
 * snackbar anchored on the progress view.
 */
package app.myorder;

import android.app.Dialog;
import android.widget.ProgressBar;

import app.util.AppUtils;

import com.shop.ini.R;
import com.shop.ini.myorder.MyOrderActivity;
import com.shop.ini.webservice.response.myorders.Data;

import org.json.JSONObject;

public final class MyOrderCancelResponseCallback implements androidx.lifecycle.Observer {
    public final MyOrderActivity activity;

    public MyOrderCancelResponseCallback(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        try {
            t.toString();
            JSONObject json = new JSONObject(t.toString());
            Dialog dialog = activity.loadingDialog;
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
            AppUtils.AppHelpers companion = AppUtils.helpers;
            // Case-sensitive match on "1"; any other success value leaves the order list unchanged
            // but still shows the message.
            if (kotlin.text.StringsKt.equals(companion.getStringOrEmpty(json, "success"), "1", false)) {
                Data data = activity.orders.get(activity.selectedPosition);
                data.setOrderStatus("cancelled");
                data = activity.orders.get(activity.selectedPosition);
                data.setCancelLink("no");
                activity.adapter.notifyDataSetChanged();
            }
            boolean isNetworkAvailable = activity.isNetworkAvailable;
            ProgressBar progressWheel = (ProgressBar) activity.findCachedViewById(R.id.progressWheel);
            // The isNetworkAvailable flag picks the key: true reads message_ar, false reads
            // message.
            companion.showSnackbar(
                    progressWheel,
                    String.valueOf(companion.getStringOrEmpty(
                            json,
                            isNetworkAvailable ? "message_ar" : "message")), 1, null);
        } catch (Throwable thrown) {
            // Parse failures such as JSONException leave here as the original checked exception,
            // unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
