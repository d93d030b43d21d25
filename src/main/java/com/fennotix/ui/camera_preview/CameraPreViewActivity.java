package com.fennotix.ui.camera_preview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotix.ui.R;
import com.fennotix.ui.photoview.PhotoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes a photo with the device's camera app, scales it to fit 720x1280 and returns the file's
 * path in the "path" extra. With "returnAfterScale" the path comes back at once; otherwise the
 * photo is shown first and returned when the user taps send. The caller owns the file.
 */
public class CameraPreViewActivity extends AppCompatActivity implements View.OnClickListener {

    static final int REQUEST_CAPTURE = 1;
    static final int LONG_SIDE = 1280;
    static final int SHORT_SIDE = 720;

    File photoFile;
    String scaledPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera app may outlive this activity; the recreated one waits for its result,
        // or shows the scaled photo again if the preview was already on screen.
        if (savedInstanceState != null) {
            photoFile = (File) savedInstanceState.getSerializable("photo");
            scaledPath = savedInstanceState.getString("scaled");
            Bitmap bitmap = scaledPath != null ? BitmapFactory.decodeFile(scaledPath) : null;
            if (bitmap != null) {
                setContentView(R.layout.activity_camera_preview);
                ((ImageView) findViewById(R.id.iv_display_camera_preview)).setImageBitmap(bitmap);
                ((TextView) findViewById(R.id.tv_size_camera_preview)).setText(getString(R.string.camera_preview_size,
                        bitmap.getWidth(), bitmap.getHeight(), (int) (new File(scaledPath).length() / 1024)));
                findViewById(R.id.tv_send_camera_preview).setOnClickListener(this);
            } else if (scaledPath != null) {
                finish();
            }
            return;
        }
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        photoFile = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("photo", photoFile);
        outState.putString("scaled", scaledPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap = null;
        if (resultCode == RESULT_OK) {
            try {
                bitmap = scale(PhotoUtils.loadBitmap(photoFile.getPath()));
                File scaled = new File(photoFile.getParentFile(), "scaled_" + photoFile.getName());
                FileOutputStream out = new FileOutputStream(scaled);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
                out.close();
                scaledPath = scaled.getPath();
            } catch (IOException e) {
                e.printStackTrace();
                bitmap = null;
            }
        }
        photoFile.delete();
        if (bitmap == null) {
            finish();
        } else if (getIntent().getBooleanExtra("returnAfterScale", false)) {
            returnPhoto();
        } else {
            setContentView(R.layout.activity_camera_preview);
            ((ImageView) findViewById(R.id.iv_display_camera_preview)).setImageBitmap(bitmap);
            ((TextView) findViewById(R.id.tv_size_camera_preview)).setText(getString(R.string.camera_preview_size,
                    bitmap.getWidth(), bitmap.getHeight(), (int) (new File(scaledPath).length() / 1024)));
            findViewById(R.id.tv_send_camera_preview).setOnClickListener(this);
        }
    }

    /**
     * The long side is brought to 1280 pixels at most and the short side to 720, keeping the
     * aspect ratio; a smaller photo stays as it is.
     */
    static Bitmap scale(Bitmap bitmap) {
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        int shortSide = Math.min(bitmap.getWidth(), bitmap.getHeight());
        float ratio = Math.min(1f, Math.min((float) LONG_SIDE / longSide, (float) SHORT_SIDE / shortSide));
        if (ratio == 1f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * ratio),
                Math.round(bitmap.getHeight() * ratio), true);
    }

    void returnPhoto() {
        setResult(RESULT_OK, new Intent().putExtra("path", scaledPath));
        finish();
    }

    @Override
    public void onClick(View v) {
        returnPhoto();
    }
}
