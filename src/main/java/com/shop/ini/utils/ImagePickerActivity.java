/*
 * Gets an image from the camera or gallery, crops it with uCrop and returns the cropped file's Uri
 * to the caller under the "path" extra. Callers launch it with squareImageIntent or their own
 * extras, often after showPickerDialog reports the user's choice. onCreate copies those extras
 * into the crop fields and asks Dexter for permissions, handing the answer to
 * ImageCapturePermissionListener or GalleryPermissionListener. Results come back to
 * onActivityResult: request 0 crops the camera file, request 1 crops the returned data Uri, and 69
 * returns the crop output. Every other path finishes with RESULT_CANCELED.
 */
package com.shop.ini.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.karumi.dexter.Dexter;
import com.shop.ini.R;
import com.yalantis.ucrop.UCropActivity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.core.main.util.GalleryPermissionListener;
import app.util.ImageCapturePermissionListener;
import app.util.ImagePickerPartialListener;

/**
 * This class is used for selecting image from camera/ gallery.
 */
public class ImagePickerActivity extends AppCompatActivity {
    public static final String TAG = ImagePickerActivity.class.getSimpleName();
    /**
     * Static and also written to the instance state, so request 0 can rebuild the camera Uri even
     * after the activity is recreated.
     */
    public static String cameraFileName;
    public String timestamp = "";
    /**
     * These defaults are overridden by launch extras. The aspect ratio is applied only when
     * lockAspectRatio is true, and the size limit only when setBitmapMaxSize is true.
     */
    public boolean lockAspectRatio = false;
    public boolean setBitmapMaxSize = false;
    public int aspectRatioX = 16;
    public int aspectRatioY = 9;
    public int maxWidth = 1000;
    public int maxHeight = 1000;
    public int compressionQuality = 80;

    /**
     * The caller's callback, which ImagePickerPartialListener receives for the choice made in
     * showPickerDialog's list.
     */
    public interface PickerCallback {
        void onCameraSelected();

        void onGallerySelected();

        void onPickerCancelled();
    }

