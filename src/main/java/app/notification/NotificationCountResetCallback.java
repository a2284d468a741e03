package app.notification;

import androidx.lifecycle.Observer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shop.ini.notification.ActionNotificationFragment;

import app.util.PreferenceUtility;

/**
 * After all notifications were marked read: stores the unread count the server now gives
 * ("msgcount", "0" when it sends none) as NOTIFICATIONCOUNT, the count the badges show.
 */
public final class NotificationCountResetCallback implements Observer {
    public final ActionNotificationFragment fragment;

    public NotificationCountResetCallback(ActionNotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        JsonObject response = (JsonObject) obj;
        if (response == null || fragment.getContext() == null) {
            return;
        }
        JsonElement success = response.get("success");
        if (success == null || !"1".equals(success.getAsString())) {
            return;
        }
        JsonElement count = response.get("msgcount");
        PreferenceUtility.getInstance(fragment.getContext())
                .putString("NOTIFICATIONCOUNT", count != null && !count.isJsonNull() ? count.getAsString() : "0");
    }
}
