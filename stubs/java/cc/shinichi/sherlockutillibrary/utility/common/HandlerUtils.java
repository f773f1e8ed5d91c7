// Small stand-in for SherlockUtilLibrary (cc.shinichi.sherlockutillibrary), written from the app's calls.
package cc.shinichi.sherlockutillibrary.utility.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class HandlerUtils {
    /** A main-thread Handler that hands each message to a weakly held callback (so it doesn't keep the activity alive). */
    public static class HandlerHolder extends Handler {
        private final WeakReference<Handler.Callback> listener;

        public HandlerHolder(Handler.Callback listener) {
            super(Looper.getMainLooper());
            this.listener = new WeakReference<>(listener);
        }

        @Override
        public void handleMessage(Message msg) {
            Handler.Callback callback = listener.get();
            if (callback != null) {
                callback.handleMessage(msg);
            }
        }
    }
}
