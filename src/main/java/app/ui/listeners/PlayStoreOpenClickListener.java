/*
 * Sends the user to the seller app's store page. It first tries the store app's market URI and
 * falls back to the web store page when no app can handle it.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.facebook.FacebookSdk;
import com.shop.ini.fragments.SellerRegStepThreeFragment;

public final class PlayStoreOpenClickListener implements View.OnClickListener {
    public final SellerRegStepThreeFragment fragment;

    public PlayStoreOpenClickListener(SellerRegStepThreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // The outer catch covers every other failure, including one thrown by the web fallback,
        // and shows a short toast.
        try {
            try {
                Activity activity = fragment.getActivity();
                // A detached fragment has no activity, so the tap then does nothing and no
                // exception is raised.
                if (activity != null) {
                    activity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=com.example.sellerapp")));
                }
            } catch (ActivityNotFoundException e) {
                // No store app installed: fall back to the web page
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.sellerapp")));
                }
            }
        } catch (Exception e) {
            // The application context from the Facebook SDK is used for the toast, so it can be
            // shown even when the fragment has no activity.
            Toast.makeText(FacebookSdk.getApplicationContext(), "Unable to Connect Try Again...", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
