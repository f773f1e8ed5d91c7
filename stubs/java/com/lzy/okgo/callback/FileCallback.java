// Small stand-in for OkGo (com.lzy.okgo), written from the app's calls.
package com.lzy.okgo.callback;

import android.os.Handler;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class FileCallback {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public void onStart(Request<File, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<File> response);

    public void onError(Response<File> response) {
    }

    public void onFinish() {
    }

    public void downloadProgress(Progress progress) {
    }

    /** Writes the body to destFileDir/destFileName, posting progress to main. */
    public File convertResponse(okhttp3.Response response, Handler main) throws IOException {
        File dir = new File(destFileDir);
        dir.mkdirs();
        // destFileName is used as given; when it is empty, the library takes a name from the
        // response or the URL instead.
        File file = new File(dir, destFileName);
        long total = response.body().contentLength(), done = 0;
        int shown = -1;
        byte[] buf = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                done += n;
                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                if (percent != shown) {
                    shown = percent;
                    post(main, percent / 100f);
                }
            }
        }
        if (shown != 100) {
            post(main, 1f);
        }
        return file;
    }

    private void post(Handler main, float fraction) {
        final Progress p = new Progress();
        // Only fraction is set here; the library's Progress also carries sizes and speed.
        p.fraction = fraction;
        main.post(() -> downloadProgress(p));
    }
}
