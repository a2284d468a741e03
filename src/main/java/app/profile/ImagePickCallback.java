package app.profile;

import android.content.Intent;

import com.shop.ini.myProfile.SuggestionActivity;
import com.shop.ini.utils.ImagePickerActivity;

/**
 * Opens the image picker for the suggestion's attachment with the chosen source (camera is option
 * 0, gallery option 1), square and at most 1000 px; the picked image comes back to the activity's
 * onActivityResult. Cancelling does nothing.
 */
public final class ImagePickCallback implements ImagePickerActivity.PickerCallback {
    public final SuggestionActivity activity;

    public ImagePickCallback(SuggestionActivity activity) {
        this.activity = activity;
    }

    private void launch(int option) {
        Intent intent = ImagePickerActivity.squareImageIntent(activity, option);
        activity.startActivityForResult(intent, activity.imagePickRequestCode);
    }

    @Override
    public void onCameraSelected() {
        launch(0);
    }

    @Override
    public void onGallerySelected() {
        launch(1);
    }

    @Override
    public void onPickerCancelled() {
    }
}
