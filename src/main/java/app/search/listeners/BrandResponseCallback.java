/*
 * Observes the JSON result of a brand request and shows its message in a snackbar on the details
 * screen. The Gson object is re-parsed as an org.json JSONObject and the brand progress bar is
 * hidden. The message is then read from "data_ar" in an Arabic locale or from "data" otherwise, in
 * the same way whether or not "success" equals "1". Errors while reading fields are printed, and
 * anything thrown outside that inner block is rethrown unchecked.
 */
package app.search.listeners;

import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shop.ini.R;
import com.shop.ini.search.SearchListAlgoliaDetailsActivity;

import app.util.AppUtils;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class BrandResponseCallback implements Observer {
    public final SearchListAlgoliaDetailsActivity activity;

    public BrandResponseCallback(SearchListAlgoliaDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object response) {
        try {
            SearchListAlgoliaDetailsActivity activity = this.activity;
            // The cast assumes the observed value is a Gson JsonObject; any other type throws
            // ClassCastException, which the outer catch rethrows.
            JsonElement json = (JsonObject) response;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // The JSONObject constructor can throw the checked JSONException; it sits outside the
            // inner try, so it reaches the outer catch and escapes without a throws clause.
            JSONObject jObj = new JSONObject(json.toString());
            ((ProgressBar) activity.findCachedView(R.id.brandprogressBar)).setVisibility(View.GONE);
            String message;
            try {
                // Only the exact string "1" counts as success, yet both outcomes choose the
                // message by locale in the same way.
                if (Intrinsics.areEqual(
                        AppUtils.helpers.getStringOrEmpty(jObj, "success"),
                        "1")) {
                    if (AppUtils.helpers.isArabicLocale(activity)) {
                        String stringOrEmpty =
                                AppUtils.helpers.getStringOrEmpty(jObj, "data_ar");
                        // A null field value ends the call without any snackbar.
                        if (stringOrEmpty == null) {
                            return;
                        }
                        View findViewById = activity.findViewById(android.R.id.content);
                        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(android.R.id.content)");
                        AppUtils.helpers.showSnackbar(findViewById, stringOrEmpty, 1, null);
                        return;
                    }
                    String stringOrEmpty2 = AppUtils.helpers.getStringOrEmpty(jObj, "data");
                    if (stringOrEmpty2 == null) {
                        return;
                    }
                    message = stringOrEmpty2;
                } else if (AppUtils.helpers.isArabicLocale(activity)) {
                    String stringOrEmpty3 = AppUtils.helpers.getStringOrEmpty(jObj, "data_ar");
                    if (stringOrEmpty3 == null) {
                        return;
                    }
                    message = stringOrEmpty3;
                } else {
                    String stringOrEmpty4 = AppUtils.helpers.getStringOrEmpty(jObj, "data");
                    if (stringOrEmpty4 == null) {
                        return;
                    }
                    message = stringOrEmpty4;
                }
                View findViewById2 = activity.findViewById(android.R.id.content);
                Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(android.R.id.content)");
                AppUtils.helpers.showSnackbar(findViewById2, message, 1, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable th) {
            // rethrow always throws, so nothing is ever returned; the throw keyword only satisfies
            // the compiler's flow check.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so this unchecked cast does nothing and the original throwable
        // is thrown unchanged.
        throw (T) thrown;
    }
}
