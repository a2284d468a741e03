/*
 * Opens MyReviewListActivity from the profile screen on every click of the review item, with no
 * login check, unlike the ticket and logout listeners.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.shop.ini.fragments.ProfileFragment;
import com.shop.ini.myProfile.MyReviewListActivity;

import kotlin.reflect.KProperty;

public final class ProfileReviewClickListener implements View.OnClickListener{

    public final ProfileFragment fragment;

    public ProfileReviewClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        KProperty<Object>[] delegatedProperties = ProfileFragment.$$delegatedProperties;
        // requireContext throws if the fragment is detached; the activity is then started from
        // that context rather than through the fragment.
        Context context = fragment.requireContext();
        context.startActivity(new Intent(context, MyReviewListActivity.class));
    }
}
