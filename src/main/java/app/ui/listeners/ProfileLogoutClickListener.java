/*
 * Handles the profile logout button. When the fragment's isLoggedIn string equals "true", it shows
 * a confirmation dialog that cannot be cancelled; otherwise it shows a short not-logged-in toast.
 * The positive button hands off to ProfileRefreshDialogClickListener with the same fragment, and
 * the negative button uses the shared DialogDismissClickListener instance.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;


import com.shop.ini.R;
import com.shop.ini.fragments.ProfileFragment;

import java.util.Objects;

import androidx.fragment.app.FragmentActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class ProfileLogoutClickListener implements View.OnClickListener {

    public final ProfileFragment fragment;

    public ProfileLogoutClickListener(ProfileFragment fragment ) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ProfileFragment fragment = this.fragment;
        KProperty<Object>[] delegatedProperties = ProfileFragment.$$delegatedProperties;
        // StringsKt.equals with ignoreCase false is an exact match that also accepts null, so a
        // null flag or "TRUE" falls through to the toast.
        if (StringsKt.equals(fragment.isLoggedIn, "true", false)) {
            FragmentActivity activity = Objects.requireNonNull(fragment.getActivity());
            MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(activity, R.style.AlertDialogTheme);
            materialAlertDialogBuilder.setTitle(fragment.getString(R.string.action_logout));
            materialAlertDialogBuilder.setMessage(fragment.getString(R.string.logout_txt));
            // With cancelable false, back presses and outside taps cannot close the dialog; only
            // the two buttons can.
            materialAlertDialogBuilder.setCancelable(false);
            materialAlertDialogBuilder.setPositiveButton(fragment.getString(R.string.action_logout), new ProfileRefreshDialogClickListener(fragment));
            materialAlertDialogBuilder.setNegativeButton(fragment.getString(R.string.no), DialogDismissClickListener.INSTANCE);
            materialAlertDialogBuilder.show();
            return;
        }
        Toast.makeText(fragment.getContext(), R.string.not_login, Toast.LENGTH_SHORT).show();
    }
}
