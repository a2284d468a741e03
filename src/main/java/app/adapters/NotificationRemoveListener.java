/*
 * Removes one notification from a shared list on click and reports its id to a
 * NotificationCallback.
 */
package app.adapters;

import android.view.View;

import com.shop.ini.webservice.response.Notification.Datum;

import app.notification.NotificationCallback;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationRemoveListener implements View.OnClickListener {

    public final ArrayList notiDataList;
    public final int position;
    public final NotificationCallback removeCallback;
    public final Datum notification;

    public NotificationRemoveListener(ArrayList notList, int pos, NotificationCallback callback, Datum not) {
        this.notiDataList = notList;
        this.position = pos;
        this.removeCallback = callback;
        this.notification = not;
    }

    @Override
    public final void onClick(View v) {
        final ArrayList notList = this.notiDataList;
        final int pos = this.position;
        final NotificationCallback callback = this.removeCallback;
        final Datum not = this.notification;
        Intrinsics.checkNotNullParameter(notList, "$notiDataList");
        Intrinsics.checkNotNullParameter(not, "$notiData");
        // Removes by the index captured at creation, so the list must not have shifted since; the
        // list is changed in place.
        notList.remove(pos);

        if (callback != null) {
            // The id is passed through the callback's onError method; a null callback skips this
            // after the list has already changed.
            callback.onError(String.valueOf(not.getId()));
        }

    }
}
