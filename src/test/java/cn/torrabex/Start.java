// README's start command: starts the backend stand-in and, under Robolectric, App and the launcher activity of the
// manifest, then prints what its screen shows: each view with an id or a text, indented as the views nest.
package cn.torrabex;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.torrabex.backend.Backend;

import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * main starts the nested Screen test through JUnit so it can run from a command line; the exit
 * status is 0 only if the test passed.
 */
public final class Start {

    public static void main(String[] args) {
        // Runs the test class in this process and prints the stack trace of each failure before
        // exiting.
        Result result = JUnitCore.runClasses(Screen.class);
        for (Failure f : result.getFailures()) System.out.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Screen needs Robolectric's runner, which only a JUnit run supplies; calling show() directly
     * from main would not.
     */
    @RunWith(RobolectricTestRunner.class)
    public static class Screen {
        @Test
        public void show() throws ClassNotFoundException {
            // Calls Backend.start() directly rather than TestSupport.server(), so the Glide and
            // click-listener resets made in that helper are not done here.
            Backend backend = Backend.start();
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The launcher activity is found from the manifest through the package manager, so no
            // class name is written into the code.
            ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
            Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
            // setup() takes the activity through create, start, resume and visible before the wait
            // for network answers.
            Activity activity = Robolectric.buildActivity(type, main).setup().get();
            // the screen's first answers
            TestSupport.await(() -> OkHttpUtils.client().dispatcher().runningCallsCount() == 0);
            View screen = activity.getWindow().getDecorView();
            // The decor view is measured and laid out by hand at 480×2000 px so that views have
            // sizes before they are printed.
            screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 480, 2000);
            System.out.println("== " + type.getName());
            print(screen, "");
            TestSupport.stop(backend);
        }

        private static void print(View v, String indent) {
            // An invisible or gone view is skipped along with all of its children.
            if (v.getVisibility() != View.VISIBLE) return;
            // Ids with a nonzero top byte are resource ids, so generated ids are left out; name()
            // returns null when the entry cannot be resolved.
            String id = v.getId() != View.NO_ID && (v.getId() & 0xff000000) != 0 ? name(v) : null; // resource ids only
            String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
            boolean shown = id != null || !text.isEmpty();
            if (shown) System.out.println(indent + v.getClass().getSimpleName() + (id == null ? "" : " #" + id) + (text.isEmpty() ? "" : " \"" + text + "\""));
            if (v instanceof ViewGroup) {
                // Children of a printed view get two more spaces, while children of an unprinted
                // view keep its indent, so only printed views nest.
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), shown ? indent + "  " : indent);
            }
        }

        private static String name(View v) {
            try {
                return v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException noName) {
                return null;
            }
        }
    }
}
