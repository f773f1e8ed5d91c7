/*
 * Shows short or long toasts from any thread through one shared instance. Each request is posted
 * to the main thread, where the toast is built and shown.
 */
package cn.torrabex.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 简单Toast封装
 */
public class MyToast {

    private Toast toast;
    /**
     * Bound to the main looper, so toasts are created on the UI thread even when called from a
     * worker thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * 使用内部类实现单例模式.
     */
    private static class InnerClass {
        /**
         * The holder class loads on the first getInstance call, which creates the single instance
         * lazily.
         */
        private static MyToast instance = new MyToast();
    }

    public static MyToast getInstance() {
        return InnerClass.instance;
    }


    public void _short(final Context context, final String text) {

        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                // Uses the application context so the posted toast holds no reference to the
                // caller's activity. The field is overwritten by each new toast.
                toast = Toast.makeText(
                        context.getApplicationContext(), text, Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }

    public void _long(final Context context, final String text) {

        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                toast = Toast.makeText(
                        context.getApplicationContext(), text, Toast.LENGTH_LONG);
                toast.show();
            }
        });
    }
}
