/*
 * Click handler on the profile fragment that starts ProfileAddressActivity with the fragment's
 * context.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.shop.ini.fragments.ProfileFragment;
import com.shop.ini.myProfile.ProfileAddressActivity;

public final class ProfileAddressClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ProfileAddressClickListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        Context context = this.fragment.requireContext();
        context.startActivity(new Intent(context, ProfileAddressActivity.class));
    }
}
