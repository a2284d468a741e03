/*
 * Handles a click on a notification row: removes the entry at its stored position, saves the
 * remaining list through PreferenceUtility, refreshes the adapter, then passes the removed
 * position as a string to the callback's onError.
 */
package app.adapters;

import android.view.View;

import app.notification.NotificationCallback;
import app.util.PreferenceUtility;

import kotlin.jvm.internal.Intrinsics;

public final class CartItemRemoveListener implements View.OnClickListener {
    public final int position;
    public final NotificationAdapter adapter;

    @Override
    public final void onClick(View it) {
        NotificationAdapter adapter = this.adapter;
        int position = this.position;
        adapter.notifications.remove(position);
        // This check runs after the removal, so a null context throws with the in-memory list
        // already shortened but not yet saved.
        Intrinsics.checkNotNull(adapter.context);
        PreferenceUtility.getInstance(adapter.context).setChildCategoryBrands(adapter.notifications);
        adapter.notifyDataSetChanged();
        NotificationCallback callback = adapter.callback;
        Intrinsics.checkNotNull(callback);
        callback.onError(String.valueOf(position));
    }

    public CartItemRemoveListener(NotificationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
