/*
 * Observes a Gson JsonObject response, converts it to an org.json JSONObject and shows its server
 * text in a snackbar on the fragment's home list. The Arabic locale picks the data_ar field and
 * any other locale picks data. The success flag is checked, yet both of its branches choose and
 * show the text the same way, so the snackbar appears whatever success holds.
 */
package app.dashboard.listeners;

import androidx.lifecycle.Observer;

import app.util.AppUtils;

import com.google.gson.JsonObject;
import com.shop.ini.fragments.home.DashboardTestFragment;

import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class DataResponseCallback implements Observer {

    public final DashboardTestFragment fragment;

    public DataResponseCallback(DashboardTestFragment dashboardTestFragment) {
        this.fragment = dashboardTestFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        try {
            // Conversion goes through the JSON text; a parse failure, or a value that is not a
            // JsonObject, escapes the inner catch and is rethrown unchecked by the outer one.
            JSONObject json = new JSONObject(((JsonObject) obj).toString());
            try {
                AppUtils.AppHelpers helpers = AppUtils.helpers;
                // The comparison is case-sensitive: only the text 1 takes this branch, and any
                // other value takes the else-if chain below.
                if (StringsKt.equals(helpers.getStringOrEmpty(json, "success"), "1", false)) {
                    if (helpers.isArabicLocale(this.fragment.getContext())) {
                        String arabicData = helpers.getStringOrEmpty(json, "data_ar");
                        if (arabicData != null) {
                            helpers.showSnackbar(this.fragment.getHomeRecyclerView(), arabicData, 1, null);
                            return;
                        }
                        return;
                    }
                    String data = helpers.getStringOrEmpty(json, "data");
                    if (data != null) {
                        helpers.showSnackbar(this.fragment.getHomeRecyclerView(), data, 1, null);
                    }
                } else if (helpers.isArabicLocale(this.fragment.getContext())) {
                    String arabicData = helpers.getStringOrEmpty(json, "data_ar");
                    if (arabicData != null) {
                        helpers.showSnackbar(this.fragment.getHomeRecyclerView(), arabicData, 1, null);
                    }
                } else {
                    String data = helpers.getStringOrEmpty(json, "data");
                    if (data != null) {
                        helpers.showSnackbar(this.fragment.getHomeRecyclerView(), data, 1, null);
                    }
                }
            } catch (Exception e) {
                // Errors from reading fields or showing the snackbar are printed and swallowed, so
                // the observer stays registered and keeps receiving values.
                e.printStackTrace();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
