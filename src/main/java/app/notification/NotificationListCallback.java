/*
 * Observer for a page of notifications that arrives as raw JSON. It parses the page with Gson into
 * NotilistResponsePojo and appends its entries to the fragment's notificationList. It then creates
 * or refreshes the RecyclerView adapter, which reads that same list. It also clears the fragment's
 * isLoading flag and, on page 0, calls markAllRead on the view model.
 */
package app.notification;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.shop.ini.R;
import com.shop.ini.notification.ActionNotificationFragment;
import com.shop.ini.webservice.response.Notification.NotilistResponsePojo;

import java.util.ArrayList;

import app.adapters.ActionNotificationAdapter;

/**
 * Adds a page of action notifications to the fragment's list (the first page sets up the adapter)
 * and shows the empty text when there are none. Once the first page is shown, all of the user's
 * notifications are marked read.
 */
public final class NotificationListCallback implements Observer {
    public final ActionNotificationFragment fragment;

    public NotificationListCallback(ActionNotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        JsonObject json = (JsonObject) obj;
        View root = fragment.getRoot();
        ((ProgressWheel) root.findViewById(R.id.progresswheel)).setVisibility(View.GONE);
        // Cleared before the reply is checked, so a null or failed page still ends the loading
        // state.
        fragment.isLoading = false;
        NotilistResponsePojo response = json != null ? new Gson().fromJson(json, NotilistResponsePojo.class) : null;
        fragment.notificationResponse = response;
        // The list is created once and kept across pages. The adapter holds this same instance, so
        // later addAll calls become visible through notifyDataSetChanged.
        if (fragment.notificationList == null) {
            fragment.notificationList = new ArrayList<>();
        }
        // Rows are added only when success is 1 and data is non-null. Any other reply leaves the
        // list as it was, but the adapter is still refreshed and the empty text is still updated.
        if (response != null && response.getSuccess() != null && response.getSuccess() == 1 && response.getData() != null) {
            fragment.notificationList.addAll(response.getData());
        }
        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.rv_notiList);
        if (recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(fragment.layoutManager);
            recyclerView.setAdapter(new ActionNotificationAdapter(fragment.requireActivity(), fragment.notificationList, fragment));
        } else {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        ((TextView) root.findViewById(R.id.empty_tv))
                .setVisibility(fragment.notificationList.isEmpty() ? View.VISIBLE : View.GONE);
        if (fragment.currentPage == 0) {
            fragment.getViewModel().markAllRead();
        }
    }
}
