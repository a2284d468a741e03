package app.chat.listeners;

import android.content.Intent;

import com.shop.ini.chat.ChatDetailsActivityFinal;
import com.shop.ini.utils.ImagePickerActivity;

/**
 * The picture to send in the chat: the camera or the gallery through ImagePickerActivity, whose
 * result (the picture's Uri under "path") comes back to the chat under its imagePickRequest code.
 */
public final class ChatFinalImagePickerListener implements ImagePickerActivity.PickerCallback {
    public final ChatDetailsActivityFinal activity;

    public ChatFinalImagePickerListener(ChatDetailsActivityFinal activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraSelected() {
        pick(0);
    }

    @Override
    public void onGallerySelected() {
        pick(1);
    }

    @Override
    public void onPickerCancelled() {
    }

    // Option 0 is the camera, 1 the gallery, as ImagePickerActivity reads "image_picker_option".
    private void pick(int option) {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", option);
        activity.startActivityForResult(intent, activity.getImagePickRequest());
    }
}
