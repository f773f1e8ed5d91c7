/*
 * Robolectric tests for the building-image screen and its viewer against a local backend started
 * per test. One test pages the list, then narrows it with the header menus on each tab through
 * pick and tab, and another checks that only one tab fragment comes back after recreation. Others
 * check that each image viewer finishes when its image holder is empty, and that the viewer pages
 * on and shows the original. The last two save an image once the storage permissions are granted
 * and save nothing once they are denied. answerSave stands in for the user's answer by feeding the
 * result back to the activity under request code 10.
 */
package cn.torrabex.jzbx;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.TestSupport;
import cn.torrabex.backend.Backend;
import cn.torrabex.module.home.jgxp.JgxpmImgShowActivity;
import cn.torrabex.module.home.jzbx.JianzhuBxActivity;
import cn.torrabex.module.home.jzbx.JzbxBigImgShowActivity;
import cn.torrabex.module.home.su.SuImgShowActivity;
import cn.torrabex.module.home.wg.WgImgShowActivity;
import cn.torrabex.myview.JgxpImgView;
import cn.torrabex.myview.JzbxImagePreview;
import cn.torrabex.myview.SuImageShowView;
import cn.torrabex.myview.WgImgView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static cn.torrabex.TestSupport.await;
import static cn.torrabex.TestSupport.awaitList;
import static cn.torrabex.TestSupport.follow;
import static cn.torrabex.TestSupport.item;
import static cn.torrabex.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JzbxTest {
    /**
     * Both storage permissions, in the same order as the two answers that answerSave passes back.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestSupport.server();
    }

    @After
    public void tearDown() {
        TestSupport.stop(backend);
    }

    @Test
    public void eachTabListsItsKindFiltersNarrowItAndTheEndLoadsTheNextPage() {
        JianzhuBxActivity home = Robolectric.buildActivity(JianzhuBxActivity.class).setup().get();
        View screen = home.getWindow().getDecorView();
        scrollToEnd(awaitList(screen, R.id.recycler_view, 20));
        scrollToEnd(awaitList(screen, R.id.recycler_view, 40));
        awaitList(screen, R.id.recycler_view, 45);

        pick(screen, R.id.ll_jzlx, "文化建筑", 12);
        pick(screen, R.id.ll_jzfg, "现代", 4);
        pick(screen, R.id.ll_jzcl, "石材", 1);
        pick(screen, R.id.ll_gjz, "鸟瞰", 0); // nothing matches: the list empties rather than keep the last images
        // Setting the keyword back to "全部" restores 1, because the type, style and material picks
        // still apply.
        pick(screen, R.id.ll_gjz, "全部", 1);
        // Clearing the type leaves style and material, which gives 3; the keyword "人视" then leaves
        // 2.
        pick(screen, R.id.ll_jzlx, "全部", 3);
        pick(screen, R.id.ll_gjz, "人视", 2);
        // The material pick has to survive all the later picks and still show in its header.
        assertEquals("石材", text(screen, R.id.tv_jzcl));

        // the other tabs list six images of their kind, and their own menus narrow them
        tab(home, R.id.tv_jzjz);
        pick(screen, R.id.ll_jzcl, "石材", 3);
        tab(home, R.id.tv_ghzl);
        pick(screen, R.id.ll_jzfg, "山地", 3);
        pick(screen, R.id.ll_jzcl, "滨水", 1);
        tab(home, R.id.tv_snzx);
        pick(screen, R.id.ll_jzfg, "新中式", 3);
        tab(home, R.id.tv_yljg);
        pick(screen, R.id.ll_gjz, "水景", 2);
    }

    /** Recreated (turned, or restored), the screen shows one tab's list, the one its tab colours name. */
    @Test
    public void aRecreatedScreenShowsOneTab() {
        ActivityController<JianzhuBxActivity> home = Robolectric.buildActivity(JianzhuBxActivity.class).setup();
        tab(home.get(), R.id.tv_yljg);
        // Recreates the activity after the last tab has been selected.
        home.recreate();
        // Counts only the fragments placed in the frag container, and there must be exactly one,
        // not one per tab.
        assertEquals(1, home.get().getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.frag).count());
    }

    /** A viewer that the system brings back after the app was killed has no images left: each closes instead of crashing. */
    @Test
    public void aViewerWithoutImagesCloses() {
        // Clears each viewer's image holder, as when the process has been killed. Each activity is
        // then created on its own and must already be finishing.
        JzbxImagePreview.getInstance().reset();
        JgxpImgView.getInstance().reset();
        SuImageShowView.getInstance().reset();
        WgImgView.getInstance().reset();
        for (Class<? extends Activity> viewer : Arrays.asList(JzbxBigImgShowActivity.class, JgxpmImgShowActivity.class, SuImgShowActivity.class, WgImgShowActivity.class)) {
            assertTrue(viewer.getSimpleName(), Robolectric.buildActivity(viewer).create().get().isFinishing());
        }
    }

    @Test
    public void theViewerOpensAtTheTappedImagePagesOnShowsTheOriginalAndSavesIt() {
        // Position 18 is the 19th image, and the indicator counts against 45 even though only the
        // first page is loaded.
        JzbxBigImgShowActivity viewer = openViewer(18);
        View screen = viewer.getWindow().getDecorView();
        assertEquals("办公楼效果图19", text(screen, R.id.tv_name));
        assertEquals("19/45", text(screen, R.id.tv_indicator));

        ViewPager pager = viewer.findViewById(R.id.viewPager);
        pager.setCurrentItem(19);
        // Moving to the last loaded image (index 19) grows the adapter to 40, and moving to index
        // 39 later grows it to 45.
        await(() -> pager.getAdapter().getCount() == 40);
        assertEquals("办公楼效果图20", text(screen, R.id.tv_name));
        pager.setCurrentItem(39);
        await(() -> pager.getAdapter().getCount() == 45);
        pager.setCurrentItem(40);
        assertEquals("教学楼效果图08", text(screen, R.id.tv_name));
        // Index 40 is the first image from the third page, shown as 41 of 45.
        assertEquals("41/45", text(screen, R.id.tv_indicator));

        List<String> shown = new ArrayList<>();
        ((TextView) viewer.findViewById(R.id.tv_show_origin)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            public void afterTextChanged(Editable s) { shown.add(s.toString()); }
        });
        viewer.findViewById(R.id.tv_show_origin).performClick();
        await(() -> viewer.findViewById(R.id.fm_image).getVisibility() == View.GONE);
        // Some shown text must be a progress value from 1 to 99 followed by " %". The pattern
        // rules out 0 and 100.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.matches("[1-9]\\d? %")));

        answerSave(viewer, PackageManager.PERMISSION_GRANTED);
        // One file in the public pictures directory, together with the toast, counts as a
        // successful save.
        await(() -> saved().length == 1);
        await(() -> "保存图片成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRefusedStoragePermissionSavesNothingAndTheDownloadButtonSaysWhy() {
        JzbxBigImgShowActivity viewer = openViewer(0);
        // The denied answer is given first. A later tap on img_download must then explain the
        // refusal and write nothing.
        answerSave(viewer, PackageManager.PERMISSION_DENIED);
        viewer.findViewById(R.id.img_download).performClick();
        assertEquals("您拒绝了存储权限，下载失败！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, saved().length);
    }

    private static JzbxBigImgShowActivity openViewer(int position) {
        JianzhuBxActivity home = Robolectric.buildActivity(JianzhuBxActivity.class).setup().get();
        RecyclerView list = awaitList(home.getWindow().getDecorView(), R.id.recycler_view, 20);
        item(list, position).findViewById(R.id.iv_img).performClick();
        return follow(home, JzbxBigImgShowActivity.class);
    }

    /** Taps save, which asks for the storage permissions, and answers for the user. */
    private static void answerSave(JzbxBigImgShowActivity viewer, int answer) {
        viewer.findViewById(R.id.ll_xiazai).performClick();
        // The save tap has to request the permissions under code 10, the code that is answered
        // below.
        assertEquals(10, shadowOf(viewer).getLastRequestedPermission().requestCode);
        for (String perm : STORAGE) { // refused once, the system then gives the reason before asking again
            // A grant is recorded in the application. A denial instead marks each permission as
            // one that needs a rationale, as after a refusal.
            if (answer == PackageManager.PERMISSION_GRANTED) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perm);
            else shadowOf(viewer.getPackageManager()).setShouldShowRequestPermissionRationale(perm, true);
        }
        // One answer is given for each entry in STORAGE.
        viewer.onRequestPermissionsResult(10, STORAGE, new int[]{answer, answer});
    }

    /** The pictures in the gallery. */
    private static String[] saved() {
        // list() returns null if the directory does not exist, which is read here as nothing
        // saved.
        String[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).list();
        return files == null ? new String[0] : files;
    }

    private static void tab(JianzhuBxActivity home, int tab) {
        home.findViewById(tab).performClick();
        awaitList(home.getWindow().getDecorView(), R.id.recycler_view, 6);
    }

    /** Opens the menu under header, taps value in it, and waits for the list to hold count images. */
    private static void pick(View screen, int header, String value, int count) {
        // The menu list and its drop-down container are shared by every header, so pick only works
        // on whichever header opened them last.
        RecyclerView menu = screen.findViewById(R.id.rv_menu);
        View dropDown = screen.findViewById(R.id.ll_cd);
        await(() -> { // a menu opened before the tab's values came stays empty: close it and open it again
            if (dropDown.getVisibility() == View.VISIBLE) screen.findViewById(header).performClick();
            screen.findViewById(header).performClick();
            return menu.getAdapter() != null;
        });
        // Looks for an exact text match among the menu's options and stops at the first one it
        // finds.
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            TextView option = item(menu, i).findViewById(R.id.tv_cd);
            if (option.getText().toString().equals(value)) {
                option.performClick();
                awaitList(screen, R.id.recycler_view, count);
                return;
            }
        }
        // A value missing from the menu fails the test instead of passing without a pick.
        throw new AssertionError("no " + value + " in the menu");
    }

    /** Scrolls the list to its end on a short screen; the refresh layout then loads the next page after 2 s. */
    private static void scrollToEnd(RecyclerView list) {
        // The 400-pixel height is shorter than 20 items, so the scroll below has room to reach the
        // end.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 400);
        list.scrollBy(0, 100000);
        // Idles for the 2 s it takes the refresh layout to start loading the next page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
