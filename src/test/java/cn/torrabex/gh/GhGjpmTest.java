package cn.torrabex.gh;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.ImagePreviewActivity;

import cn.torrabex.R;
import cn.torrabex.TestSupport;
import cn.torrabex.backend.Backend;
import cn.torrabex.module.home.gh.PlanningActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static cn.torrabex.TestSupport.awaitList;
import static cn.torrabex.TestSupport.item;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GhGjpmTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestSupport.server();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Reaching the end of the list loads the next page. */
    private static void scrollToEnd(View screen, int id) {
        ((RecyclerView) screen.findViewById(id)).scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void planningLibraryPagesFiltersAndOpensAnItemsImages() {
        PlanningActivity library = Robolectric.buildActivity(PlanningActivity.class).setup().get();
        View screen = library.getWindow().getDecorView();
        awaitList(screen, R.id.recycler_view, 10);
        scrollToEnd(screen, R.id.recycler_view);
        awaitList(screen, R.id.recycler_view, 14);

        RecyclerView kinds = awaitList(screen, R.id.rv_fenlei_1, 2);
        item(kinds, 1).findViewById(R.id.text).performClick();
        RecyclerView list = awaitList(screen, R.id.recycler_view, 4);
        item(list, 1).findViewById(R.id.iv_img).performClick();
        assertEquals(ImagePreviewActivity.class.getName(), shadowOf(library).getNextStartedActivity().getComponent().getClassName());
        assertEquals("/gh/b106.jpg", ImagePreview.getInstance().getImageInfoList().get(ImagePreview.getInstance().getIndex()).getOriginUrl());
    }
}
