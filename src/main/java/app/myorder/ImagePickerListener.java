package app.myorder;

import android.content.Intent;

import com.shop.ini.myorder.ReturnItemFragment;
import com.shop.ini.utils.ImagePickerActivity;

/**
 * Opens the image picker for the damage photo of the returned item: the camera answers with the
 * fragment's imagePickerRequestCode, the gallery with its galleryRequestCode, and the fragment's
 * onActivityResult keeps the picked image. Cancelling does nothing.
 */
public final class ImagePickerListener implements ImagePickerActivity.PickerCallback {
    public final ReturnItemFragment fragment;

    public ImagePickerListener(ReturnItemFragment fragment) {
        this.fragment = fragment;
    }

    private void launch(int option, int requestCode) {
        Intent intent = ImagePickerActivity.squareImageIntent(fragment.requireContext(), option);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCameraSelected() {
        launch(0, fragment.imagePickerRequestCode);
    }

    @Override
    public void onGallerySelected() {
        launch(1, fragment.galleryRequestCode);
    }

    @Override
    public void onPickerCancelled() {
    }
}
