/*
 * A Glide bitmap transformation that centre-crops the image to the requested size and then rounds
 * its corners with a radius given in dp. equals, hashCode and the disk cache key all depend on the
 * pixel radius, so Glide caches transforms with different radii apart and reuses equal ones.
 */
package cn.torrabex.myview;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide 圆角：先居中裁剪，再切 radius dp 的圆角
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "cn.torrabex.myview.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(int dp) {
        // Converts dp to pixels with the system display density: at density 3, 4 dp gives a radius
        // of 12.
        radius = Math.round(Resources.getSystem().getDisplayMetrics().density * dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key is the ID string followed by the pixel radius, encoded in Glide's CHARSET.
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }
}
