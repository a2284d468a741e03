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
        Intent intent = new Intent(fragment.requireContext(), ImagePickerActivity.class);
        intent.putExtra("image_picker_option", option);
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);
        intent.putExtra("set_bitmap_max_width_height", true);
        intent.putExtra("max_width", 1000);
        intent.putExtra("max_height", 1000);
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
