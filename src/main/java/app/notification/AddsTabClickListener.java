/*
 * Handles a tap on the adds-notification tab, which, unlike the action tab, needs no login check.
 * Each tap highlights the adds label and greys the action label, creates a new
 * AddsNotificationFragment, stores it on the activity and puts it in frameLayout in place of
 * whatever fragment was there.
 */
package app.notification;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.shop.ini.R;
import com.shop.ini.notification.AddsNotificationFragment;
import com.shop.ini.notification.NotificationListActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class AddsTabClickListener implements View.OnClickListener {
    public final NotificationListActivity activity;

    public AddsTabClickListener(NotificationListActivity notificationListActivity) {
        this.activity = notificationListActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NotificationListActivity notificationListActivity = this.activity;
        KProperty<Object>[] kPropertyArr = NotificationListActivity.$$delegatedProperties;
        Intrinsics.checkNotNullParameter(notificationListActivity, "this$0");
        ((TextView) notificationListActivity.findCachedViewById(R.id.adds_notification)).setBackgroundResource(R.drawable.notification_drawable);
        ((TextView) notificationListActivity.findCachedViewById(R.id.action_notification)).setBackgroundResource(0);
        ((TextView) notificationListActivity.findCachedViewById(R.id.adds_notification)).setTextColor(notificationListActivity.getResources().getColor(R.color.White));
        ((TextView) notificationListActivity.findCachedViewById(R.id.action_notification)).setTextColor(notificationListActivity.getResources().getColor(R.color.SlateGray));
        Fragment fragment = notificationListActivity.actionNotificationFragment;
        if (fragment != null) {
            Intrinsics.checkNotNull(fragment);
        }
        // A new instance on every tap, even when the adds tab is already showing, so earlier list
        // state is dropped.
        notificationListActivity.addsNotificationFragment = new AddsNotificationFragment();
        FragmentManager supportFragmentManager = notificationListActivity.getSupportFragmentManager();
        FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
        int i = R.id.frameLayout;
        AddsNotificationFragment addsNotificationFragment = notificationListActivity.addsNotificationFragment;
        Intrinsics.checkNotNull(addsNotificationFragment);
        // No back-stack entry is added, and commit schedules the transaction, so the new fragment
        // is not yet attached when onClick returns.
        backStackRecord.replace(i, addsNotificationFragment, (String) null);
        backStackRecord.commit();
    }
}
