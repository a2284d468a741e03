/*
 * Opens the invite screen when tapped, starting it through the profile fragment's host activity.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.shop.ini.fragments.ProfileFragment;
import com.shop.ini.help_invite.InviteActivity;

public final class InviteClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public InviteClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // Started through the fragment itself, with its activity as the intent's source context.
        fragment.startActivity(new Intent(fragment.getActivity(), InviteActivity.class));
    }
}
