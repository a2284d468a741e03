/*
 * Click handler for the guest-info screen's back control. It routes the tap through the activity's
 * back dispatcher, so registered back callbacks run just as they would for the system back key.
 */
package app.chat.listeners;

import android.view.View;

import com.shop.ini.chat.AddGuestUserInfoActivity;

public final class AddGuestBackClickListener implements View.OnClickListener {
    public final AddGuestUserInfoActivity activity;

    public AddGuestBackClickListener(AddGuestUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
