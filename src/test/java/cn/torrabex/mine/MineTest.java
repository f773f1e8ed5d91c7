/*
 * Robolectric tests of the mine tab and the screens it leads to, run against a backend that setUp
 * starts and tearDown stops around each test. A test keeps a user in shared preferences through
 * logIn, builds the activities it needs and clicks their views. It follows each started intent to
 * the next screen and asserts texts, list counts and rows in the backend's tables. Results come
 * back from network replies, so the tests wait through await and awaitList instead of asserting at
 * once. mineTab hosts the tab fragment in a bare activity, and collect drives an article's share
 * dialog until its collect mark reads the wanted text.
 */
package cn.torrabex.mine;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.TestSupport;
import cn.torrabex.backend.Backend;
import cn.torrabex.backend.Table;
import cn.torrabex.fragment.home.MinekFragment;
import cn.torrabex.module.gwc.CourseCenterActivity;
import cn.torrabex.module.gwc.YhqActivity;
import cn.torrabex.module.home.hx.ZhengjiDataActivity;
import cn.torrabex.module.home.rdwz.HotArticleDataActivity;
import cn.torrabex.module.home.su.SuImgShowActivity;
import cn.torrabex.module.home.yxpp.BrandDataActivity;
import cn.torrabex.module.login.LoginActivity;
import cn.torrabex.module.login.XiuGaiPswActivity;
import cn.torrabex.module.mine.MyCollectActivity;
import cn.torrabex.module.mine.SettingActivity;
import cn.torrabex.module.mine.TaskCenterActivity;
import cn.torrabex.module.mine.gz.XxmGzListActivity;
import cn.torrabex.module.mine.load.MyLoadActivity;
import cn.torrabex.module.mine.load.MySuLoadActivity;
import cn.torrabex.module.mine.load.USerDownloadActivity;
import cn.torrabex.module.mine.sc.GjpmScActivity;
import cn.torrabex.module.mine.sc.MyHxScActivity;
import cn.torrabex.module.mine.sc.MyRdwzScActivity;
import cn.torrabex.module.mine.sc.MyScActivity;
import cn.torrabex.module.mine.sc.MySuScActivity;
import cn.torrabex.module.mine.sc.MyXxmScActivity;
import cn.torrabex.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.Arrays;

