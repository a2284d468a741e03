/*
 * Dismisses the fragment's current dialog on click, following the same steps as the not-received
 * close listener.
 */
package app.notification;

import android.app.Dialog;
import android.view.View;

import com.shop.ini.notification.AddsNotificationFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ReviewCloseButtonListener implements View.OnClickListener {
    public final AddsNotificationFragment fragment;

    public ReviewCloseButtonListener(AddsNotificationFragment addsNotificationFragment) {
        this.fragment = addsNotificationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddsNotificationFragment addsNotificationFragment = this.fragment;
        KProperty<Object>[] kPropertyArr = AddsNotificationFragment.$$delegatedProperties;
        Intrinsics.checkNotNullParameter(addsNotificationFragment, "this$0");
        // Looked up from the fragment on every click, so it follows any dialog the fragment stores
        // later.
        Dialog dialog = addsNotificationFragment.dialog;
        if (dialog != null) {
            Intrinsics.checkNotNull(dialog);
            // A null or already hidden dialog is left alone, so a second tap after dismissal does
            // nothing.
            if (dialog.isShowing()) {
                Dialog dialog2 = addsNotificationFragment.dialog;
                Intrinsics.checkNotNull(dialog2);
                dialog2.dismiss();
            }
        }
    }
}
