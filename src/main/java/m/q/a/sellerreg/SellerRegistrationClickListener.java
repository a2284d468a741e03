/*
 * Handles the back button in seller registration, with three outcomes that depend on where the
 * user is. On the first step it goes to onboarding and finishes. With an empty fragment back stack
 * it runs a back press and then opens the landing screen on the profile section. Otherwise it pops
 * one fragment.
 */
package m.q.a.sellerreg;

import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.fragments.SellerRegStepOneFragment;
import com.shop.ini.landing.LandingActivity;
import com.shop.ini.onboarding.OnBoardingActivity;
import com.shop.ini.sellerRegistration.SellerRegistrationActivity;

/**
 * Click listener for seller registration activity.
 */
public final class SellerRegistrationClickListener implements View.OnClickListener {
    
    public final SellerRegistrationActivity activity;
    
    public SellerRegistrationClickListener(SellerRegistrationActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        SellerRegistrationActivity activity = this.activity;
        // The fragment showing in the host container is checked before the back stack count, so
        // the first step goes to onboarding even when the back stack has entries.
        if (activity.getSupportFragmentManager().findFragmentById(R.id.seller_host_fragment) instanceof SellerRegStepOneFragment) {
            activity.startActivity(new Intent(activity.getApplicationContext(), OnBoardingActivity.class));
            // Finishing removes registration from the back stack, so back from onboarding does not
            // return here.
            activity.finish();
        } else if (activity.getSupportFragmentManager().getBackStackEntryCount() == 0) {
            // The back press is dispatched before the landing screen starts, so both run on the
            // same click.
            activity.getOnBackPressedDispatcher().onBackPressed();
            String string = activity.getString(R.string.menu_profile);
            Intent intent = new Intent(activity, LandingActivity.class);
            intent.putExtra(activity.getString(R.string.redirection), string);
            intent.putExtra(activity.getString(R.string.order_rev_id), "");
            // With CLEAR_TOP, activities above an existing landing instance in the task are closed
            // rather than a new copy stacked over them.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        } else {
            // In every other case the back stack is popped and no screen is started.
            activity.getSupportFragmentManager().popBackStack();
        }
    }
}
