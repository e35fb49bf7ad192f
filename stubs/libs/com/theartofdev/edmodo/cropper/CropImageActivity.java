// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper): shows the image with Cancel (button2) and
// crop (button1) buttons; crop keeps the centred square when the aspect ratio is fixed, else the whole image,
// saves it as PNG in the cache dir and returns its file Uri.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CropImageActivity extends Activity {
    private Bitmap source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            source = BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            source = null;
        }
        if (source == null) {
            done(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, null);
            return;
        }
        CharSequence title = getIntent().getCharSequenceExtra(CropImage.EXTRA_CROP_TITLE);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        CropImageView image = new CropImageView(this);
        image.setImageBitmap(source);
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout buttons = new LinearLayout(this);
        addButton(buttons, android.R.id.button2, "Cancel").setOnClickListener(v -> finish());
        addButton(buttons, android.R.id.button1, title != null ? title : "Crop").setOnClickListener(v -> crop());
        root.addView(buttons);
        setContentView(root);
    }

    private Button addButton(LinearLayout row, int id, CharSequence text) {
        Button button = new Button(this);
        button.setId(id);
        button.setText(text);
        row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    private void crop() {
        Bitmap result = source;
        // There is no crop window to drag, so crop keeps the centred square when the aspect ratio
        // is fixed, else the whole image; the real cropper crops the window the user sets.
        if (getIntent().getBooleanExtra(CropImage.EXTRA_FIX_ASPECT_RATIO, false)) {
            int w = source.getWidth(), h = source.getHeight(), side = Math.min(w, h);
            result = Bitmap.createBitmap(source, (w - side) / 2, (h - side) / 2, side, side);
        }
        // Saved as PNG at full quality, whereas the real cropper saves JPEG by default.
        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            result.compress(Bitmap.CompressFormat.PNG, 100, out);
            done(RESULT_OK, Uri.fromFile(file));
        } catch (IOException e) {
            done(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, null);
        }
    }

    private void done(int resultCode, Uri result) {
        setResult(resultCode, new Intent().putExtra(CropImage.EXTRA_RESULT, result));
        finish();
    }
}
