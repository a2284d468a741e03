/*
 * Handles a tap on the action-notification tab. Only when the activity's isLoggedIn string is
 * exactly "true" is the tab shown: its label is highlighted, the adds label is greyed, and a new
 * ActionNotificationFragment is stored on the activity and swapped into frameLayout. Any other
 * value, null included, leaves the tabs and content unchanged and shows a login snackbar anchored
 * on card_item111.
 */
package app.notification;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.shop.ini.R;
import com.shop.ini.notification.ActionNotificationFragment;
import com.shop.ini.notification.NotificationListActivity;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ActionTabClickListener implements View.OnClickListener {
    public final NotificationListActivity activity;

    public ActionTabClickListener(NotificationListActivity notificationListActivity) {
        this.activity = notificationListActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NotificationListActivity notificationListActivity = this.activity;
        KProperty<Object>[] kPropertyArr = NotificationListActivity.$$delegatedProperties;
        Intrinsics.checkNotNullParameter(notificationListActivity, "this$0");
        // The comparison is on text, so values such as "True" or "1" count as logged out.
        if (Intrinsics.areEqual(notificationListActivity.isLoggedIn, "true")) {
            ((TextView) notificationListActivity.findCachedViewById(R.id.adds_notification)).setBackgroundResource(0);
            ((TextView) notificationListActivity.findCachedViewById(R.id.action_notification)).setBackgroundResource(R.drawable.notification_drawable);
            ((TextView) notificationListActivity.findCachedViewById(R.id.adds_notification)).setTextColor(notificationListActivity.getResources().getColor(R.color.SlateGray));
            ((TextView) notificationListActivity.findCachedViewById(R.id.action_notification)).setTextColor(notificationListActivity.getResources().getColor(R.color.White));
            Fragment fragment = notificationListActivity.addsNotificationFragment;
            if (fragment != null) {
                Intrinsics.checkNotNull(fragment);
            }
            // A fresh fragment is built on every tap, so list and paging state from an earlier
            // instance is not carried over.
            notificationListActivity.actionNotificationFragment = new ActionNotificationFragment();
            FragmentManager supportFragmentManager = notificationListActivity.getSupportFragmentManager();
            FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
            int i = R.id.frameLayout;
            ActionNotificationFragment actionNotificationFragment = notificationListActivity.actionNotificationFragment;
            Intrinsics.checkNotNull(actionNotificationFragment);
            // replace removes whatever fragment is in frameLayout; no back-stack entry is added,
            // so Back does not return to the previous tab, and commit schedules the change rather
            // than applying it at once.
            backStackRecord.replace(i, actionNotificationFragment, (String) null);
            backStackRecord.commit();
            return;
        }
        AppUtils.AppHelpers appHelpers = AppUtils.helpers;
        CardView cardView = (CardView) notificationListActivity.findCachedViewById(R.id.card_item111);
        Intrinsics.checkNotNullExpressionValue(cardView, "card_item111");
        String string = notificationListActivity.getString(R.string.login_to_perform_action);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.login_to_perform_action)");
        // Reached only when not logged in; no fragment is created or replaced on this path.
        appHelpers.showSnackbar(cardView, string, 1, null);
    }
}
