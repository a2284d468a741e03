/*
 * Opens the search history screen when tapped, starting it from the profile fragment's context.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.shop.ini.fragments.ProfileFragment;
import com.shop.ini.search.SearchHistoryActivity;

public final class ProfileSearchClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ProfileSearchClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // requireContext throws if the fragment is detached, so this tap is only valid while the
        // fragment is attached.
        Context context = fragment.requireContext();
        context.startActivity(new Intent(context, SearchHistoryActivity.class));
    }
}
