/*
 * Closes the notification list screen on any tap, whatever view was clicked.
 */
package app.notification;

import android.view.View;

import com.shop.ini.notification.NotificationListActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class CloseActivityClickListener implements View.OnClickListener {
    public final NotificationListActivity activity;

    public CloseActivityClickListener(NotificationListActivity notificationListActivity) {
        this.activity = notificationListActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NotificationListActivity notificationListActivity = this.activity;
        KProperty<Object>[] kPropertyArr = NotificationListActivity.$$delegatedProperties;
        Intrinsics.checkNotNullParameter(notificationListActivity, "this$0");
        // finish() ends the activity held since construction; the system then tears down the
        // fragments it hosts.
        notificationListActivity.finish();
    }
}
