/*
 * Takes a photo with the system camera and writes the returned thumbnail bitmap to a jpg in the
 * app's external files directory. The file's absolute path goes back to the caller under "path"
 * with result code 101.
 */
package cn.torrabex.module.home.zhaopin.job;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍照：打开系统相机，把拍到的照片存成 jpg，以结果码 101 和 "path" 返回
 */
public class CameraActivity extends AppCompatActivity {

    private static final int REQUEST_TAKE_PHOTO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera is launched only on a fresh start; after recreation the earlier request's
        // result still arrives, and launching again would open a second camera.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TAKE_PHOTO && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            // The millisecond timestamp keeps file names distinct between shots.
            File file = new File(getExternalFilesDir(null), "photo_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                Intent intent = new Intent();
                intent.putExtra("path", file.getAbsolutePath());
                setResult(101, intent);
            } catch (IOException ignored) {
            }
        }
        // Finishes on every path; if no photo was written no result is set, so the caller gets the
        // default canceled result.
        finish();
    }
}
