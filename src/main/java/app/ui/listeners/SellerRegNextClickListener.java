/*
 * Moves seller registration from step one to step two. PLAN_ID and MERCHANT_ID are saved first; a
 * merchant id of "-1" then blocks the move and shows a prompt. Otherwise the fragment's input text
 * goes into a bundle, and a faded, back-stacked fragment transaction replaces the host container
 * with step two.
 */
package app.ui.listeners;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.util.PreferenceUtility;

import com.shop.ini.R;
import com.shop.ini.fragments.SellerRegStepOneFragment;
import com.shop.ini.fragments.SellerRegStepTwoFragment;

public final class SellerRegNextClickListener implements View.OnClickListener {
    public final SellerRegStepOneFragment fragment;

    public SellerRegNextClickListener(SellerRegStepOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        Context context = fragment.getContext();
        PreferenceUtility preferences = PreferenceUtility.getInstance(context);
        String planId = fragment.getPlanId();
        // Both ids are saved before the check, so a "-1" merchant id is also written to
        // preferences when the move is refused.
        preferences.putString("PLAN_ID", planId);
        PreferenceUtility.getInstance(fragment.getContext()).putString("MERCHANT_ID", fragment.getMerchantId());
        // "-1" means no merchant has been chosen; this call throws if getMerchantId returns null.
        if (fragment.getMerchantId().equals("-1")) {
            String message = fragment.getString(R.string.choose_merchant);
            Toast.makeText(fragment.getContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            Bundle bundle = new Bundle();
            // String.valueOf makes a null input text arrive in step two as the string "null".
            bundle.putString("inputText", String.valueOf(fragment.getInputText()));
            FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
            Fragment stepTwoFragment = new SellerRegStepTwoFragment();
            stepTwoFragment.setArguments(bundle);
            // Replacing the host container, together with the back stack entry, lets Back return
            // the user to step one.
            transaction.replace(R.id.seller_host_fragment, stepTwoFragment, null);
            transaction.addToBackStack(new SellerRegStepTwoFragment().getTag());
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            transaction.commit();
        }
    }
}
