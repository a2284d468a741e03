/*
 * Opens the order list screen when tapped, launching it from the profile fragment's context.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.shop.ini.fragments.ProfileFragment;
import com.shop.ini.myorder.MyOrderActivity;

public final class MyOrderClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public MyOrderClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // requireContext throws IllegalStateException if the fragment is no longer attached, so
        // taps after detach crash instead of doing nothing.
        Context context = fragment.requireContext();
        context.startActivity(new Intent(context, MyOrderActivity.class));
    }
}
