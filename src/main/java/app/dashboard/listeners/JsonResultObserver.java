/*
 * Handles a JSON reply for the dashboard fragment. It converts the Gson object to an org.json
 * object, closes the review dialog, shows the reply's message in the user's language and lowers
 * the stored notification count by one. A parse failure escapes to the caller, while any failure
 * after parsing is printed and swallowed and can leave the count unchanged.
 */
package app.dashboard.listeners;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.JsonObject;
import androidx.lifecycle.Observer;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;

import com.shop.ini.fragments.home.DashboardTestFragment;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;
import app.util.PreferenceUtility;

public final class JsonResultObserver implements Observer {
    public final DashboardTestFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        String stringOrEmpty;
        DashboardTestFragment dashboardTestFragment = this.fragment;
        DashboardTestFragment.Companion companion = DashboardTestFragment.Companion;
        Intrinsics.checkNotNullParameter(dashboardTestFragment, "this$0");
        JSONObject jSONObject;
        try {
            // The Gson tree is turned into text and parsed again with org.json; a JSONException is
            // passed on unchecked through rethrow, outside the catch below.
            jSONObject = new JSONObject(((JsonObject) obj).toString());
        } catch (JSONException e) {
            throw rethrow(e);
        }
        try {
            AppUtils.AppHelpers helpers = AppUtils.helpers;
            // The locale is read once and decides between the English and Arabic message keys for
            // the whole reply.
            boolean isArabicLocale = helpers.isArabicLocale(dashboardTestFragment.requireActivity());
            // The review dialog is closed whether or not the reply reports success.
            Dialog reviewDialog = dashboardTestFragment.reviewDialog;
            if (reviewDialog != null) {
                Intrinsics.checkNotNull(reviewDialog);
                if (reviewDialog.isShowing()) {
                    Dialog reviewDialog2 = dashboardTestFragment.reviewDialog;
                    Intrinsics.checkNotNull(reviewDialog2);
                    reviewDialog2.dismiss();
                }
            }
            // Success is compared as text, and only exactly "1" counts as success.
            String success = helpers.getStringOrEmpty(jSONObject, "success");
            int count = 0;
            if (StringsKt.equals(success, "1", false)) {
                // Notifications are cleared only on success and only on Android 8.0 (API 26) or
                // later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    dashboardTestFragment.clearNotifications();
                }
                // Both branches choose message or message_ar the same way, so success and failure
                // show the same key's text; only the clearing of notifications differs.
                if (!isArabicLocale) {
                    stringOrEmpty = helpers.getStringOrEmpty(jSONObject, "message");
                } else {
                    stringOrEmpty = helpers.getStringOrEmpty(jSONObject, "message_ar");
                }
            } else if (!isArabicLocale) {
                stringOrEmpty = helpers.getStringOrEmpty(jSONObject, "message");
            } else {
                stringOrEmpty = helpers.getStringOrEmpty(jSONObject, "message_ar");
            }
            dashboardTestFragment.showMessageDialog(String.valueOf(stringOrEmpty));
            Context context = dashboardTestFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // The stored count is kept as text, and an empty value is treated as "0".
            String str = PreferenceUtility.getInstance(context).getString("NOTIFICATIONCOUNT", "");
            if (StringsKt.equals(str, "", false)) {
                str = "0";
            }
            Intrinsics.checkNotNull(str);
            // Counts above 1 drop by one and anything else becomes 0: "3" gives 2, while "1" and
            // "0" give 0. Non-numeric text throws NumberFormatException, the catch prints it, and
            // the stored value stays as it was.
            if (Integer.parseInt(str) > 1) {
                count = Integer.parseInt(str) - 1;
            }
            String.valueOf(count);
            Context context2 = dashboardTestFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
            PreferenceUtility.getInstance(context2).putString("NOTIFICATIONCOUNT", String.valueOf(count));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public JsonResultObserver(DashboardTestFragment dashboardTestFragment) {
        this.fragment = dashboardTestFragment;
    }

    // Rethrows a checked exception unchanged, as the observer method declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
