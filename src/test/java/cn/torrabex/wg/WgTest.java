/*
 * Drives the facade screens under Robolectric against a backend that setUp starts with
 * TestSupport.server before each test and tearDown stops after it. Each test clicks views and
 * picks up the next started activity with follow. It waits for asynchronous loads with await and
 * awaitList before it asserts on shown text, toasts, dialogs, written files or the backend's store
 * tables. A test signs in by writing userId, and in most tests userName, into SharedPreferenceUtil
 * before it builds any activity. openViewer is shared by two tests and reaches the image viewer
 * through the first page of the facade list.
 */
package cn.torrabex.wg;

import android.Manifest;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cc.shinichi.library.glide.ImageLoader;

import cn.torrabex.R;
import cn.torrabex.TestSupport;
import cn.torrabex.backend.Backend;
import cn.torrabex.backend.JgWgPart;
import cn.torrabex.backend.Table;
import cn.torrabex.jgxp.JgxpTest;
import cn.torrabex.module.home.wg.FacadeActivity;
import cn.torrabex.module.home.wg.FacadeSearchActivity;
import cn.torrabex.module.home.wg.FacadeSearchResultsActivity;
import cn.torrabex.module.home.wg.WgDownListActivity;
import cn.torrabex.module.home.wg.WgImgShowActivity;
import cn.torrabex.module.mine.load.MyWgLoadActivity;
import cn.torrabex.utils.SharedPreferenceUtil;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WgTest {
    /**
     * Backend for the current test; assertions read its store tables to check what the screens
     * sent, and some tests change them directly.
     */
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
    public void categoriesAndFiltersNarrowTheFacadesWhichPageAndSearchKeepsHistory() {
        FacadeActivity list = Robolectric.buildActivity(FacadeActivity.class).setup().get();
        View screen = list.getWindow().getDecorView();
        // The first load is expected to show 20 facades, and JgxpTest.nextPage must bring the list
        // to 25, so the second page adds 5.
        awaitList(screen, R.id.recycler_view, 20);
        JgxpTest.nextPage(screen);
        awaitList(screen, R.id.recycler_view, 25);

        // Item 1 of the first category list is 商业; tapping it narrows the facade list to 8 and
        // fills the keyword list with 4 entries.
        RecyclerView kinds = awaitList(screen, R.id.rv_fenlei_1, 3);
        assertEquals("商业", text(item(kinds, 1), R.id.text));
        item(kinds, 1).findViewById(R.id.text).performClick();
        awaitList(screen, R.id.recycler_view, 8);
        RecyclerView keywords = awaitList(screen, R.id.rv_gjz, 4);
        // The first keyword narrows the list to 2 facades, and the second one must open in the
        // viewer as 商业门头入口17.
        item(keywords, 0).findViewById(R.id.text).performClick();
        RecyclerView found = awaitList(screen, R.id.recycler_view, 2);
        item(found, 1).findViewById(R.id.iv_img).performClick();
        assertEquals("商业门头入口17", text(follow(list, WgImgShowActivity.class).getWindow().getDecorView(), R.id.tv_name));

        // The search bar opens FacadeSearchActivity; searching 门头 gives 4 results, and the fourth
        // opens as 商业门头入口23.
        screen.findViewById(R.id.rl_sousuo).performClick();
        FacadeSearchActivity search = follow(list, FacadeSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_sousuo)).setText("门头");
        search.findViewById(R.id.tv_sousuo).performClick();
        FacadeSearchResultsActivity results = follow(search, FacadeSearchResultsActivity.class);
        RecyclerView matches = awaitList(results.getWindow().getDecorView(), R.id.recycler_view, 4);
        item(matches, 3).findViewById(R.id.iv_img).performClick();
        assertEquals("商业门头入口23", text(follow(results, WgImgShowActivity.class).getWindow().getDecorView(), R.id.tv_name));
        // A freshly built search screen must still show 门头 in its history flow, so the history
        // outlives the activity that recorded it.
        FacadeSearchActivity again = Robolectric.buildActivity(FacadeSearchActivity.class).setup().get();
        assertEquals("门头", text(again.findViewById(R.id.flow), R.id.flow_text));
    }

    @Test
    public void theViewerShowsTheOriginalCollectsDownloadsWhatIsPaidAndListsAProjectsImages() throws Exception {
        // Signs in as user 1, the user whose collected row is checked below.
        SharedPreferenceUtil.SaveData("userId", "1");
        SharedPreferenceUtil.SaveData("userName", "zhulong");
        // Grants storage permissions and mounts external storage so the download steps can write
        // under getExternalFilesDir.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // TestSupport.weChatInstalled is called before any download, since the first, unpaid
        // download below is expected to send an SDK request.
        TestSupport.weChatInstalled();
        // Item 1 of the list opens as 商业石材立面02, and moving the pager to index 2 changes tv_name to
        // 办公玻璃幕墙立面03, so the title follows the current page.
        WgImgShowActivity viewer = openViewer(1);
        View screen = viewer.getWindow().getDecorView();
        assertEquals("商业石材立面02", text(screen, R.id.tv_name));
        ViewPager pages = screen.findViewById(R.id.viewPager);
        pages.setCurrentItem(2);
        assertEquals("办公玻璃幕墙立面03", text(screen, R.id.tv_name));

        await(() -> { // the page's image, once laid out and loaded
            // Each poll advances the main looper by 100 ms so layout and the image load can
            // progress, then checks the Glide cache for the image of facade 203.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ImageLoader.getGlideCacheFile(viewer, "https://www.archdata.example/upload/wg/203_1.jpg") != null;
        });
        // Waits until the page's image is cached, then asks for the original and expects fm_image
        // hidden and the button reading 查看原图.
        screen.findViewById(R.id.tv_show_origin).performClick();
        await(() -> screen.findViewById(R.id.fm_image).getVisibility() == View.GONE);
        assertEquals("查看原图", text(screen, R.id.tv_show_origin));

        // Collecting must toast 成功收藏 and leave exactly one collected row for user 1 and rid 203;
        // rid goes through String.valueOf so a number or a string both match.
        screen.findViewById(R.id.ll_shoucang).performClick();
        await(() -> "成功收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, backend.store().table("collected").filter(c -> "1".equals(c.get("uid")) && "203".equals(String.valueOf(c.get("rid")))).size());

        // While facade 203 is unpaid, download only sends the SDK request; after a further second
        // on the looper, no WG0003.su file exists.
        screen.findViewById(R.id.ll_xiazai).performClick();
        await(() -> TestSupport.sdkLog("sendReq, req type = 5"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        File dir = new File(viewer.getExternalFilesDir(null), "搜建筑/外观");
        assertFalse(new File(dir, "WG0003.su").exists());
        // Once JgWgPart.markPaid records the payment, the same tap writes WG0003.su into 搜建筑/外观
        // and shows a dialog.
        JgWgPart.markPaid(backend, "1", "wg", 203);
        screen.findViewById(R.id.ll_xiazai).performClick();
        await(() -> new File(dir, "WG0003.su").exists() && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // For 办公雨棚入口06 the download tap opens WgDownListActivity instead of writing a file; its
        // one image downloads as 办公雨棚入口06_1.jpg and ends with a toast that names the file.
        pages.setCurrentItem(6);
        assertEquals("办公雨棚入口06", text(screen, R.id.tv_name));
        screen.findViewById(R.id.ll_xiazai).performClick();
        await(() -> shadowOf(viewer).peekNextStartedActivity() != null);
        WgDownListActivity downs = follow(viewer, WgDownListActivity.class);
        assertEquals("办公雨棚入口06", text(downs.getWindow().getDecorView(), R.id.tv_name));
        RecyclerView images = awaitList(downs.getWindow().getDecorView(), R.id.recycler_view, 1);
        item(images, 0).findViewById(R.id.tv_xiazai).performClick();
        await(() -> new File(dir, "办公雨棚入口06_1.jpg").exists() && "下载完成：办公雨棚入口06_1.jpg".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opened from the user's facade downloads, the viewer pages on past the 20th and 40th download: each page once, in order, to the last. */
    @Test
    public void theDownloadsViewerLoadsEachLaterPageOnce() {
        SharedPreferenceUtil.SaveData("userId", "1");
        SharedPreferenceUtil.SaveData("userName", "zhulong");
        Table downloaded = backend.store().table("downloaded");
        // Rids cycle through 202 to 225 (k % 24), so names repeat; the order of the list, not the
        // set of names, is what gets checked.
        for (int k = 0; k < 64; k++) { // with the seeded one, 65 downloads: pages of 20, 20, 20 and 5
            downloaded.insert(Table.map("uid", "1", "kind", "wg", "rid", 202 + k % 24, "time", "2024-06-01 10:00"));
        }
        List<String> expected = new ArrayList<>();
        // Each name is inserted at index 0, so expected holds the user's wg downloads in the
        // reverse of the table's filter order, and the viewer must show them that way.
        for (Map<String, Object> d : downloaded.filter(d -> "1".equals(d.get("uid")) && "wg".equals(d.get("kind")))) {
            expected.add(0, (String) backend.store().table("wg").find("id", d.get("rid")).get("name"));
        }
        assertEquals(65, expected.size());

        MyWgLoadActivity list = Robolectric.buildActivity(MyWgLoadActivity.class).setup().get();
        RecyclerView shown = awaitList(list.getWindow().getDecorView(), R.id.recycler_view, 20);
        item(shown, 0).findViewById(R.id.iv_img).performClick();
        WgImgShowActivity viewer = follow(list, WgImgShowActivity.class);
        View screen = viewer.getWindow().getDecorView();
        ViewPager pages = screen.findViewById(R.id.viewPager);
        List<String> seen = new ArrayList<>();
        // getCount is read again on every pass, so pages that the viewer appends while being
        // walked extend the loop up to the last download.
        for (int i = 0; i < pages.getAdapter().getCount(); i++) {
            pages.setCurrentItem(i);
            // A name is recorded only on pages whose tv_di text begins with "1/", so a download
            // spread over several pages adds one entry.
            if (text(screen, R.id.tv_di).startsWith("1/")) {
                seen.add(text(screen, R.id.tv_name));
            }
            // Lets any page load that was started by the move finish before the next index is
            // shown.
            TestSupport.settle();
        }
        // A page loaded twice would duplicate names and a skipped page would drop them, so
        // equality with all 65 expected names in order proves each page loaded once.
        assertEquals(expected, seen);
    }

    /** A collect that fails offline says so and leaves the facade uncollected, so that the next tap collects it. */
    @Test
    public void aFailedCollectSaysSoAndTheNextTapCollects() {
        SharedPreferenceUtil.SaveData("userId", "1");
        SharedPreferenceUtil.SaveData("userName", "zhulong");
        WgImgShowActivity viewer = openViewer(3);
        View screen = viewer.getWindow().getDecorView();
        // Item 3 of the first page opens as 住宅雨棚入口04, the facade with id 204 that is passed to the
        // collect check below.
        assertEquals("住宅雨棚入口04", text(screen, R.id.tv_name));
        // Reuses JgxpTest's check: the collect fails while offline, then succeeds once the backend
        // is reachable again.
        JgxpTest.collectOfflineThenOnline(backend, screen, "204");
    }

    /** The viewer opened from the facade list's item at position, on the list's first page. */
    private static WgImgShowActivity openViewer(int position) {
        FacadeActivity list = Robolectric.buildActivity(FacadeActivity.class).setup().get();
        // Only the first page is waited for, so position must be below 20.
        RecyclerView shown = awaitList(list.getWindow().getDecorView(), R.id.recycler_view, 20);
        item(shown, position).findViewById(R.id.iv_img).performClick();
        return follow(list, WgImgShowActivity.class);
    }
}
