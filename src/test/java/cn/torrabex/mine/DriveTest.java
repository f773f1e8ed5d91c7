package cn.torrabex.mine;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.torrabex.R;
import cn.torrabex.TestSupport;
import cn.torrabex.backend.Backend;
import cn.torrabex.module.mine.load.MyLoadActivity;
import cn.torrabex.module.mine.sc.MyScActivity;
import cn.torrabex.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DriveTest {
    @Test
    public void drive() throws Exception {
        Backend b = TestSupport.server();
        SharedPreferenceUtil.SaveData("userId", "1");
        SharedPreferenceUtil.SaveData("userName", "zhulong");
        Activity sc = Robolectric.buildActivity(MyScActivity.class).setup().get();
        int[] scs = {R.id.rl_su, R.id.rl_jgxp, R.id.rl_jzgf, R.id.rl_hx, R.id.rl_rdwz, R.id.rl_gjpm, R.id.rl_dftl, R.id.rl_gh, R.id.rl_xxm, R.id.rl_kc, R.id.rl_wg};
        for (int id : scs) run(sc, id);
        Activity ld = Robolectric.buildActivity(MyLoadActivity.class).setup().get();
        int[] lds = {R.id.rl_su, R.id.rl_jgxp, R.id.rl_hx, R.id.rl_gjpm, R.id.rl_gh, R.id.rl_wg};
        for (int id : lds) run(ld, id);
        b.stop();
    }

    private void run(Activity from, int id) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        from.findViewById(id).performClick();
        android.content.Intent next = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        String res;
        try {
            Activity a = Robolectric.buildActivity(c, next).setup().get();
            for (int i = 0; i < 40; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25); }
            res = describe(a.getWindow().getDecorView());
        } catch (Throwable t) {
            res = "CRASH " + t;
        }
        System.out.println("DRIVE " + c.getSimpleName() + ": " + res);
    }

    private String describe(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof RecyclerView) sb.append(" list=" + (((RecyclerView) v).getAdapter() == null ? "none" : ((RecyclerView) v).getAdapter().getItemCount()));
        if (v.getId() != View.NO_ID && v.getVisibility() == View.VISIBLE) {
            String n = v.getResources().getResourceEntryName(v.getId());
            if (n.contains("error") || n.contains("empty")) sb.append(" " + n + " shown");
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(describe(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }
}
