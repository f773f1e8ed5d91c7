/*
 * Tests the new-project list and detail screens under Robolectric against a backend started and
 * stopped around each test, with user id 1 saved before each screen is built. The first test pages
 * the list, filters it by class and year, and opens the only remaining project. It then opens a
 * photo through the page's JavaScript interface and collects the project from the share dialog.
 * The second test makes the server unreachable first, then taps buttons on both screens; it
 * expects a load-failure toast and no started activity.
 */
package cn.torrabex.xxm;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.TestSupport;
import cn.torrabex.backend.Backend;
import cn.torrabex.module.home.xxm.NewProjectDataActivity;
import cn.torrabex.module.home.xxm.NewProjectListActivity;
import cn.torrabex.module.home.xxm.PhotoBrowserActivity;
import cn.torrabex.other.MJavascriptInterface;
import cn.torrabex.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static cn.torrabex.TestSupport.await;
import static cn.torrabex.TestSupport.awaitList;
import static cn.torrabex.TestSupport.follow;
import static cn.torrabex.TestSupport.item;
import static cn.torrabex.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewProjectTest {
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
    public void listPagesClassAndYearFilterItAProjectsPhotosOpenAndItIsCollected() {
        SharedPreferenceUtil.SaveData("userId", "1");
        NewProjectListActivity list = Robolectric.buildActivity(NewProjectListActivity.class).setup().get();
        View screen = list.getWindow().getDecorView();
        // The first page shows 10 projects. Scrolling to the end and idling two seconds must raise
        // the count to 14.
        RecyclerView projects = awaitList(screen, R.id.rv_xiangmu_list, 10);
        projects.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        awaitList(screen, R.id.rv_xiangmu_list, 14);

        // Class 1 cuts the list to 3. The year panel opened by iv_right then picks year 2, and
        // tv_queding applies it, leaving a single project.
        item(awaitList(screen, R.id.rv_fenlei, 4), 1).performClick();
        awaitList(screen, R.id.rv_xiangmu_list, 3);
        list.findViewById(R.id.iv_right).performClick();
        item(awaitList(screen, R.id.rv_nianfen, 3), 2).findViewById(R.id.text).performClick();
        list.findViewById(R.id.tv_queding).performClick();
        item(awaitList(screen, R.id.rv_xiangmu_list, 1), 0).performClick();

        NewProjectDataActivity project = follow(list, NewProjectDataActivity.class);
        // The title arrives with a request, so the test awaits it instead of reading it at once.
        await(() -> "新项目8：同济中学".equals(text(project.getWindow().getDecorView(), R.id.tv_biaoti)));
        WebView page = project.findViewById(R.id.wb_neirong);
        ((MJavascriptInterface) shadowOf(page).getJavascriptInterface("imagelistener")).openImage("https://www.project-portal.example/upload/8_2.jpg");
        // Calling openImage on the interface registered as imagelistener opens the photo browser
        // without running page script. The browser shows the second of three images.
        PhotoBrowserActivity photos = follow(project, PhotoBrowserActivity.class);
        assertEquals("2/3", text(photos.getWindow().getDecorView(), R.id.tv_index));

        // The collect entry in the share dialog stores project 8 for user 1 and changes the
        // entry's label.
        project.findViewById(R.id.iv_right).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.ll_shoucang).performClick();
        await(() -> "已收藏".equals(((TextView) share.findViewById(R.id.tv_shoucang)).getText().toString()));
        assertEquals("8", backend.store().table("projectCollections").find("userid", "1").get("projectId"));
    }

    /** The server could not be reached: the list's filter reset, and a project's share, follow and logo taps, do not
     *  crash; the project says that it did not load. */
    @Test
    public void tapsAfterAFailedLoad() {
        SharedPreferenceUtil.SaveData("userId", "1");
        // Made unreachable before any screen is built, so every request fails. settle gives those
        // failures time to come back before the taps.
        TestSupport.unreachable();
        NewProjectListActivity list = Robolectric.buildActivity(NewProjectListActivity.class).setup().get();
        TestSupport.settle();
        list.findViewById(R.id.tv_chongzhi).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The detail screen is built directly with id 8, because the failed list has no item to
        // tap.
        Intent open = new Intent().putExtra("id", "8");
        NewProjectDataActivity project = Robolectric.buildActivity(NewProjectDataActivity.class, open).setup().get();
        TestSupport.settle();
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        // The looper is idled after each tap so that any work the tap posts runs before the next
        // one. No tap may start an activity.
        for (int id : new int[]{R.id.iv_right, R.id.rl_guanzhu, R.id.iv_logo}) {
            project.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(shadowOf(project).getNextStartedActivity());
    }
}
