/*
 * Before showing the image picker for a return item, checks the write and read permissions for
 * external storage. If either permission is missing, it requests both on API 23 and later. If both
 * are granted, it shows ImagePickerActivity's picker dialog with an ImagePickerListener bound to
 * the fragment. The picker opens only on a click made once both permissions are already granted.
 */
package app.myorder;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentHostCallback;

import com.shop.ini.myorder.ReturnItemFragment;
import com.shop.ini.utils.ImagePickerActivity;

public final class ReturnPhotoClickListener implements View.OnClickListener {
    public final ReturnItemFragment fragment;

    public ReturnPhotoClickListener(ReturnItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ReturnItemFragment fragment = this.fragment;
        int permission0 = ContextCompat.checkSelfPermission(
                fragment.requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        );
        // Read permission is checked only when write permission is granted. Otherwise it is
        // treated as denied, and the request happens either way.
        int permission1 = permission0 == PackageManager.PERMISSION_GRANTED
                ? ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
                : PackageManager.PERMISSION_DENIED;

        if (permission0 != PackageManager.PERMISSION_GRANTED || permission1 != PackageManager.PERMISSION_GRANTED) {
            // Below API 23, permissions are granted at install, so nothing is requested here and
            // the click has no effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String[] permissions = {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                };
                // Requesting needs an attached fragment; a detached one throws here instead of
                // failing silently.
                // The answer returns with request code 1, which the result handler must match.
                fragment.requestPermissions(permissions, 1);
            }
        } else {
            ImagePickerActivity.showPickerDialog(
                    fragment.getActivity(),
                    new ImagePickerListener(fragment)
            );
        }
    }
}
