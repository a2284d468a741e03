/*
 * Hosts seller registration in a single fragment container. onCreate uses the redirection intent
 * extra to choose between the first registration step and the wallet screen, then wires the back
 * image to a click listener built around this activity. The system back action pops the fragment
 * back stack when it holds entries. Otherwise it returns to the landing screen's profile menu
 * through a clear-top, new-task intent.
 */
package com.shop.ini.sellerRegistration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import m.q.a.sellerreg.SellerRegistrationClickListener;

import com.shop.ini.R;
import com.shop.ini.fragments.SellerRegStepOneFragment;
import com.shop.ini.fragments.SellerRegWalletFragment;
import com.shop.ini.landing.LandingActivity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import java.util.LinkedHashMap;
import java.util.Map;
import app.util.PreferenceUtility;

public final class SellerRegistrationActivity extends AppCompatActivity {
    /**
     * Back-stack count at which onBackPressed leaves for the landing screen instead of popping;
     * the static block sets it to 0.
     */
    public static final int DEFAULT_VALUE;
    public Map<Integer, View> viewCache;
    /**
     * Holds the redirection extra that onCreate read, with a missing extra stored as the empty
     * string.
     */
    public String redirectionTarget = "";

    static {
        DEFAULT_VALUE = 0;
    }

    public SellerRegistrationActivity() {
        super();
        viewCache = new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_registration);
        Fragment stepOneFragment;
        String stepOneTag;
        FragmentTransaction transaction;
        // no redirection starts the registration steps, any other value opens the wallet
        String redirectionExtra = getIntent().getStringExtra(getString(R.string.redirection));
        // A null extra becomes "" before the comparison, so an intent without the extra takes the
        // registration branch instead of failing on equals.
        if ((redirectionTarget = redirectionExtra == null ? "" : redirectionExtra).equals("")) {
            stepOneFragment = new SellerRegStepOneFragment();
            // The tag comes from a second, separate fragment instance; only stepOneFragment is
            // attached to the container.
            stepOneTag = new SellerRegStepOneFragment().getTAG();
            FragmentManager fragmentManager = getSupportFragmentManager();
            transaction = fragmentManager.beginTransaction();
        } else {
            stepOneFragment = new SellerRegWalletFragment();
            stepOneTag = new SellerRegWalletFragment().getTAG();
            FragmentManager fragmentManager = getSupportFragmentManager();
            transaction = fragmentManager.beginTransaction();
        }
        // replace swaps out whatever the container holds, and there is no addToBackStack call, so
        // this first screen adds no back-stack entry.
        transaction.replace(R.id.seller_host_fragment, stepOneFragment, stepOneTag);
        transaction.commit();

        Map<Integer, View> cache = this.viewCache;
        // Finds the back image through the AppCompat delegate once and keeps it in viewCache under
        // its id, so later lookups reuse it.
        View view = cache.get(R.id.ivBtnBack);
        if (view == null) {
            view = getDelegate().findViewById(R.id.ivBtnBack);
            if (view != null) {
                cache.put(R.id.ivBtnBack, view);
            } else {
                view = null;
            }
        }
        ((ImageView) view).setOnClickListener(new SellerRegistrationClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // Zero entries means the first shown fragment is on screen. After onCreate's replace alone
        // the count is 0, so back goes to LandingActivity; once a fragment has been added with a
        // back-stack entry the count is 1, and back pops to the previous fragment.
        if (getSupportFragmentManager().getBackStackEntryCount() == DEFAULT_VALUE) {
            PreferenceUtility.getInstance(this);
            String redirection = getString(R.string.menu_profile);
            Intent intent = new Intent(this, LandingActivity.class);
            intent.putExtra(getString(R.string.redirection), redirection);
            // Sends the profile menu as the redirection and an empty order review id; CLEAR_TOP
            // closes activities above an existing LandingActivity in the task.
            intent.putExtra(getString(R.string.order_rev_id), "");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }
}
