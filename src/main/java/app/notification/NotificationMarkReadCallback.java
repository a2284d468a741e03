/*
 * Observer of the delete reply. It only refreshes the adapter, because the row was already taken
 * out of the fragment's notificationList. It then reads the localized "message" or "message_ar"
 * field and shows it as a toast.
 */
package app.notification;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.shop.ini.notification.ActionNotificationFragment;
import com.shop.ini.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;
import app.util.FileUtils;

/**
 * After one notification's status update (its delete): the row, already taken out of the list,
 * leaves the screen, the empty text shows when none are left, and the server's message is shown.
 */
public final class NotificationMarkReadCallback implements Observer {
    public final ActionNotificationFragment fragment;

    public NotificationMarkReadCallback(ActionNotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        JsonObject response = (JsonObject) obj;
        View root = fragment.getRoot();
        RecyclerView.Adapter<?> adapter = ((RecyclerView) root.findViewById(R.id.rv_notiList)).getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // A null list counts as empty. The empty text is only turned on here and never hidden
        // again.
        if (fragment.notificationList == null || fragment.notificationList.isEmpty()) {
            ((TextView) root.findViewById(R.id.empty_tv)).setVisibility(View.VISIBLE);
        }
        try {
            // String.valueOf turns a null response into "null", which JSONObject rejects. That
            // case lands in the catch block, so a missing reply shows no toast.
            JSONObject json = new JSONObject(String.valueOf(response));
            AppUtils.AppHelpers helpers = AppUtils.helpers;
            String message = helpers.getStringOrEmpty(json, helpers.isArabicLocale(fragment.getContext()) ? "message_ar" : "message");
            // A detached fragment (no activity) or an empty message shows nothing.
            if (fragment.getActivity() != null && message.length() > 0) {
                FileUtils.showToast(fragment.getActivity(), message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
