/*
 * Opens a store listing from the registration fragment, first through the market scheme and, when
 * no app handles that, through the web store address. Any remaining failure is reported with a
 * short toast.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.shop.ini.fragments.SellerRegStepThreeFragment;

public final class PlayStoreClickListener implements View.OnClickListener {
    public final SellerRegStepThreeFragment fragment;

    public PlayStoreClickListener(SellerRegStepThreeFragment sellerRegStepThreeFragment) {
        this.fragment = sellerRegStepThreeFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment2 = this.fragment;
        try {
            try {
                // A detached fragment has no activity, and the click then does nothing.
                Activity activity = fragment2.getActivity();
                if (activity != null) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.sellerapp")));
                }
            } catch (ActivityNotFoundException notFound) {
                // No store app installed: open the store page in the browser instead.
                Activity activity2 = fragment2.getActivity();
                if (activity2 != null) {
                    activity2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.sellerapp")));
                }
            }
        } catch (Exception e) {
            // Any other failure ends here, including one thrown by the web fallback inside the
            // catch above; the toast uses the application context from the Facebook SDK instead of
            // the fragment's.
            Toast.makeText(FacebookSdk.getApplicationContext(), "Unable to Connect Try Again...", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
