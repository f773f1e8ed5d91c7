package cn.torrabex.jc;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.torrabex.R;
import cn.torrabex.TestSupport;
import cn.torrabex.backend.Backend;
import cn.torrabex.fragment.jc.CaseFragment;
import cn.torrabex.fragment.jc.GoodsFragment;
import cn.torrabex.fragment.jc.MerchantsFragment;
import cn.torrabex.fragment.jc.RecommendFragment;
import cn.torrabex.module.home.jc.BuildingMaterialsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static cn.torrabex.TestSupport.awaitList;
import static cn.torrabex.TestSupport.item;
import static cn.torrabex.TestSupport.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BuildingMaterialsTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestSupport.server();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Job 1: each tab of the materials home lists its kind; the cases page, the drawer's position filters them. */
    @Test
    public void homeTabsListPageAndFilter() {
        BuildingMaterialsActivity home = Robolectric.buildActivity(BuildingMaterialsActivity.class).setup().get();
        RecyclerView recommend = awaitList(tab(home, RecommendFragment.class), R.id.rv_tuijian, 2);
        assertEquals(4, ((RecyclerView) item(recommend, 0).findViewById(R.id.rv_anli)).getAdapter().getItemCount());
        RecyclerView goods = awaitList(tab(home, GoodsFragment.class), R.id.rv_goods_tuijian, 6);
        assertEquals("节能保温砌块", text(item(goods, 0), R.id.tv_name));
        awaitList(tab(home, MerchantsFragment.class), R.id.rv_changjai, 6);

        View cases = tab(home, CaseFragment.class);
        awaitList(cases, R.id.rv_anli, 6);
        scrollToEnd(cases);
        awaitList(cases, R.id.rv_anli, 12);

        RecyclerView positions = awaitList(home.getWindow().getDecorView(), R.id.rv_buwei, 4);
        item(positions, 2).findViewById(R.id.text).performClick();
        home.findViewById(R.id.tv_queding).performClick();
        RecyclerView roofs = awaitList(cases, R.id.rv_anli, 2);
        assertEquals("南京江北新区屋面防水", text(item(roofs, 0), R.id.tv_anli_name));
    }

    private static View tab(AppCompatActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Scrolls the list under parent to its end, as a user's swipe does, and lets the load-more delay pass. */
    private static void scrollToEnd(View parent) {
        View refresh = parent.findViewById(R.id.refresh);
        refresh.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        refresh.layout(0, 0, 480, 800);
        ((ViewGroup) refresh).getChildAt(0).scrollBy(0, 100000);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }
}
