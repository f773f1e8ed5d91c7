/*
 * Drives the planning screens and the public-building plan screens under Robolectric against a
 * local backend that is started before each test and stopped after it. Each test builds an
 * activity and uses awaitList to wait until a list holds the number of items the backend serves.
 * It then pages with the private scrollToEnd, narrows the list by tapping filter chips, and checks
 * which activity an item's tap starts and with what extras. The list counts asserted here (6, then
 * 12, then 14) expect pages of six items and a limit once a list is exhausted.
 */
package cn.torrabex.gh;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.ImagePreviewActivity;

import cn.torrabex.R;
import cn.torrabex.TestSupport;
import cn.torrabex.backend.Backend;
import cn.torrabex.module.home.gh.PlanningActivity;
import cn.torrabex.module.home.gh.PlanningSearchActivity;
import cn.torrabex.module.home.gh.PlanningSearchResultsActivity;
import cn.torrabex.module.home.gjpm.GjpmLoadfileActivity;
import cn.torrabex.module.home.gjpm.GongJianActivity;
import cn.torrabex.module.home.gjpm.GongjianSearchActivity;
import cn.torrabex.module.home.gjpm.GongjianSearchResultsActivity;
import cn.torrabex.module.home.gjpm.NewGongjianActivity;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import static cn.torrabex.TestSupport.awaitList;
import static cn.torrabex.TestSupport.follow;
import static cn.torrabex.TestSupport.item;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GhGjpmTest {
    /**
     * Created anew in setUp for every test, so no test sees rows or calls left by another.
     */
    private Backend backend;

    @Before
    public void setUp() {
        // server() also resets static Butterknife and Glide state before starting the backend, so
        // clicks and image loads work from a clean start in each test.
        backend = TestSupport.server();
    }

    @After
    public void tearDown() {
        // Stopping also cancels the app's HTTP calls still under way, so a late answer cannot
        // reach the next test's activities.
        TestSupport.stop(backend);
    }

    /** Scrolling to the end of the list and pulling it up loads the next page (after the 2 s the screens wait). */
    private static void scrollToEnd(View screen, int id) {
        RecyclerView list = screen.findViewById(id);
        list.scrollBy(0, 100000);
        // The list's direct parent is taken to be the pull layout that receives the drag.
        View refresh = (View) list.getParent();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // DOWN lands at y 400 and MOVE and UP at y 100, a 300-pixel upward drag at x 10; down
            // time and event time are both 0.
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, action == MotionEvent.ACTION_DOWN ? 400 : 100, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void planningLibraryPagesFiltersAndOpensAnItemsImages() {
        PlanningActivity library = Robolectric.buildActivity(PlanningActivity.class).setup().get();
        View screen = library.getWindow().getDecorView();
        awaitList(screen, R.id.recycler_view, 6);
        scrollToEnd(screen, R.id.recycler_view);
        awaitList(screen, R.id.recycler_view, 12);
        scrollToEnd(screen, R.id.recycler_view);
        awaitList(screen, R.id.recycler_view, 14);
        scrollToEnd(screen, R.id.recycler_view); // past the end: no more pages, until the filter below

        // The first category level offers two kinds; tapping the first replaces the list with a
        // fresh first page rather than appending to the 14 rows.
        RecyclerView kinds = awaitList(screen, R.id.rv_fenlei_1, 2);
        item(kinds, 0).findViewById(R.id.text).performClick();
        awaitList(screen, R.id.recycler_view, 6);
        scrollToEnd(screen, R.id.recycler_view);
        RecyclerView list = awaitList(screen, R.id.recycler_view, 10);
        // Item 7 sits on the second filtered page, so this also checks that a page loaded after a
        // filter keeps the filter.
        item(list, 7).findViewById(R.id.iv_img).performClick();
        assertEquals(ImagePreviewActivity.class.getName(), shadowOf(library).getNextStartedActivity().getComponent().getClassName());
        // ImagePreview is a singleton set up by the tap; getIndex is the image the viewer starts
        // at, so this checks the tapped item's picture and not merely the first one.
        assertEquals("/gh/b110.jpg", ImagePreview.getInstance().getImageInfoList().get(ImagePreview.getInstance().getIndex()).getOriginUrl());
    }

    @Test
    public void planningSearchListsTheMatchesAndKeepsTheKeyword() {
        PlanningSearchActivity search = Robolectric.buildActivity(PlanningSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_sousuo)).setText("绿地");
        search.findViewById(R.id.tv_sousuo).performClick();
        PlanningSearchResultsActivity results = follow(search, PlanningSearchResultsActivity.class);
        awaitList(results.getWindow().getDecorView(), R.id.recycler_view, 2);
        assertEquals("绿地", TestSupport.text(results.getWindow().getDecorView(), R.id.tv_sousuoneirong));
        // A second search activity, built from scratch, still shows 绿地 as its first history chip,
        // so the history outlives the activity that wrote it.
        View again = Robolectric.buildActivity(PlanningSearchActivity.class).setup().get().getWindow().getDecorView();
        assertEquals("绿地", TestSupport.text(again.findViewById(R.id.flow), R.id.flow_text));
    }

    @Test
    public void publicBuildingsPageAndTheirPlanTypeAndBuildingFactsNarrowTheList() {
        NewGongjianActivity plans = Robolectric.buildActivity(NewGongjianActivity.class).setup().get();
        View screen = plans.getWindow().getDecorView();
        awaitList(screen, R.id.recycler_view, 6);
        scrollToEnd(screen, R.id.recycler_view);
        awaitList(screen, R.id.recycler_view, 12);

        item(awaitList(screen, R.id.rv_pmlx, 3), 1).findViewById(R.id.text).performClick();
        awaitList(screen, R.id.recycler_view, 5);
        item(awaitList(screen, R.id.rv_gjxx_1, 2), 0).findViewById(R.id.text).performClick();
        item(awaitList(screen, R.id.rv_gjxx_2, 3), 0).findViewById(R.id.text).performClick();
        RecyclerView list = awaitList(screen, R.id.recycler_view, 2);
        item(list, 1).findViewById(R.id.iv_img).performClick();
        // The item's id travels as a String extra named mainid, the same extra
        // GjpmLoadfileActivity is started with in the download test.
        assertEquals("61", follow(plans, GjpmLoadfileActivity.class).getIntent().getStringExtra("mainid"));
    }

    /** Scrolling the public buildings right after a filter tap, before its answer, doesn't crash; the filtered list comes. */
    @Test
    public void publicBuildingsScrollBeforeAFiltersAnswer() {
        NewGongjianActivity plans = Robolectric.buildActivity(NewGongjianActivity.class).setup().get();
        View screen = plans.getWindow().getDecorView();
        RecyclerView list = awaitList(screen, R.id.recycler_view, 6);
        // Laying the list out only 100 pixels high makes the six rows overflow, so the scrollBy
        // below really moves the list and reaches its end.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 100);
        item(awaitList(screen, R.id.rv_pmlx, 3), 1).findViewById(R.id.text).performClick();
        // The scroll happens while the filter's request is still under way, before any looper run
        // lets its answer in.
        list.scrollBy(0, 100000);
        awaitList(screen, R.id.recycler_view, 5);
    }

    @Test
    public void theOlderPublicBuildingListFiltersByItsMenus() {
        GongJianActivity plans = Robolectric.buildActivity(GongJianActivity.class).setup().get();
        View screen = plans.getWindow().getDecorView();
        awaitList(screen, R.id.rv_img, 6);
        scrollToEnd(screen, R.id.rv_img);
        awaitList(screen, R.id.rv_img, 12);
        plans.findViewById(R.id.ll_cs).performClick();
        RecyclerView floors = awaitList(screen, R.id.rv_menu, 4);
        assertEquals("18", TestSupport.text(item(floors, 3), R.id.tv_sxcd));
        item(floors, 3).findViewById(R.id.tv_sxcd).performClick();
        RecyclerView list = awaitList(screen, R.id.rv_img, 3);
        assertEquals("18", TestSupport.text(screen, R.id.tv_cs));
        item(list, 0).performClick();
        assertEquals("57", follow(plans, GjpmLoadfileActivity.class).getIntent().getStringExtra("mainid"));
    }

    @Test
    public void publicBuildingSearchListsTheMatches() {
        NewGongjianActivity plans = Robolectric.buildActivity(NewGongjianActivity.class).setup().get();
        plans.findViewById(R.id.rl_sousuo).performClick();
        GongjianSearchActivity search = follow(plans, GongjianSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_sousuo)).setText("小学");
        search.findViewById(R.id.tv_sousuo).performClick();
        GongjianSearchResultsActivity results = follow(search, GongjianSearchResultsActivity.class);
        awaitList(results.getWindow().getDecorView(), R.id.recycler_view, 2);
    }

    @Test
    public void aPlansFilesAreListedAndOneDownloadsUnderItsNameWithProgress() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GjpmLoadfileActivity.class).putExtra("mainid", "51");
        GjpmLoadfileActivity files = Robolectric.buildActivity(GjpmLoadfileActivity.class, intent).setup().get();
        RecyclerView list = awaitList(files.getWindow().getDecorView(), R.id.recycler_view, 2);
        assertEquals("plan51.dwg", TestSupport.text(item(list, 0), R.id.tv_file_name));
        assertEquals("3.0 MB", TestSupport.text(item(list, 0), R.id.tv_file_size));
        item(list, 0).findViewById(R.id.tv_file_load).performClick();

        // Captured right after the tap, before any looper run, so it is the download's own
        // progress dialog.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The file is stored in 搜建筑/公建平面 under the app's external files directory and keeps the
        // name shown in the list.
        File saved = new File(files.getExternalFilesDir(null), "搜建筑/公建平面/plan51.dwg");
        // The download is taken as finished once any newer dialog has replaced the progress dialog
        // as the latest one.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != progress);
        // For a file of 3 × 1024 × 1024 bytes, the dialog's maximum and final progress are both
        // expected to be 3.
        assertEquals(3, progress.getMax());
        assertEquals(3, progress.getProgress());
        assertEquals(3 * 1024 * 1024, saved.length());
    }
}
