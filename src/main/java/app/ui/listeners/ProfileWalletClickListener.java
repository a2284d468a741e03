/*
 * Sends the user from the profile screen into the seller registration flow, opened at its wallet
 * step. Before starting the activity it saves FROM_WALLET as "true" in preferences. It then passes
 * "wallet" as an extra whose key is the text of the redirection string resource, so the receiving
 * activity must read the same resource to find it.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.fragments.ProfileFragment;
import com.shop.ini.sellerRegistration.SellerRegistrationActivity;

import app.util.PreferenceUtility;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ProfileWalletClickListener implements View.OnClickListener {
    public final ProfileFragment profileFragment;

    public ProfileWalletClickListener(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public final void onClick(View it) {
        ProfileFragment this$0 = this.profileFragment;
        KProperty[] kPropertyArr = ProfileFragment.$$delegatedProperties;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Context requireContext = this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        PreferenceUtility.getInstance(requireContext).putString("FROM_WALLET", "true");
        Context requireContext2 = this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
        Intent intent = new Intent(requireContext2, SellerRegistrationActivity.class);
        intent.putExtra(requireContext2.getString(R.string.redirection), "wallet");
        // NEW_TASK allows starting from a plain Context. CLEAR_TOP closes any activities above an
        // existing SellerRegistrationActivity in its task instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        requireContext2.startActivity(intent);
    }
}
