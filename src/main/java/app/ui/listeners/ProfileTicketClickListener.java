/*
 * Opens TicketListActivity when the fragment's isLoggedIn string is exactly "true"; otherwise it
 * shows a short toast asking the user to log in first.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.shop.ini.R;
import com.shop.ini.fragments.ProfileFragment;
import com.shop.ini.ticket.TicketListActivity;

import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class ProfileTicketClickListener implements View.OnClickListener{

    public final ProfileFragment fragment;

    public ProfileTicketClickListener(ProfileFragment fragment ) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ProfileFragment fragment = this.fragment;
        KProperty<Object>[] delegatedProperties = ProfileFragment.$$delegatedProperties;
        // The comparison is case-sensitive and null-tolerant, so null, an empty string or "True"
        // all take the toast branch.
        if (StringsKt.equals(fragment.isLoggedIn, "true", false)) {
            // The activity is started through the fragment, so the launch goes via its host.
            fragment.startActivity(new Intent(fragment.requireContext(), TicketListActivity.class));
        } else {
            Toast.makeText(fragment.getContext(), R.string.login_to_perform_action, Toast.LENGTH_SHORT).show();
        }
    }
}
