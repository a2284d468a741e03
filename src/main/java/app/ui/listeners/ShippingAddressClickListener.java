/*
 * Opens ShippingAddressListActivity from the profile fragment, passing the fragment's tag as an
 * extra under the key held by the redirection_from string resource.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.brandlist.cart.ShippingAddressListActivity;
import com.shop.ini.fragments.ProfileFragment;

public final class ShippingAddressClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ShippingAddressClickListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View v) {
        Context context = this.fragment.requireContext();
        String from = this.fragment.tag;
        Intent intent = new Intent(context, ShippingAddressListActivity.class);
        // The key is read from a string resource, so the receiving screen has to look it up the
        // same way.
        intent.putExtra(context.getString(R.string.redirection_from), from);
        // With CLEAR_TOP, screens above an existing instance of the list screen in the task are
        // removed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
