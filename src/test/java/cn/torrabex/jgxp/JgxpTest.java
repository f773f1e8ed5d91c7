/*
 * Robolectric tests that drive the landscape-model screens against a local test backend: the paged
 * list with its category, keyword and sort filters, the older list with menus, search with its
 * history, and the image viewer. Each test gets its own backend from setUp and stops it in
 * tearDown, and assertions read the backend's store to check what the app wrote. The helpers
 * openViewer and nextPage reach the viewer and page the list. collectOfflineThenOnline is public
 * and static so that it can run against any viewer screen that has the same collect button.
 */
package cn.torrabex.jgxp;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cc.shinichi.library.glide.ImageLoader;

import cn.torrabex.R;
import cn.torrabex.TestSupport;
import cn.torrabex.backend.Backend;
import cn.torrabex.backend.JgWgPart;
import cn.torrabex.backend.Table;
import cn.torrabex.module.home.jgxp.JgxpmImgShowActivity;
import cn.torrabex.module.home.jgxp.JingGuanActivity;
import cn.torrabex.module.home.jgxp.JingGuanSearchActivity;
import cn.torrabex.module.home.jgxp.JingGuanSearchResultsActivity;
import cn.torrabex.module.home.jgxp.NewJingGuanActivity;
import cn.torrabex.module.home.xxm.NewProjectDataActivity;
import cn.torrabex.utils.SharedPreferenceUtil;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import static cn.torrabex.TestSupport.await;
import static cn.torrabex.TestSupport.awaitList;
import static cn.torrabex.TestSupport.follow;
import static cn.torrabex.TestSupport.item;
import static cn.torrabex.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JgxpTest {
    /**
     * Holds the server started for the current test. Assertions query its store for rows in
     * "collected" and "downloaded".
     */
    private Backend backend;

    @Before
    public void setUp() {
        // Started before any activity is built, so every list request in the test is answered by
        // this server.
        backend = TestSupport.server();
    }

    @After
    public void tearDown() {
        // Stops the server after each test so that it does not outlive the test that started it.
        TestSupport.stop(backend);
    }

    @Test
    public void categoriesAndFiltersNarrowTheListWhichPagesAndSearchKeepsHistory() {
        NewJingGuanActivity list = Robolectric.buildActivity(NewJingGuanActivity.class).setup().get();
        View screen = list.getWindow().getDecorView();
        // Every later count check relies on awaitList waiting until the list holds the given
        // number of items.
        awaitList(screen, R.id.recycler_view, 20);
        nextPage(screen);
        // Goes from 20 to 25, so the second page adds the last 5 models and there is no third
        // page.
        awaitList(screen, R.id.recycler_view, 25);

        RecyclerView parks = awaitList(screen, R.id.rv_fenlei_1, 3);
        item(parks, 0).findViewById(R.id.text).performClick();
        awaitList(screen, R.id.recycler_view, 9);
        RecyclerView keywords = awaitList(screen, R.id.rv_gjz, 4);
        assertEquals("水景", text(item(keywords, 0), R.id.text));
        item(keywords, 0).findViewById(R.id.text).performClick();
        RecyclerView found = awaitList(screen, R.id.recycler_view, 3);
        item(found, 2).findViewById(R.id.iv_img).performClick();
        // follow returns the viewer that the tap started, and its title must be the third of the 3
        // filtered models.
        assertEquals("公园景观石材座椅25", text(follow(list, JgxpmImgShowActivity.class).getWindow().getDecorView(), R.id.tv_name));

        screen.findViewById(R.id.rl_sousuo).performClick();
        JingGuanSearchActivity search = follow(list, JingGuanSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_sousuo)).setText("人物雕塑");
        search.findViewById(R.id.tv_sousuo).performClick();
        JingGuanSearchResultsActivity results = follow(search, JingGuanSearchResultsActivity.class);
        RecyclerView matches = awaitList(results.getWindow().getDecorView(), R.id.recycler_view, 8);
        item(matches, 7).findViewById(R.id.iv_img).performClick();
        assertEquals("居住区景观人物雕塑24", text(follow(results, JgxpmImgShowActivity.class).getWindow().getDecorView(), R.id.tv_name));
        // Built on its own, not through follow, so the history it shows has to come from saved
        // state rather than from the earlier screen.
        JingGuanSearchActivity again = Robolectric.buildActivity(JingGuanSearchActivity.class).setup().get();
        assertEquals("人物雕塑", text(again.findViewById(R.id.flow), R.id.flow_text));
    }

    /** A level-2 category picked under one level-1 category is dropped when another level-1 category is picked. */
    @Test
    public void anotherLevelOneCategoryDropsTheLevelTwoPick() {
        NewJingGuanActivity list = Robolectric.buildActivity(NewJingGuanActivity.class).setup().get();
        View screen = list.getWindow().getDecorView();
        awaitList(screen, R.id.recycler_view, 20);
        RecyclerView kinds = awaitList(screen, R.id.rv_fenlei_1, 3);
        item(kinds, 0).findViewById(R.id.text).performClick();
        awaitList(screen, R.id.recycler_view, 9);
        // Picks the second of the two level-2 categories and cuts the 9 models down to 4.
        item(awaitList(screen, R.id.rv_fenlei_2, 2), 1).findViewById(R.id.text).performClick();
        awaitList(screen, R.id.recycler_view, 4);
        item(kinds, 1).findViewById(R.id.text).performClick();
        // Ends at 8, the second level-1 category on its own, rather than a count still narrowed by
        // the level-2 pick.
        awaitList(screen, R.id.recycler_view, 8);
    }

    /** Paged to its end, the list sorted anew starts again at page one and pages on to page two. */
    @Test
    public void aNewSortAfterTheLastPagePagesAgain() {
        NewJingGuanActivity list = Robolectric.buildActivity(NewJingGuanActivity.class).setup().get();
        View screen = list.getWindow().getDecorView();
        awaitList(screen, R.id.recycler_view, 20);
        nextPage(screen);
        awaitList(screen, R.id.recycler_view, 25);
        // Pages past the last page. No count is checked because nothing more should load.
        nextPage(screen);
        screen.findViewById(R.id.ll_paixv).performClick();
        // Opens the sort menu and picks the second of its 3 options, which must reset the list to
        // its first 20.
        item(awaitList(screen, R.id.rv_paixv, 3), 1).performClick();
        awaitList(screen, R.id.recycler_view, 20);
        nextPage(screen);
        RecyclerView sorted = awaitList(screen, R.id.recycler_view, 25);
        // Item 22 of the re-sorted 25 is a different model than it would be in the unsorted order,
        // which shows that the new sort reached the second page too.
        item(sorted, 22).findViewById(R.id.iv_img).performClick();
        assertEquals("居住区景观石材座椅03", text(follow(list, JgxpmImgShowActivity.class).getWindow().getDecorView(), R.id.tv_name));
    }

    @Test
    public void theOlderListFiltersByItsMenus() {
        JingGuanActivity list = Robolectric.buildActivity(JingGuanActivity.class).setup().get();
        View screen = list.getWindow().getDecorView();
        awaitList(screen, R.id.recycler_view, 20);
        nextPage(screen);
        awaitList(screen, R.id.recycler_view, 25);
        screen.findViewById(R.id.ll_jzfg).performClick();
        RecyclerView menu = awaitList(screen, R.id.rv_menu, 4);
        assertEquals("中式", text(item(menu, 1), R.id.txt));
        item(menu, 1).findViewById(R.id.txt).performClick();
        awaitList(screen, R.id.recycler_view, 9);
        assertEquals("中式", text(screen, R.id.tv_jzfg));
    }

    @Test
    public void theViewerSwipesShowsTheOriginalCollectsAndDownloadsOnlyWhatIsFreeOrPaid() throws Exception {
        SharedPreferenceUtil.SaveData("userId", "1");
        SharedPreferenceUtil.SaveData("userName", "zhulong");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestSupport.weChatInstalled();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        JgxpmImgShowActivity viewer = openViewer(1);
        View screen = viewer.getWindow().getDecorView();
        assertEquals("广场景观木质座椅02", text(screen, R.id.tv_name));
        ((android.support.v4.view.ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(2);
        assertEquals("居住区景观石材座椅03", text(screen, R.id.tv_name));
        assertEquals("￥5", text(screen, R.id.tv_sj));
        // Lets the page settle before the image load is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The viewer's original-image action is only tried once Glide has the page's image cached
        // under its URL.
        await(() -> { // the page's image, once laid out and loaded
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ImageLoader.getGlideCacheFile(viewer, "https://www.archdata.example/upload/jg/103_1.jpg") != null;
        });
        TextView origin = screen.findViewById(R.id.tv_show_origin);
        // Collects each text the button shows while the original loads, so that the first progress
        // text can be checked after it has been replaced.
        List<String> shownTexts = new ArrayList<>();
        origin.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                shownTexts.add(s.toString());
            }

            public void afterTextChanged(Editable s) {
            }
        });
        origin.performClick();
        await(() -> screen.findViewById(R.id.fm_image).getVisibility() == View.GONE);
        // The first change is a progress text of "0 %", and once fm_image is gone the button is
        // back to "查看原图".
        assertEquals("0 %", shownTexts.get(0));
        assertEquals("查看原图", origin.getText().toString());

        screen.findViewById(R.id.ll_shoucang).performClick();
        await(() -> "成功收藏".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one row for user 1 and rid 103, so one tap writes a single row.
        assertEquals(1, backend.store().table("collected").filter(c -> "1".equals(c.get("uid")) && "103".equals(String.valueOf(c.get("rid")))).size());

        screen.findViewById(R.id.ll_xiazai).performClick();
        // The unpaid download ends at this logged SDK request rather than at a file. The extra
        // second of idling makes sure that no file write follows.
        await(() -> TestSupport.sdkLog("sendReq, req type = 5"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        File dir = new File(viewer.getExternalFilesDir(null), "搜建筑/景观小品");
        assertTrue(!new File(dir, "JG0003.su").exists());

        // Marks the model paid for user 1, which makes the next download go ahead.
        JgWgPart.markPaid(backend, "1", "jg", 103);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED); // no storage: the wait ends in a message
        screen.findViewById(R.id.ll_xiazai).performClick();
        // With storage unmounted the download must end with the toast "文件加载失败" and close its
        // progress dialog rather than leave it showing.
        await(() -> "文件加载失败".equals(ShadowToast.getTextOfLatestToast()) && !ShadowDialog.getLatestDialog().isShowing());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        screen.findViewById(R.id.ll_xiazai).performClick();
        // With storage remounted the .su file lands under the app's external files directory and a
        // dialog is showing.
        await(() -> new File(dir, "JG0003.su").exists() && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, backend.store().table("downloaded").filter(d -> "1".equals(d.get("uid")) && "103".equals(String.valueOf(d.get("rid")))).size());
    }

    /** Swiped past the 20th model, the viewer loads the next page for the signed-in user: a model collected there shows as collected. */
    @Test
    public void theViewersNextPageKnowsWhatTheUserCollected() {
        SharedPreferenceUtil.SaveData("userId", "1");
        SharedPreferenceUtil.SaveData("userName", "zhulong");
        // The signed-in user has already collected model 121, which lies on the viewer's second
        // page.
        backend.store().table("collected").insert(Table.map("uid", "1", "kind", "jg", "rid", 121));
        JgxpmImgShowActivity viewer = openViewer(0);
        View screen = viewer.getWindow().getDecorView();
        ViewPager pages = screen.findViewById(R.id.viewPager);
        // The size of the first page is taken from the adapter (20 from the list) rather than
        // fixed.
        int firstPage = pages.getAdapter().getCount();
        for (int i = 0; i < firstPage; i++) {
            // Swipes through every page up to the last one, which is what makes the viewer fetch
            // more.
            pages.setCurrentItem(i);
        }
        await(() -> pages.getAdapter().getCount() > firstPage);
        pages.setCurrentItem(firstPage);
        // Index firstPage is the 21st model, the first one from the loaded page.
        assertEquals("居住区景观石材座椅21", text(screen, R.id.tv_name));
        screen.findViewById(R.id.ll_shoucang).performClick();
        // The tap shows "取消收藏" and removes the row. That can only happen if the loaded page
        // already marked model 121 as collected for user 1.
        await(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, backend.store().table("collected").filter(c -> "1".equals(c.get("uid")) && "121".equals(String.valueOf(c.get("rid")))).size());
    }

    /** 查看项目 opens the project the model belongs to. */
    @Test
    public void theProjectLinkOpensTheProject() {
        // openViewer(1) shows model 102. Giving it a project id "12" is what makes the project
        // link visible.
        backend.store().table("jg").find("id", 102).put("xmid", "12");
        JgxpmImgShowActivity viewer = openViewer(1);
        View link = viewer.findViewById(R.id.tv_go_xm);
        assertEquals(View.VISIBLE, link.getVisibility());
        link.performClick();
        Intent next = shadowOf(viewer).getNextStartedActivity();
        assertEquals(NewProjectDataActivity.class.getName(), next.getComponent().getClassName());
        // The project screen receives the model's project id under the extra "id".
        assertEquals("12", next.getStringExtra("id"));
    }

    /** A collect that fails offline says so and leaves the model uncollected, so that the next tap collects it. */
    @Test
    public void aFailedCollectSaysSoAndTheNextTapCollects() {
        SharedPreferenceUtil.SaveData("userId", "1");
        SharedPreferenceUtil.SaveData("userName", "zhulong");
        // Position 3 is model id 104.
        JgxpmImgShowActivity viewer = openViewer(3);
        View screen = viewer.getWindow().getDecorView();
        assertEquals("公园景观人物雕塑04", text(screen, R.id.tv_name));
        collectOfflineThenOnline(backend, screen, "104");
    }

    /** Taps 收藏 offline (收藏失败), then again online (成功收藏): user 1 has collected rid once. */
    public static void collectOfflineThenOnline(Backend backend, View screen, String rid) {
        // The first tap runs while the app cannot reach the server and must report "收藏失败".
        TestSupport.unreachable();
        screen.findViewById(R.id.ll_shoucang).performClick();
        await(() -> "收藏失败".equals(ShadowToast.getTextOfLatestToast()));
        // Points Backend.PROPERTY back at the local server's port, so that the second tap reaches
        // it.
        System.setProperty(Backend.PROPERTY, "http://127.0.0.1:" + backend.port());
        screen.findViewById(R.id.ll_shoucang).performClick();
        await(() -> "成功收藏".equals(ShadowToast.getTextOfLatestToast()));
        // A count of exactly 1 shows that the failed tap wrote nothing and the second one wrote
        // once.
        assertEquals(1, backend.store().table("collected").filter(c -> "1".equals(c.get("uid")) && rid.equals(String.valueOf(c.get("rid")))).size());
    }

    /** The viewer opened from the list's item at position, on the list's first page. */
    private static JgxpmImgShowActivity openViewer(int position) {
        // The helper waits for 20 items, so position must be between 0 and 19.
        NewJingGuanActivity list = Robolectric.buildActivity(NewJingGuanActivity.class).setup().get();
        RecyclerView shown = awaitList(list.getWindow().getDecorView(), R.id.recycler_view, 20);
        item(shown, position).findViewById(R.id.iv_img).performClick();
        return follow(list, JgxpmImgShowActivity.class);
    }

    /** Pulls the list up past its end, as a user asks for more, and waits out the screen's delay before it loads the next page. */
    public static void nextPage(View screen) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        View refresh = screen.findViewById(R.id.refresh);
        // Asks for the first item before the layout and scroll below.
        item(list, 0);
        // Gives the refresh layout a fixed 480×2000 size, so that the list inside it has bounds to
        // scroll within.
        refresh.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        refresh.layout(0, 0, 480, 2000);
        // Scrolls far past any real content, which leaves the list at its end before the pull.
        list.scrollBy(0, 100000);
        TestSupport.pull(refresh, 1500, 500);
    }
}
