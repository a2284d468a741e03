/*
 * Opens the help screen when tapped, starting it through the profile fragment.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.shop.ini.fragments.ProfileFragment;
import com.shop.ini.help_invite.HelpActivity;

public final class HelpClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public HelpClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // The fragment's own startActivity is used, so the new activity is launched from the
        // fragment's host activity.
        fragment.startActivity(new Intent(fragment.getActivity(), HelpActivity.class));
    }
}
