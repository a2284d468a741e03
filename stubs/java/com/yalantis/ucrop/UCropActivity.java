// Stand-in for uCrop's UCropActivity (com.yalantis:ucrop, not served here). It shows the picked
// image (extra com.yalantis.ucrop.InputUri); "Crop" (tag "crop") cuts the largest centred part of
// the asked aspect ratio (AspectRatioX/Y; the whole image without them), scales it down to
// MaxSizeX/Y if given, writes it to com.yalantis.ucrop.OutputUri in the asked format and quality
// (CompressionFormatName, CompressionQuality; JPEG 90 by default) and returns RESULT_OK with the
// output URI and the crop's ratio, size and offset in uCrop's result extras. A failure returns
// result 96 (uCrop's RESULT_ERROR) with the Throwable in com.yalantis.ucrop.Error; Back cancels.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    private static final String EXTRA_PREFIX = "com.yalantis.ucrop";
    private static final int RESULT_ERROR = 96;

    private Bitmap source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri inputUri = intent.getParcelableExtra(EXTRA_PREFIX + ".InputUri");
        Uri outputUri = intent.getParcelableExtra(EXTRA_PREFIX + ".OutputUri");
        if (inputUri == null || outputUri == null) {
            finishWithError(new NullPointerException("Both input and output Uri must be specified"));
            return;
        }
        try (InputStream in = open(inputUri)) {
            source = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            finishWithError(e);
            return;
        }
        if (source == null) {
            finishWithError(new IOException("Cannot decode the image at " + inputUri));
            return;
        }

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView toolbar = new TextView(this);
        toolbar.setText("Edit photo");
        toolbar.setTextColor(Color.WHITE);
        toolbar.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        toolbar.setPadding(padding, padding, padding, padding);
        toolbar.setBackgroundColor(intent.getIntExtra(EXTRA_PREFIX + ".ToolbarColor", Color.DKGRAY));
        layout.addView(toolbar);
        ImageView image = new ImageView(this);
        image.setAdjustViewBounds(true);
        image.setImageBitmap(source);
        layout.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button crop = new Button(this);
        crop.setTag("crop");
        crop.setText("Crop");
        crop.setOnClickListener(v -> crop(outputUri));
        layout.addView(crop);
        setContentView(layout);
    }

    private void crop(Uri outputUri) {
        Intent intent = getIntent();
        float ratioX = intent.getFloatExtra(EXTRA_PREFIX + ".AspectRatioX", 0f);
        float ratioY = intent.getFloatExtra(EXTRA_PREFIX + ".AspectRatioY", 0f);
        int maxX = intent.getIntExtra(EXTRA_PREFIX + ".MaxSizeX", 0);
        int maxY = intent.getIntExtra(EXTRA_PREFIX + ".MaxSizeY", 0);
        int quality = intent.getIntExtra(EXTRA_PREFIX + ".CompressionQuality", 90);
        String formatName = intent.getStringExtra(EXTRA_PREFIX + ".CompressionFormatName");
        Bitmap.CompressFormat format = formatName == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(formatName);

        int width = source.getWidth();
        int height = source.getHeight();
        if (ratioX > 0 && ratioY > 0) {
            // the largest part of that shape that fits, centred
            float ratio = ratioX / ratioY;
            if (width / (float) height > ratio) {
                width = Math.max(1, Math.round(height * ratio));
            } else {
                height = Math.max(1, Math.round(width / ratio));
            }
        }
        int offsetX = (source.getWidth() - width) / 2;
        int offsetY = (source.getHeight() - height) / 2;
        Bitmap cropped = Bitmap.createBitmap(source, offsetX, offsetY, width, height);
        float scale = 1f;
        if (maxX > 0 && cropped.getWidth() > maxX) {
            scale = Math.min(scale, maxX / (float) cropped.getWidth());
        }
        if (maxY > 0 && cropped.getHeight() > maxY) {
            scale = Math.min(scale, maxY / (float) cropped.getHeight());
        }
        if (scale < 1f) {
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * scale)),
                    Math.max(1, Math.round(cropped.getHeight() * scale)), true);
        }
        try (OutputStream out = openForWriting(outputUri)) {
            if (!cropped.compress(format, quality, out)) {
                throw new IOException("Cannot write the cropped image to " + outputUri);
            }
        } catch (IOException e) {
            finishWithError(e);
            return;
        }
        Intent result = new Intent();
        result.putExtra(EXTRA_PREFIX + ".OutputUri", outputUri);
        result.putExtra(EXTRA_PREFIX + ".CropAspectRatio", width / (float) height);
        result.putExtra(EXTRA_PREFIX + ".ImageWidth", cropped.getWidth());
        result.putExtra(EXTRA_PREFIX + ".ImageHeight", cropped.getHeight());
        result.putExtra(EXTRA_PREFIX + ".OffsetX", offsetX);
        result.putExtra(EXTRA_PREFIX + ".OffsetY", offsetY);
        setResult(RESULT_OK, result);
        finish();
    }

    private InputStream open(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return in;
    }

    private OutputStream openForWriting(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileOutputStream(uri.getPath());
        }
        OutputStream out = getContentResolver().openOutputStream(uri);
        if (out == null) {
            throw new IOException("Cannot open " + uri + " for writing");
        }
        return out;
    }

    private void finishWithError(Throwable error) {
        setResult(RESULT_ERROR, new Intent().putExtra(EXTRA_PREFIX + ".Error", error));
        finish();
    }
}
