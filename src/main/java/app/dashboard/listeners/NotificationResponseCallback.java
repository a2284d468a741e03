/*
 * Observes a JsonObject server response for the dashboard fragment. It closes the
 * order-not-received dialog. When success is 1 on API 26 or later, it clears notifications. It
 * then shows the server message in the user's language through the fragment's message dialog, and
 * finally lowers the count kept in preferences under NOTIFICATIONCOUNT.
 */
package app.dashboard.listeners;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;

import androidx.lifecycle.Observer;

import app.util.AppUtils;
import app.util.PreferenceUtility;

import com.google.gson.JsonObject;
import com.shop.ini.fragments.home.DashboardTestFragment;

import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class NotificationResponseCallback implements Observer {

    public final DashboardTestFragment fragment;

    public NotificationResponseCallback(DashboardTestFragment dashboardTestFragment) {
        this.fragment = dashboardTestFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        try {
            DashboardTestFragment dashboardTestFragment = this.fragment;
            JsonObject response = (JsonObject) obj;
            // Parsing happens outside the inner try, so malformed JSON, or a value that is not a
            // JsonObject, is rethrown unchecked instead of being printed.
            JSONObject json = new JSONObject(response.toString());
            try {
                AppUtils.AppHelpers helpers = AppUtils.helpers;
                // Decided once and reused by both the success and failure paths, where the Arabic
                // locale picks message_ar and any other locale picks message.
                boolean langResource = helpers.isArabicLocale(dashboardTestFragment.requireActivity());
                if (dashboardTestFragment.orderNotReceivedDialog != null) {
                    Dialog dialog = dashboardTestFragment.orderNotReceivedDialog;
                    if (dialog.isShowing()) {
                        Dialog dialog2 = dashboardTestFragment.orderNotReceivedDialog;
                        dialog2.dismiss();
                    }
                }
                String success = helpers.getStringOrEmpty(json, "success");
                int count = 0;
                String message;
                if (StringsKt.equals(success, "1", false)) {
                    // Clearing runs only on success and only on API 26 or later; a failed response
                    // still shows its message and still lowers the count.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        dashboardTestFragment.clearNotifications();
                    }
                    if (!langResource) {
                        message = helpers.getStringOrEmpty(json, "message");
                    } else {
                        message = helpers.getStringOrEmpty(json, "message_ar");
                    }
                } else if (!langResource) {
                    message = helpers.getStringOrEmpty(json, "message");
                } else {
                    message = helpers.getStringOrEmpty(json, "message_ar");
                }
                // String.valueOf turns a null message into the text null rather than failing.
                dashboardTestFragment.showMessageDialog(String.valueOf(message));
                Context requireContext = dashboardTestFragment.requireContext();
                String stringValue = PreferenceUtility.getInstance(requireContext).getString("NOTIFICATIONCOUNT", "");
                // An empty or absent stored value counts as zero.
                if (StringsKt.equals(stringValue, "", false)) {
                    stringValue = "0";
                }
                // One notification has been handled: decrease the stored count.
                if (Integer.parseInt(stringValue) > 1) {
                    // Worked values: stored 5 gives 4, stored 1 gives 0, and 0 or empty gives 0,
                    // so the saved count never goes below zero. Non-numeric text throws
                    // NumberFormatException, which the catch below prints, and the stored value
                    // stays unchanged.
                    count = Integer.parseInt(stringValue) - 1;
                }
                String.valueOf(count);
                Context requireContext2 = dashboardTestFragment.requireContext();
                PreferenceUtility.getInstance(requireContext2).putString("NOTIFICATIONCOUNT", String.valueOf(count));
            } catch (Exception e) {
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
