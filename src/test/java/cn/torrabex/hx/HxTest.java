package cn.torrabex.hx;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.TestSupport;
import cn.torrabex.backend.Backend;
import cn.torrabex.module.home.hxbd.HxbdActivity;

import cc.shinichi.library.view.ImagePreviewActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static cn.torrabex.TestSupport.await;
import static cn.torrabex.TestSupport.awaitList;
import static cn.torrabex.TestSupport.follow;
import static cn.torrabex.TestSupport.item;
import static cn.torrabex.TestSupport.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HxTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestSupport.server();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Job 1: the high-rise plans page on to the end, a filter narrows them, a plan opens its images and swipes. */
    @Test
    public void galleryPagesFiltersAndOpensImages() {
        HxbdActivity home = Robolectric.buildActivity(HxbdActivity.class).setup().get();
        View screen = home.getWindow().getDecorView();
        RecyclerView plans = awaitList(screen, R.id.rv_hx, 10);
        assertEquals("共14套", text(screen, R.id.tv_dc_all_num));
        scrollToEnd(plans);
        awaitList(screen, R.id.rv_hx, 14);

        screen.findViewById(R.id.ll_tb).performClick();
        RecyclerView choices = awaitList(screen, R.id.rv_xiala, 3);
        assertEquals("塔楼", text(item(choices, 1), R.id.tv_cd));
        item(choices, 1).findViewById(R.id.tv_cd).performClick();
        plans = awaitList(screen, R.id.rv_hx, 5);
        assertEquals("共5套", text(screen, R.id.tv_dc_all_num));
        assertEquals("(6层  塔楼)", text(item(plans, 0), R.id.tv_first));

        item(plans, 1).performClick();
        ImagePreviewActivity images = follow(home, ImagePreviewActivity.class);
        ViewPager pager = find(images.getWindow().getDecorView(), ViewPager.class);
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(2);
        assertEquals(5, pager.getAdapter().getCount());
    }

    /** Scrolls a list, shown in a short window, to its end, and waits out the load-more delay. */
    private static void scrollToEnd(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 100);
        rv.scrollBy(0, 100000);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
