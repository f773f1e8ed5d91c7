// Small stand-in for PictureSelector (com.luck.picture.lib), written from the app's calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** Picks images through the system picker and copies each chosen one into the cache dir. */
public class PictureSelector {
    private static int maxSelect = Integer.MAX_VALUE;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * mimeType is ignored and only images are offered, unlike the library, which can also pick
     * video or audio depending on the type.
     */
    public Model openGallery(int mimeType) {
        return new Model();
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        List<LocalMedia> result = new ArrayList<>();
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            // Picks beyond maxSelectNum are dropped after the picker returns; the library stops
            // selection at that count in its own screen.
            for (Uri uri : uris.subList(0, Math.min(uris.size(), maxSelect))) {
                String name = uri.getLastPathSegment() == null ? "image" : new File(uri.getLastPathSegment()).getName();
                if (name.lastIndexOf('.') < 0) {
                    name += ".jpg";
                }
                File out = new File(app.getCacheDir(), "picture-" + System.nanoTime() + "-" + name);
                try (InputStream in = app.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        os.write(buf, 0, n);
                    }
                }
                result.add(new LocalMedia(out.getAbsolutePath()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public class Model {
        private boolean multiple;

        public Model selectionMode(int mode) { multiple = mode == PictureConfig.MULTIPLE; return this; }
        public Model maxSelectNum(int n) { maxSelect = n; return this; }
        // 系统选择器自带网格和预览；不裁剪不压缩
        public Model minSelectNum(int n) { return this; }
        public Model imageSpanCount(int n) { return this; }
        public Model previewImage(boolean b) { return this; }
        /**
         * Ignored; the library shows a camera entry in its picker when this is true.
         */
        public Model isCamera(boolean b) { return this; }
        public Model isZoomAnim(boolean b) { return this; }
        public Model enableCrop(boolean b) { return this; }
        public Model compress(boolean b) { return this; }
        public Model selectionMedia(List<LocalMedia> selected) { return this; }

        public void forResult(int requestCode) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
