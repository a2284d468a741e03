/*
 * Opens the suggestion screen when tapped, starting it through the profile fragment's host
 * activity.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.shop.ini.fragments.ProfileFragment;
import com.shop.ini.myProfile.SuggestionActivity;

public final class SuggestionClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public SuggestionClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // Started through the fragment, with its activity as the intent's source context.
        fragment.startActivity(new Intent(fragment.getActivity(), SuggestionActivity.class));
    }
}
