// Small stand-in for BigImageViewPager (cc.shinichi.library), written from the app's calls.
package cc.shinichi.library.glide;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.File;

import cc.shinichi.library.glide.sunfusheng.progress.ProgressManager;

public class ImageLoader {
    /**
     * The file Glide's disk cache holds for this URL's data (as downloadOnly() stores it), or null.
     * Glide names it after the SHA-256 key of the URL, with DiskLruCache's ".0" suffix.
     */
    public static File getGlideCacheFile(Context context, String url) {
        ProgressManager.register(context);
        File dir = new File(context.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR);
        File file = new File(dir, new SafeKeyGenerator().getSafeKey(new GlideUrl(url)) + ".0");
        return file.exists() ? file : null;
    }
}
