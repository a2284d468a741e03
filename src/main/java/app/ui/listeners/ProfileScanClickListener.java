package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.shop.ini.R;
import com.shop.ini.fragments.ProfileFragment;

/**
 * Profile barcode row (kept hidden by ProfileFragment): the app has no scanner of its own, so it
 * hands the scan to an installed barcode scanner app through the public ZXing scan intent, which
 * shows what it read itself.
 */
public final class ProfileScanClickListener implements View.OnClickListener {
    public static final String SCAN_ACTION = "com.google.zxing.client.android.SCAN";

    public final ProfileFragment fragment;

    public ProfileScanClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        try {
            fragment.startActivity(new Intent(SCAN_ACTION));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(fragment.requireContext(), R.string.no_scanner_app, Toast.LENGTH_SHORT).show();
        }
    }
}
