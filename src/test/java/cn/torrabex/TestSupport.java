// The tests' one shared helper: the backend stand-in, and waiting for the app's answers on the main looper.
package cn.torrabex;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.torrabex.backend.Backend;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

public final class TestSupport {
    private TestSupport() {
    }

    /** A fresh stand-in server, for @Before; stop it in @After with TestSupport.stop(backend). */
    public static Backend server() {
        try { // butterknife turns clicks back on from a looper message, which a test ending after a click never runs
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // each test's Glide is made anew for its own app (cache folder included); the last one is left running, not
            // shut down, for the loads an earlier test still has under way
            java.lang.reflect.Field glide = com.bumptech.glide.Glide.class.getDeclaredField("glide");
            glide.setAccessible(true);
            glide.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return Backend.start();
    }

    /** Stops the server and ends the app's calls still under way, so that none answers into the next test's start. */
    public static void stop(Backend backend) {
        backend.stop();
        okhttp3.Dispatcher calls = com.zhy.http.okhttp.OkHttpUtils.client().dispatcher();
        calls.cancelAll();
        for (long end = System.currentTimeMillis() + 2000; calls.runningCallsCount() > 0 && System.currentTimeMillis() < end; ) {
            Thread.yield();
        }
    }

    /** Points the app's calls at a port on this machine where nothing listens, so that each one fails. */
    public static void unreachable() {
        System.setProperty(Backend.PROPERTY, "http://127.0.0.1:1");
    }

    /** Runs the main looper until done holds (at most about 10 s), else fails. */
    public static void await(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("still waiting after 10 s");
    }

    /** Runs the main looper until the app has no call under way and every answer has been handled. */
    public static void settle() {
        await(() -> com.zhy.http.okhttp.OkHttpUtils.client().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list with this id under parent, once it holds count items. */
    public static RecyclerView awaitList(View parent, int id, int count) {
        await(() -> {
            RecyclerView rv = parent.findViewById(id);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() == count;
        });
        return parent.findViewById(id);
    }

    /** The item view at position, after laying the list out on a phone-sized screen. */
    public static View item(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls the list past its end, as a user asks for more, and waits out the screen's delay and the answer. */
    public static void scrollToEnd(RecyclerView list) {
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        settle();
    }

    /** Drags a refresh layout from one height to another (down refreshes, up loads more) and waits out the screens' delay. */
    public static void pull(View refresh, int from, int to) {
        refresh.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        refresh.layout(0, 0, 480, 2000);
        long t = android.os.SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{android.view.MotionEvent.ACTION_DOWN, from}, {android.view.MotionEvent.ACTION_MOVE, (from + to) / 2}, {android.view.MotionEvent.ACTION_MOVE, to}, {android.view.MotionEvent.ACTION_UP, to}}) {
            refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, e[0], 240, e[1], 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /** A package named as WeChat with WeChat's signature, so that the app's "is WeChat installed" check passes. */
    public static void weChatInstalled() throws ReflectiveOperationException {
        java.lang.reflect.Field sig = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        sig.setAccessible(true);
        android.content.pm.PackageInfo wx = new android.content.pm.PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature((String) sig.get(null))};
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
    }

    /** Whether the WeChat SDK logged msg (e.g. "sendReq, req type = 5" when a pay request goes to WeChat). */
    public static boolean sdkLog(String msg) {
        return org.robolectric.shadows.ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.equals(msg));
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The activity that from started, which must be a to, created and shown. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> to) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
        return (T) Robolectric.buildActivity(to, next).setup().get();
    }
}
