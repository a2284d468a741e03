package app.notification;

import android.view.View;

import com.shop.ini.notification.AddsNotificationFragment;

/**
 * Click handler that closes the fragment's dialog. It only acts when a dialog has been created and
 * is currently showing.
 */
public final class DismissDialogClickListener implements View.OnClickListener {
    public final AddsNotificationFragment fragment;

    public DismissDialogClickListener(AddsNotificationFragment addsNotificationFragment) {
        this.fragment = addsNotificationFragment;
    }

    /** Closes the dialog as ReviewCloseButtonListener, the listener of the fragment's other close button, does. */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        new ReviewCloseButtonListener(this.fragment).onClick(view);
    }
}
