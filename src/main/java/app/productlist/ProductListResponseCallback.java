/*
 * Observer for a Gson JSON response that hides the progress bar and shows the server's message in
 * a snackbar on the content root. The message comes from "data_ar" for an Arabic locale and from
 * "data" otherwise. A null message ends the call silently, errors while reading or showing it are
 * printed, and anything thrown earlier is rethrown unchanged.
 */
package app.productlist;

import android.view.View;
import android.widget.ProgressBar;

import com.shop.ini.R;
import com.shop.ini.productList.ProductListActivity;

import org.json.JSONObject;

import app.util.AppUtils;

public final class ProductListResponseCallback implements androidx.lifecycle.Observer {
    public final ProductListActivity activity;

    public ProductListResponseCallback(ProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        try {
            com.google.gson.JsonElement jsonResponse = (com.google.gson.JsonObject) obj;
            // Re-parsing the Gson text builds an org.json object; a null input fails here with
            // NullPointerException, which the outer catch rethrows.
            JSONObject object = new JSONObject(jsonResponse.toString());
            ((ProgressBar) activity.findCachedViewById(R.id.progressBar)).setVisibility(View.GONE);
            try {
                AppUtils.AppHelpers companion = AppUtils.helpers;
                String message;
                // Success only picks a branch; both branches choose by locale, so
                // {"success":"1","data":"Saved"} and a failure carrying the same "data" both show
                // "Saved" in a non-Arabic locale.
                if (kotlin.text.StringsKt.equals(companion.getStringOrEmpty(object, "success"), "1", false)) {
                    if (companion.isArabicLocale(activity)) {
                        message = companion.getStringOrEmpty(object, "data_ar");
                        if (message == null) {
                            return;
                        }
                    } else {
                        message = companion.getStringOrEmpty(object, "data");
                        if (message == null) {
                            return;
                        }
                    }
                } else if (companion.isArabicLocale(activity)) {
                    message = companion.getStringOrEmpty(object, "data_ar");
                    if (message == null) {
                        return;
                    }
                } else {
                    message = companion.getStringOrEmpty(object, "data");
                    if (message == null) {
                        return;
                    }
                }
                View view = activity.findViewById(android.R.id.content);
                companion.showSnackbar(view, message, 1, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves unchanged.
        throw (T) thrown;
    }
}
