/*
 * Click handler for the profile's points entry; it reads the fragment's login flag on each click,
 * so a login made after the listener was built is seen without rebuilding it.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.shop.ini.R;
import com.shop.ini.fragments.ProfileFragment;
import com.shop.ini.my_points.MyPointScroingActivity;

import kotlin.text.StringsKt;

/**
 * Opens the user's points (MyPointScroingActivity) from the profile's points badge; a guest gets
 * the login toast instead.
 */
public final class ProfilePointsClickListener implements View.OnClickListener {

    public final ProfileFragment fragment;

    public ProfilePointsClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The flag is a string compared case-sensitively (ignoreCase false) with "true"; null,
        // "false" or any other text counts as a guest.
        if (StringsKt.equals(fragment.isLoggedIn, "true", false)) {
            fragment.startActivity(new Intent(fragment.requireContext(), MyPointScroingActivity.class));
        } else {
            Toast.makeText(fragment.getContext(), R.string.login_to_perform_action, Toast.LENGTH_SHORT).show();
        }
    }
}
