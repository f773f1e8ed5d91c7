// The tests' one shared helper: the backend stand-in, and waiting for the app's answers on the main looper.
package cn.torrabex;

import android.os.Looper;

import cn.torrabex.backend.Backend;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

public final class TestSupport {
    private TestSupport() {
    }

    /** A fresh stand-in server, for @Before; stop it in @After with backend.stop(). */
    public static Backend server() {
        try { // butterknife turns clicks back on from a looper message, which a test ending after a click never runs
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return Backend.start();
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
}
