// Small stand-in for BigImageViewPager (cc.shinichi.library), written from the app's calls.
package cc.shinichi.library.glide.sunfusheng.progress;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Glide loads http(s) images through the loader below, which counts the bytes as Glide reads them and
 * reports them on the main thread to the listeners added for that URL (the last report has isComplete=true).
 */
public class ProgressManager {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    // 只在主线程读写
    private static final Map<String, List<OnProgressListener>> LISTENERS = new HashMap<>();
    private static Glide registered;

    public static void addListener(String url, OnProgressListener listener) {
        try {
            register((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        List<OnProgressListener> list = LISTENERS.get(url);
        if (list == null) {
            LISTENERS.put(url, list = new ArrayList<>());
        }
        list.add(listener);
    }

    /** Puts the counting loader into Glide once (per Glide instance); ImageLoader calls it too, so it is in before the first download starts. */
    public static synchronized void register(Context context) {
        Glide glide = Glide.get(context);
        if (registered != glide) {
            registered = glide;
            glide.getRegistry().replace(GlideUrl.class, InputStream.class, new Loader());
        }
    }

    // 回到主线程再找监听者：下载开始后才在主线程加的监听者也收得到
    private static void report(final String url, final long read, final long total, final boolean done) {
        MAIN.post(() -> {
            List<OnProgressListener> list = done ? LISTENERS.remove(url) : LISTENERS.get(url);
            int percentage = done ? 100 : total > 0 ? (int) (read * 100 / total) : 0;
            for (OnProgressListener l : list == null ? new ArrayList<OnProgressListener>() : new ArrayList<>(list)) {
                l.onProgress(url, done, percentage, read, total);
            }
        });
    }

    private static class Loader implements ModelLoader<GlideUrl, InputStream>, ModelLoaderFactory<GlideUrl, InputStream> {
        @Override
        public LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
            return new LoadData<>(model, new Fetcher(model));
        }

        @Override
        public boolean handles(GlideUrl model) {
            return true;
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return this;
        }

        @Override
        public void teardown() {
        }
    }

    private static class Fetcher implements DataFetcher<InputStream> {
        private final GlideUrl url;
        private HttpURLConnection connection;
        private InputStream stream;

        Fetcher(GlideUrl url) {
            this.url = url;
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
            try {
                connection = (HttpURLConnection) url.toURL().openConnection();
                for (Map.Entry<String, String> h : url.getHeaders().entrySet()) {
                    connection.addRequestProperty(h.getKey(), h.getValue());
                }
                connection.setConnectTimeout(2500);
                connection.setReadTimeout(2500);
                int code = connection.getResponseCode();
                if (code / 100 != 2) {
                    throw new HttpException(connection.getResponseMessage(), code);
                }
                final long total = connection.getContentLength();
                final String key = url.toStringUrl();
                stream = new FilterInputStream(connection.getInputStream()) {
                    private long read;
                    private int percentage = -1;
                    private boolean done;

                    @Override
                    public int read() throws IOException {
                        int b = super.read();
                        count(b < 0 ? -1 : 1);
                        return b;
                    }

                    @Override
                    public int read(byte[] buffer, int offset, int length) throws IOException {
                        int n = super.read(buffer, offset, length);
                        count(n);
                        return n;
                    }

                    private void count(int n) {
                        if (done) {
                            return;
                        }
                        if (n < 0) {
                            done = true;
                            report(key, read, total, true);
                            return;
                        }
                        read += n;
                        int p = total > 0 ? (int) (read * 100 / total) : 0;
                        if (p != percentage) {
                            percentage = p;
                            report(key, read, total, false);
                        }
                    }
                };
                callback.onDataReady(stream);
            } catch (IOException e) {
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException ignored) {
            }
            if (connection != null) {
                connection.disconnect();
            }
        }

        /**
         * Glide's own HttpUrlFetcher records a cancel and drops the load once connected; this
         * empty cancel() lets a started download run to its end or timeout.
         */
        @Override
        public void cancel() {
        }

        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.REMOTE;
        }
    }
}
