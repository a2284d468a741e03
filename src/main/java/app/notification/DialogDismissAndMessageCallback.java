package app.notification;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.google.gson.JsonObject;
import com.shop.ini.R;
import com.shop.ini.notification.AddsNotificationFragment;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;

/**
 * After a review submission: closes the fragment's dialog and shows the server's message in the
 * locale's language, or "something went wrong" when the answer can't be read.
 */
public final class DialogDismissAndMessageCallback implements Observer {
    public final AddsNotificationFragment fragment;

    public DialogDismissAndMessageCallback(AddsNotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        JsonObject response = (JsonObject) obj;
        Dialog dialog = fragment.dialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        String message;
        try {
            JSONObject json = new JSONObject(String.valueOf(response));
            AppUtils.AppHelpers helpers = AppUtils.helpers;
            message = helpers.getStringOrEmpty(json, helpers.isArabicLocale(fragment.requireActivity()) ? "message_ar" : "message");
        } catch (JSONException e) {
            message = fragment.getString(R.string.something_went_wrong);
        }
        fragment.showAlert(message);
    }
}
