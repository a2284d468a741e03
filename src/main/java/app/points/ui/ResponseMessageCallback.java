/*
 * Observes a JSON reply on the product screen and shows its message in a snackbar over the content
 * view, picking the Arabic or default text by the device locale.
 */
package app.points.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.google.gson.JsonObject;
import com.shop.ini.my_points.PointProductActivity;

import org.json.JSONObject;

import app.util.AppUtils;

public final class ResponseMessageCallback implements Observer<JsonObject> {
    public final PointProductActivity activity;

    public ResponseMessageCallback(PointProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(JsonObject response) {
        try {
            // Converts the Gson object to org.json through its text; a parse failure here, or a
            // null response, reaches the outer catch and is rethrown unchecked.
            JSONObject object = new JSONObject(response.toString());
            try {
                AppUtils.AppHelpers utils = AppUtils.helpers;
                String message;
                // Whether success is "1" or not, the key read is data_ar under an Arabic locale
                // and data otherwise.
                if ("1".equals(utils.getStringOrEmpty(object, "success"))) {
                    if (utils.isArabicLocale(activity)) {
                        message = utils.getStringOrEmpty(object, "data_ar");
                        // A null message ends the call with no snackbar.
                        if (message == null) {
                            return;
                        }
                    } else {
                        message = utils.getStringOrEmpty(object, "data");
                        if (message == null) {
                            return;
                        }
                    }
                } else if (utils.isArabicLocale(activity)) {
                    message = utils.getStringOrEmpty(object, "data_ar");
                    if (message == null) {
                        return;
                    }
                } else {
                    message = utils.getStringOrEmpty(object, "data");
                    if (message == null) {
                        return;
                    }
                }
                View view = activity.findViewById(android.R.id.content);
                utils.showSnackbar(view, message, 1, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the throwable is thrown unchanged; at the call site T is inferred
        // as an unchecked type, and the return type only lets the caller write throw.
        throw (T) thrown;
    }

}
