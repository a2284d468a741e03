/*
 * Observes a Gson JSON response for the brand product screen, hides the progress bar and shows a
 * snackbar with the response's localized message. The Gson object is first reparsed as an org.json
 * JSONObject, because the AppUtils helpers read fields from that type.
 */
package app.brandlist;

import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.shop.ini.R;
import com.shop.ini.brandlist.BrandListAlgoliaDetailsActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;
import kotlin.text.StringsKt;

public final class ResponseMessageCallback implements Observer {
    public final BrandListAlgoliaDetailsActivity activity;
    public ResponseMessageCallback(BrandListAlgoliaDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        BrandListAlgoliaDetailsActivity activity = this.activity;
        com.google.gson.JsonElement json = (com.google.gson.JsonObject) it;
        JSONObject object;
        try {
            // A parse failure is rethrown unchecked through sneakyThrow, so the progress bar stays
            // visible and no message is shown.
            object = new JSONObject(json.toString());
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        ((ProgressBar) activity.findCachedView(R.id.brandprogressBar)).setVisibility(View.GONE);
        // Errors from the field reads or from the snackbar are caught and printed, so they never
        // reach the observer's caller.
        try {
            AppUtils.AppHelpers utils = AppUtils.helpers;
            String message;
            // success is compared to "1" case-sensitively, yet both outcomes pick data_ar for an
            // Arabic locale and data otherwise, so only the locale changes the text shown.
            if (StringsKt.equals(utils.getStringOrEmpty(object, "success"), "1", false)) {
                if (utils.isArabicLocale(activity)) {
                    message = utils.getStringOrEmpty(object, "data_ar");
                    // A null message ends the callback without a snackbar, by which point the
                    // progress bar is already hidden.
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
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
