/*
 * Opens WishListActivity from the profile fragment when the user is logged in; otherwise it shows
 * a not-logged-in toast.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.shop.ini.R;
import com.shop.ini.fragments.ProfileFragment;
import com.shop.ini.wishlist.WishListActivity;

import kotlin.text.StringsKt;

public final class WishListClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public WishListClickListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View v) {
        // isLoggedIn is a string compared case-sensitively with true, so True or a null value
        // counts as logged out.
        if (StringsKt.equals(this.fragment.isLoggedIn, "true", false)) {
            Context context = this.fragment.requireContext();
            Intent intent = new Intent(context, WishListActivity.class);
            // CLEAR_TOP removes screens above an existing wish list screen in the task rather than
            // stacking another copy on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
            return;
        }
        Toast.makeText(this.fragment.getContext(), R.string.not_login, Toast.LENGTH_SHORT).show();
    }
}
