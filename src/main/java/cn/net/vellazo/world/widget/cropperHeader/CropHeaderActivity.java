/*
 * Runs the crop screen. It reads the source Uri and an options Bundle from the launching Intent,
 * decodes a downsampled bitmap and hands it to CropImageView. On confirm, it writes the framed
 * region as a JPEG in the cache directory and returns that file's Uri wrapped in
 * CropImage.ActivityResult. Cancel, or a failed decode, finishes without calling setResult, so the
 * caller receives a canceled result with no data.
 */
package cn.net.vellazo.world.widget.cropperHeader;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import cn.net.vellazo.world.R;

/**
 * 头像裁剪页：显示传入的图片，按传入的比例裁剪，确定后把裁好的JPEG文件的Uri返回
 */
public class CropHeaderActivity extends AppCompatActivity {

    /**
     * Upper bound, in pixels, on the longer side of the decoded bitmap; decode keeps doubling the
     * sample size until the longer side fits under it.
     */
    private static final int MAX_SIZE = 2048;
    private CropImageView mCropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_header_activity);
        mCropImageView = findViewById(R.id.cropImageView);
        Intent intent = getIntent();
        Bundle options = intent.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
        if (options != null) {
            String guidelines = options.getString(CropImage.OPTION_GUIDELINES);
            // valueOf throws for a string that is not a Guidelines constant name; the builder
            // stores name(), so values it sets always match.
            if (guidelines != null) mCropImageView.setGuidelines(CropImageView.Guidelines.valueOf(guidelines));
            // A missing aspect key falls back to 1, so with no options the frame is square;
            // CropImageView also raises values below 1 to 1.
            mCropImageView.setAspectRatio(options.getInt(CropImage.OPTION_ASPECT_X, 1), options.getInt(CropImage.OPTION_ASPECT_Y, 1));
        }
        Bitmap bitmap = decode(intent.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE));
        // decode yields null for a missing Uri, a stream that cannot be opened or read, or data
        // BitmapFactory cannot decode; the screen then closes immediately.
        if (bitmap == null) {
            Toast.makeText(this, "图片加载失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        mCropImageView.setImageBitmap(bitmap);
        findViewById(R.id.cropCancelTv).setOnClickListener(v -> finish());
        findViewById(R.id.cropConfirmTv).setOnClickListener(v -> cropAndFinish());
    }

    /** 按采样率读入，长边不超过MAX_SIZE */
    private Bitmap decode(Uri uri) {
        if (uri == null) return null;
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // This first pass fills only outWidth and outHeight and allocates no pixels.
            bounds.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Example: a 5000x3000 source gives 5000/1 and then 5000/2=2500, both above 2048, so
            // the loop reaches 4 (1250), and the decoded bitmap is about 1250x750.
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIZE) options.inSampleSize *= 2;
            // The stream is opened again because the bounds pass has already consumed the first
            // one.
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    private void cropAndFinish() {
        // Null means there is no bitmap or the frame maps to an empty area; the screen stays open
        // so the user can adjust and retry.
        Bitmap cropped = mCropImageView.getCroppedImage();
        if (cropped == null) {
            Toast.makeText(this, "裁剪失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The millisecond timestamp gives each confirm its own file name inside the app's cache
        // directory.
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90; any transparency in the cropped bitmap is lost in this format.
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Toast.makeText(this, "裁剪失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        // Uri.fromFile produces a file-scheme Uri that points straight at the cache file.
        data.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(Uri.fromFile(file)));
        setResult(RESULT_OK, data);
        finish();
    }
}
