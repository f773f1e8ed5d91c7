// Small stand-in for OkGo (com.lzy.okgo), written from the app's calls.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Downloads on a network thread; every callback runs on the main thread. */
    public void execute(final FileCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> callback.onStart((Request<File, ? extends Request>) this));
        // Only url and tag reach the call; OkGo requests can also carry params, headers, cache
        // mode and retries.
        okhttp3.Request request = new okhttp3.Request.Builder().url(url).tag(tag).build();
        OkHttpUtils.client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed();
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        failed();
                        return;
                    }
                    final File file = callback.convertResponse(response, main);
                    main.post(() -> {
                        callback.onSuccess(new Response<>(file));
                        callback.onFinish();
                    });
                } catch (IOException e) {
                    failed();
                } finally {
                    response.close();
                }
            }

            private void failed() {
                main.post(() -> {
                    // No exception is attached here, unlike OkGo's error Response, which carries
                    // the Throwable.
                    callback.onError(new Response<File>(null));
                    callback.onFinish();
                });
            }
        });
    }
}