    public static void showPickerDialog(Context context, PickerCallback listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.upload_product_image));
        // The camera label is listed first and the gallery second.
        String[] items = {context.getString(R.string.lbl_take_camera_picture), context.getString(R.string.lbl_choose_from_gallery)};
        ImagePickerPartialListener listener2 = new ImagePickerPartialListener(listener);
        builder.setItems(items, listener2);
        builder.create().show();
    }

    /** This picker for the chosen source (camera 0, gallery 1), square and at most 1000 px. */
    public static Intent squareImageIntent(Context context, int option) {
        Intent intent = new Intent(context, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", option);
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 1);
        // The key uses a capital Y, and onCreate reads the same spelling; changing only one side
        // would silently drop the ratio.
        intent.putExtra("aspect_ratio_Y", 1);
        intent.putExtra("set_bitmap_max_width_height", true);
        intent.putExtra("max_width", 1000);
        intent.putExtra("max_height", 1000);
        return intent;
    }

    /** The chat screen's name for showPickerDialog. */
    public static void showImagePickerOptions(Context context, PickerCallback listener) {
        showPickerDialog(context, listener);
    }

    public final Uri createCameraUri(String str) {
        File externalCacheDir = getExternalCacheDir();
        // The camera folder sits under the external cache and is created on first use.
        File file = new File(externalCacheDir, "camera");
        if (!file.exists()) {
            file.mkdirs();
        }
        File file2 = new File(file, str);
        // The authority is the package name plus ".provider"; FileProvider throws unless a
        // provider with that authority covers this path.
        return FileProvider.getUriForFile(this, getPackageName() + ".provider", file2);
    }

    public final void finishWithCancel() {
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    private static boolean isInsideDirectory(File dir, File file) {
        try {
            // Canonical paths resolve ".." and links. The trailing separator stops a sibling
            // folder from matching: with dir /c/cache, the file /c/cache2/x does not start with
            // "/c/cache/". An IOException counts as outside.
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    public final void cropImage(Uri uri) {
        File cacheDir = getCacheDir();
        // The content provider is asked for the source's display name, which becomes the cropped
        // file's name.
        Cursor query = getContentResolver().query(uri, null, null, null, null);
        if (query == null) {
            finishWithCancel();
            return;
        }
        int columnIndex = query.getColumnIndex("_display_name");
        // A missing _display_name column or an empty cursor closes the cursor and cancels.
        if (columnIndex < 0 || !query.moveToFirst()) {
            query.close();
            finishWithCancel();
            return;
        }
        // getName keeps only the last path part, so "../x.jpg" becomes "x.jpg". A null name
        // becomes the text "null".
        String string = new File(String.valueOf(query.getString(columnIndex))).getName();
        query.close();
        File outputFile = new File(cacheDir, string);
        // The check runs after the name is stripped, so a name that still resolves outside the
        // cache dir cancels the crop.
        if (!isInsideDirectory(cacheDir, outputFile)) {
            finishWithCancel();
            return;
        }
        Uri fromFile = Uri.fromFile(outputFile);
        Bundle bundle = new Bundle();
        bundle.putInt("com.yalantis.ucrop.CompressionQuality", this.compressionQuality);
        bundle.putInt("com.yalantis.ucrop.ToolbarColor", ContextCompat.getColor(this, R.color.colorAccent));
        bundle.putInt("com.yalantis.ucrop.StatusBarColor", ContextCompat.getColor(this, R.color.colorAccent));
        bundle.putInt("com.yalantis.ucrop.ToolbarColor", ContextCompat.getColor(this, R.color.colorAccent));
        // uCrop receives the ratio as floats. For example, squareImageIntent's 1 and 1 give a
        // square crop.
        if (this.lockAspectRatio) {
            bundle.putFloat("com.yalantis.ucrop.AspectRatioX", (float) this.aspectRatioX);
            bundle.putFloat("com.yalantis.ucrop.AspectRatioY", (float) this.aspectRatioY);
        }
        if (this.setBitmapMaxSize) {
            bundle.putInt("com.yalantis.ucrop.MaxSizeX", this.maxWidth);
            bundle.putInt("com.yalantis.ucrop.MaxSizeY", this.maxHeight);
        }
        Intent intent = new Intent();
        Bundle bundle2 = new Bundle();
        bundle2.putParcelable("com.yalantis.ucrop.InputUri", uri);
        bundle2.putParcelable("com.yalantis.ucrop.OutputUri", fromFile);
        bundle2.putAll(bundle);
        intent.setClass(this, UCropActivity.class);
        intent.putExtras(bundle2);
        // uCrop is started directly with request 69, which onActivityResult handles below.
        startActivityForResult(intent, 69);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The request codes are 0 for the camera, 1 for the gallery, 69 for the crop result and 96
        // for a crop error. Any other code cancels.
        if (requestCode != 0) {
            if (requestCode != 1) {
                if (requestCode != 69) {
                    if (requestCode != 96) {
                        finishWithCancel();
                        return;
                    }
                    String sb = "Crop error: " + (Throwable) intent.getSerializableExtra("com.yalantis.ucrop.Error");
                    finishWithCancel();
                    return;
                } else if (resultCode != -1) {
                    finishWithCancel();
                    return;
                } else if (intent == null) {
                    finishWithCancel();
                    return;
                } else {
                    Uri parcelableExtra = intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                    Intent intent2 = new Intent();
                    // The caller receives the cropped file's Uri under "path" with RESULT_OK.
                    intent2.putExtra("path", parcelableExtra);
                    setResult(RESULT_OK, intent2);
                    finish();
                    return;
                }
            } else if (resultCode != -1) {
                finishWithCancel();
                return;
            } else {
                cropImage(intent.getData());
                return;
            }
        } else if (resultCode != -1) {
            finishWithCancel();
        } else {
            // The camera path rebuilds the Uri from the static file name, which onCreate restores
            // after recreation.
            cropImage(createCameraUri(cameraFileName));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The file name is restored before anything else, so a camera result delivered after
        // recreation still finds it.
        if (bundle != null && bundle.containsKey("camera_file_name")) {
            cameraFileName = bundle.getString("camera_file_name");
        }
        setContentView(R.layout.activity_image_picker);
        Intent intent = getIntent();
        // With no launch intent, the activity shows a toast and stays open without asking for
        // permissions.
        if (intent == null) {
            Toast.makeText(getApplicationContext(), getString(R.string.toast_image_intent_null), Toast.LENGTH_LONG).show();
            return;
        }
        this.timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        this.aspectRatioX = intent.getIntExtra("aspect_ratio_x", this.aspectRatioX);
        this.aspectRatioY = intent.getIntExtra("aspect_ratio_Y", this.aspectRatioY);
        this.compressionQuality = intent.getIntExtra("compression_quality", this.compressionQuality);
        this.lockAspectRatio = intent.getBooleanExtra("lock_aspect_ratio", false);
        this.setBitmapMaxSize = intent.getBooleanExtra("set_bitmap_max_width_height", false);
        this.maxWidth = intent.getIntExtra("max_width", this.maxWidth);
        this.maxHeight = intent.getIntExtra("max_height", this.maxHeight);
        // Only option 0 takes the camera listener; any other value, including a missing one (-1),
        // takes the gallery listener. Both ask for the same two permissions.
        if (intent.getIntExtra("image_picker_option", -1) == 0) {
            Dexter.withActivity(this).withPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new ImageCapturePermissionListener(this)).check();
        } else {
            Dexter.withActivity(this).withPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new GalleryPermissionListener(this)).check();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("camera_file_name", cameraFileName);
    }
}
