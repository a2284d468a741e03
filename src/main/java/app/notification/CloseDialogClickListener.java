package app.notification;

import android.view.View;

import com.shop.ini.notification.AddsNotificationFragment;

/**
 * Click handler that closes the fragment's dialog. Nothing happens when no dialog exists yet or
 * when it is already hidden.
 */
public final class CloseDialogClickListener implements View.OnClickListener {
    public final AddsNotificationFragment fragment;

    public CloseDialogClickListener(AddsNotificationFragment addsNotificationFragment) {
        this.fragment = addsNotificationFragment;
    }

    /** Closes the dialog as NotReceivedCloseButtonListener, the listener of the fragment's other close button, does. */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        new NotReceivedCloseButtonListener(this.fragment).onClick(view);
    }
}
