/*
 * Clickable text span on the third seller registration step. It replaces the current screen inside
 * seller_host_fragment with a new SellerRegWalletFragment and records the step on the back stack,
 * so pressing back returns to it.
 */
package app.ui.listeners;

import android.text.style.ClickableSpan;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.fragments.SellerRegStepThreeFragment;
import com.shop.ini.fragments.SellerRegWalletFragment;

import java.util.Objects;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class SellerWalletSpan extends ClickableSpan {

    public final SellerRegStepThreeFragment fragment;

    public SellerWalletSpan(SellerRegStepThreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        // cancelPendingInputEvents drops input already queued for the prepaid radio button, so a
        // click already posted to it does not run.
        fragment.getPrepaidRadio().cancelPendingInputEvents();
        FragmentManager fragmentManager = Objects.requireNonNull(fragment.getFragmentManager());
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        SellerRegWalletFragment sellerRegWalletFragment = new SellerRegWalletFragment();
        transaction.replace(R.id.seller_host_fragment, sellerRegWalletFragment, null);
        // The back-stack entry is named with this fragment's tag, which lets a later popBackStack
        // by name target this step.
        transaction.addToBackStack(fragment.getTag());
        transaction.commit();
    }
}
