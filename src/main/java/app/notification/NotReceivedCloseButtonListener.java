/*
 * Close handler for the fragment's dialog: dismisses the dialog currently held in the fragment's
 * dialog field when one exists and is on screen, and otherwise does nothing.
 */
package app.notification;

import android.app.Dialog;
import android.view.View;

import com.shop.ini.notification.AddsNotificationFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class NotReceivedCloseButtonListener implements View.OnClickListener {
    public final AddsNotificationFragment fragment;

    public NotReceivedCloseButtonListener(AddsNotificationFragment addsNotificationFragment) {
        this.fragment = addsNotificationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddsNotificationFragment addsNotificationFragment = this.fragment;
        KProperty<Object>[] kPropertyArr = AddsNotificationFragment.$$delegatedProperties;
        Intrinsics.checkNotNullParameter(addsNotificationFragment, "this$0");
        // Read at click time, not at construction, so whichever dialog the fragment stored last is
        // the one closed.
        Dialog dialog = addsNotificationFragment.dialog;
        if (dialog != null) {
            Intrinsics.checkNotNull(dialog);
            if (dialog.isShowing()) {
                Dialog dialog2 = addsNotificationFragment.dialog;
                Intrinsics.checkNotNull(dialog2);
                dialog2.dismiss();
            }
        }
    }
}
