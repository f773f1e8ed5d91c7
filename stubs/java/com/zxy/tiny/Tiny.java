// Small stand-in for Tiny (com.zxy.tiny), written from the app's calls.
package com.zxy.tiny;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileWithBitmapCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Decodes an image (path or Uri), scales it to at most 1280 px a side, writes a JPEG into the cache dir. */
public class Tiny {
    private static final Tiny INSTANCE = new Tiny();

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public Job source(String path) {
        return new Job(path);
    }

    public Job source(Uri uri) {
        return new Job(uri);
    }

    public static class FileCompressOptions {
    }

    public static class Job {
        private static final int QUALITY = 76, MAX_SIDE = 1280;
        private final Object source;

        Job(Object source) {
            this.source = source;
        }

        public Job asFile() {
            return this;
        }

        /**
         * The options are ignored here, and the fixed QUALITY and MAX_SIDE are always used. Tiny
         * applies the quality, size and output path that its FileCompressOptions carry.
         */
        public Job withOptions(FileCompressOptions options) {
            return this;
        }

        /**
         * Decoding, scaling and writing the file all run on the calling thread here, and only the
         * callback is posted to the main thread. Tiny does this work on a background thread.
         */
        public void compress(final FileWithBitmapCallback callback) {
            Bitmap bitmap = null;
            String outfile = null;
            Throwable error = null;
            try {
                Application app = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inJustDecodeBounds = true;
                decode(app, o);
                o.inJustDecodeBounds = false;
                o.inSampleSize = 1;
                while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > MAX_SIDE * 2) {
                    o.inSampleSize *= 2;
                }
                Bitmap decoded = decode(app, o);
                if (decoded == null) {
                    throw new IOException("cannot decode " + source);
                }
                float scale = Math.min(1f, (float) MAX_SIDE / Math.max(decoded.getWidth(), decoded.getHeight()));
                bitmap = Bitmap.createScaledBitmap(decoded, Math.max(1, Math.round(decoded.getWidth() * scale)),
                        Math.max(1, Math.round(decoded.getHeight() * scale)), true);
                File out = new File(app.getCacheDir(), "tiny-" + System.currentTimeMillis() + ".jpg");
                try (OutputStream os = new FileOutputStream(out)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
                }
                outfile = out.getAbsolutePath();
            } catch (Throwable t) {
                bitmap = null;
                error = t;
            }
            final Bitmap b = bitmap;
            final String f = outfile;
            final Throwable t = error;
            new Handler(Looper.getMainLooper()).post(() -> callback.callback(t == null, b, f, t));
        }

        private Bitmap decode(Application app, BitmapFactory.Options o) throws IOException {
            if (source instanceof String) {
                return BitmapFactory.decodeFile((String) source, o);
            }
            try (InputStream in = app.getContentResolver().openInputStream((Uri) source)) {
                return BitmapFactory.decodeStream(in, null, o);
            }
        }
    }
}