import static cn.torrabex.TestSupport.await;
import static cn.torrabex.TestSupport.awaitList;
import static cn.torrabex.TestSupport.follow;
import static cn.torrabex.TestSupport.item;
import static cn.torrabex.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Assigned by setUp before every test and stopped by tearDown after it; tests seed and read
     * its tables through store().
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

    /** Logged out, an entry asks to log in; logged in, the tab shows the user and each entry opens its screen. */
    @Test
    public void mineTabAsksToLogInThenOpensEachEntry() {
        // No user is kept yet, so the tab's login view shows the log-in prompt and a protected
        // entry opens a dialog instead of its screen.
        ActivityController<AppCompatActivity> host = mineTab();
        AppCompatActivity tab = host.get();
        assertEquals("立即登录", text(tab.getWindow().getDecorView(), R.id.login));
        tab.findViewById(R.id.rl_my_sc).performClick();
        // Confirming the dialog starts LoginActivity, which is read from the intents Robolectric
        // records for the tab.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());

        // Keeping the user only writes preferences; the tab, already resumed, shows the change
        // only after the pause and resume below.
        logIn("1", "zhulong");
        // Pausing and resuming runs the tab's resume path again, and the asserts below show that
        // this is where it picks up the kept name and turns the login view into log out.
        host.pause().resume();
        assertEquals("zhulong", text(tab.getWindow().getDecorView(), R.id.tv_nicheng));
        assertEquals("退出登录", text(tab.getWindow().getDecorView(), R.id.login));
        assertEquals("当前版本 V1.0", text(tab.getWindow().getDecorView(), R.id.tv_ver_code));
        // entries and screens are parallel arrays: a click on entries[i] must start screens[i];
        // for example, rl_yhq at index 4 opens YhqActivity.
        int[] entries = {R.id.rl_my_sc, R.id.rl_myload, R.id.rl_my_gz, R.id.rl_my_order, R.id.rl_yhq, R.id.rl_rwzx, R.id.rl_setting, R.id.rl_zj};
        Class<?>[] screens = {MyScActivity.class, MyLoadActivity.class, XxmGzListActivity.class, CourseCenterActivity.class,
                YhqActivity.class, TaskCenterActivity.class, SettingActivity.class, MyCollectActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // Runs the tasks left on the main looper before each click, so work posted by the
            // previous click is done before the next click.
            shadowOf(Looper.getMainLooper()).idle();
            tab.findViewById(entries[i]).performClick();
            // getNextStartedActivity takes the intent off Robolectric's queue, so each pass reads
            // the intent that its own click started.
            assertEquals(screens[i].getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** An article the user collects is listed among the collected articles; uncollected from there, it goes. */
    @Test
    public void collectedArticleIsListedAndUncollectedFromHere() {
        logIn("1", "zhulong");
        // Article 6 is chosen by the id extra; collect returns once its mark reads collected.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), HotArticleDataActivity.class).putExtra("id", "6");
        collect(Robolectric.buildActivity(HotArticleDataActivity.class, open).setup().get(), "已收藏");

        MyScActivity kinds = Robolectric.buildActivity(MyScActivity.class).setup().get();
        kinds.findViewById(R.id.rl_rdwz).performClick();
        // follow is given the screen that started MyRdwzScActivity and that class; the opened list
        // is the screen under test from here on.
        MyRdwzScActivity mine = follow(kinds, MyRdwzScActivity.class);
        // Two rows: article 6 plus one collection the backend already holds for user 1, which is
        // the row still left after the uncollect below.
        RecyclerView list = awaitList(mine.getWindow().getDecorView(), R.id.rv_wenzhang_list, 2);
        // Row 1 is article 6, so the article just collected is listed second.
        assertEquals("热点文章6：住宅设计", text(item(list, 1), R.id.tv_item1_tit));
        item(list, 1).performClick();
        // Opened from the list, the article is toggled back to its plain mark, which uncollects
        // it.
        collect(follow(mine, HotArticleDataActivity.class), "收藏");

        // The list is opened again rather than reused, so the single row comes from a new load.
        kinds.findViewById(R.id.rl_rdwz).performClick();
        awaitList(follow(kinds, MyRdwzScActivity.class).getWindow().getDecorView(), R.id.rv_wenzhang_list, 1);
        // The backend agrees with the list: one collection is left for user 1.
        assertEquals(1, backend.store().table("articleCollections").where("userid", "1").size());
    }

    /** The collected articles and new projects past the first page are listed once each. */
    @Test
    public void collectedArticlesPastTheFirstPageOnce() {
        logIn("1", "zhulong");
        // Ids 4 to 14 inclusive give 11 rows in each table.
        for (int id = 4; id <= 14; id++) {
            backend.store().table("articleCollections").insert(Table.map("userid", "1", "articleId", String.valueOf(id)));
            backend.store().table("projectCollections").insert(Table.map("userid", "1", "projectId", String.valueOf(id)));
        }
        View root = Robolectric.buildActivity(MyRdwzScActivity.class).setup().get().getWindow().getDecorView();
        // The list first holds its first page of 10 rows; scrolling to the end makes it load the
        // rest.
        TestSupport.scrollToEnd(awaitList(root, R.id.rv_wenzhang_list, 10));
        // 12 = the 11 inserted rows plus the one article collection user 1 already had, so no page
        // was appended twice.
        assertEquals(12, ((RecyclerView) root.findViewById(R.id.rv_wenzhang_list)).getAdapter().getItemCount());
        View projects = Robolectric.buildActivity(MyXxmScActivity.class).setup().get().getWindow().getDecorView();
        TestSupport.scrollToEnd(awaitList(projects, R.id.rv_xiangmu_list, 10));
        // 11 = only the inserted project rows, because user 1 had no project collection before.
        assertEquals(11, ((RecyclerView) projects.findViewById(R.id.rv_xiangmu_list)).getAdapter().getItemCount());
    }

    /** With nothing collected or downloaded, the SU, public-building and floor-plan collections and the SU and floor-plan downloads can be pulled down and up. */
    @Test
    public void emptyCollectionsRefresh() {
        logIn("2", "nobody");
        // Five screens are built, pulled and checked one after another for user 2, who has nothing
        // collected or downloaded.
        for (Class<? extends AppCompatActivity> kind : Arrays.asList(MySuScActivity.class, GjpmScActivity.class, MyHxScActivity.class, MySuLoadActivity.class, USerDownloadActivity.class)) {
            AppCompatActivity mine = Robolectric.buildActivity(kind).setup().get();
            // Lets the first load finish before the pulls.
            TestSupport.settle();
            // A drag from y 100 to 600 pulls down for a refresh; the reverse drag from 600 to 100
            // pulls up for the next page.
            TestSupport.pull(mine.findViewById(R.id.refresh), 100, 600);
            TestSupport.pull(mine.findViewById(R.id.refresh), 600, 100);
            TestSupport.settle();
            // The progress view is gone after both pulls, so neither pull left the empty screen
            // loading.
            assertEquals(View.GONE, mine.findViewById(R.id.progress_view).getVisibility());
        }
    }

    /** The user's downloaded model is listed under its kind, and its file downloads again from there. */
    @Test
    public void downloadedModelIsListedAndDownloadsAgain() {
        logIn("1", "zhulong");
        // Permissions and a mounted external storage are set up first, because the download writes
        // the model file to external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MyLoadActivity kinds = Robolectric.buildActivity(MyLoadActivity.class).setup().get();
        kinds.findViewById(R.id.rl_su).performClick();
        MySuLoadActivity mine = follow(kinds, MySuLoadActivity.class);
        // One row: the SU model this user has downloaded.
        RecyclerView list = awaitList(mine.getWindow().getDecorView(), R.id.recycler_view, 1);
        item(list, 0).findViewById(R.id.iv_img).performClick();
        SuImgShowActivity viewer = follow(mine, SuImgShowActivity.class);
        viewer.findViewById(R.id.ll_xiazai).performClick();
        // The download lands at this path under the external storage root, in a file named by the
        // model number.
        File file = new File(Environment.getExternalStorageDirectory(), "搜建筑/SU模型/SU004.skp");
        // Waits until the file holds all 64 * 1024 = 65536 bytes, not just until it exists.
        await(() -> file.length() == 64 * 1024);
    }

    /** A brand the user follows is listed among the follows and opens from there. */
    @Test
    public void followedBrandIsListed() {
        logIn("1", "zhulong");
        // Brand 3 is opened with its name extra, and the name view is awaited so that the follow
        // click acts on a loaded page.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BrandDataActivity.class).putExtra("id", "3").putExtra("gsmc", "同济设计院");
        BrandDataActivity brand = Robolectric.buildActivity(BrandDataActivity.class, open).setup().get();
        await(() -> "同济设计院".equals(text(brand.getWindow().getDecorView(), R.id.tv_name)));
        brand.findViewById(R.id.rl_guanzhu).performClick();
        // tv_guanzhu is read again until the reply to the follow changes it.
        await(() -> "已关注".equals(text(brand.getWindow().getDecorView(), R.id.tv_guanzhu)));

        XxmGzListActivity follows = Robolectric.buildActivity(XxmGzListActivity.class).setup().get();
        // In this screen rv_xiangmu_list lists followed brands; its one row is the brand just
        // followed.
        RecyclerView list = awaitList(follows.getWindow().getDecorView(), R.id.rv_xiangmu_list, 1);
        assertEquals("同济设计院", text(item(list, 0), R.id.tv_pinpai_name));
        item(list, 0).performClick();
        // The row passes brand id 3 as the id extra of the screen it starts.
        assertEquals("3", shadowOf(follows).getNextStartedActivity().getStringExtra("id"));
    }

    /** Settings open the password change; logging out clears the kept user and the tab then asks to log in. */
    @Test
    public void settingsChangePasswordAndLogOut() {
        logIn("1", "zhulong");
        ActivityController<AppCompatActivity> host = mineTab();
        host.get().findViewById(R.id.rl_setting).performClick();
        // Settings are reached from the tab, so the same host can be resumed after logout.
        SettingActivity settings = follow(host.get(), SettingActivity.class);
        settings.findViewById(R.id.rl_xgmm).performClick();
        // It is enough that the password screen starts; nothing on it is checked.
        follow(settings, XiuGaiPswActivity.class);

        // Logout starts LoginActivity and clears the kept user id, as the next two asserts check.
        settings.findViewById(R.id.btn_tuichu).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", SharedPreferenceUtil.getStringData("userId"));
        // The tab was paused behind settings; resuming it and idling the looper lets it show the
        // logged-out state.
        host.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("立即登录", text(host.get().getWindow().getDecorView(), R.id.login));
        host.get().findViewById(R.id.rl_rwzx).performClick();
        // A protected entry now opens the log-in dialog instead of its screen.
        assertEquals("请先登录!", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.content));
    }

    /** A task the user accepted is listed in the task center and opens its data. */
    @Test
    public void acceptedTaskIsListedAndOpens() {
        logIn("1", "zhulong");
        // zlid, zlbh and zjlx choose the backend entry that is opened as a task.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ZhengjiDataActivity.class)
                .putExtra("zlid", "207").putExtra("zlbh", "WG0007").putExtra("zjlx", "外观"); // a facade that is a task
        ZhengjiDataActivity task = Robolectric.buildActivity(ZhengjiDataActivity.class, open).setup().get();
        // The button text shows the task state; it changes to the accepted text only after the
        // accept call returns.
        await(() -> "接受任务".equals(text(task.getWindow().getDecorView(), R.id.but_baoming)));
        task.findViewById(R.id.but_baoming).performClick();
        await(() -> "已接受任务".equals(text(task.getWindow().getDecorView(), R.id.but_baoming)));

        TaskCenterActivity center = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
        // One row in the task center: the accepted task, with its title, its review state and its
        // deadline.
        RecyclerView list = awaitList(center.getWindow().getDecorView(), R.id.rv_task, 1);
        assertEquals("征集住宅玻璃幕墙立面", text(item(list, 0), R.id.tv_mc));
        assertEquals("未交稿", text(item(list, 0), R.id.tv_shzt));
        assertEquals("截止时间：2027-08-07", text(item(list, 0), R.id.tv_jzsj));
        item(list, 0).performClick();
        ZhengjiDataActivity data = follow(center, ZhengjiDataActivity.class);
        // Tapping the row opens the same entry, whose title is loaded from the backend.
        await(() -> "征集住宅玻璃幕墙立面".equals(text(data.getWindow().getDecorView(), R.id.tv_biaoti)));
    }

    /** The mine tab hosted in a plain activity, as MainActivity hosts it. */
    private static ActivityController<AppCompatActivity> mineTab() {
        // setup() takes the activity to resumed, so the fragment is added to a live activity.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // commitNow attaches the fragment before it returns, so its views exist when the caller
        // first calls findViewById.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MinekFragment()).commitNow();
        return host;
    }

    /** Toggles the article's collect mark in its share dialog, until it reads mark. */
    private static void collect(HotArticleDataActivity article, String mark) {
        // The share button is clicked only after the page's loading view is gone.
        await(() -> article.findViewById(R.id.progress_ggjz).getVisibility() == View.GONE);
        article.findViewById(R.id.iv_right).performClick();
        // The share dialog is the latest dialog shown, and its ll_shoucang item toggles the mark.
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.ll_shoucang).performClick();
        // The mark text changes only when the server replies, so this wait decides when the toggle
        // is done.
        await(() -> mark.equals(((TextView) share.findViewById(R.id.tv_shoucang)).getText().toString()));
    }

    /**
     * Only writes id, name and phone to shared preferences, where the screens read the logged-in
     * user; nothing is sent to the backend.
     */
    private static void logIn(String id, String name) {
        SharedPreferenceUtil.SaveData("userId", id);
        SharedPreferenceUtil.SaveData("userName", name);
        SharedPreferenceUtil.SaveData("userPhone", "13800000001");
    }
}
