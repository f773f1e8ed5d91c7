/*
 * Robolectric tests of the SU model list and its image viewer, run against a backend that setUp
 * starts and tearDown stops. The list tests click tabs and filter bars and count rows. The viewer
 * tests reach SuImgShowActivity through open, which taps a row in the first tab. They then drive
 * collecting, downloading, paying, saving and paging, and check views, toasts, files on external
 * storage and rows in the backend's tables. Several tests cut off the backend midway to check that
 * a failure closes its progress or puts the collect mark back.
 */
package cn.torrabex.su;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.TestSupport;
import cn.torrabex.backend.Backend;
import cn.torrabex.backend.SuPart;
import cn.torrabex.module.home.su.SUActivity;
import cn.torrabex.module.home.su.SuImgShowActivity;
import cn.torrabex.module.mine.sc.MySuScActivity;
import cn.torrabex.module.login.LoginActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static cn.torrabex.TestSupport.await;
import static cn.torrabex.TestSupport.awaitList;
import static cn.torrabex.TestSupport.follow;
import static cn.torrabex.TestSupport.item;
import static cn.torrabex.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SuTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestSupport.server();
    }

    @After
    public void tearDown() {
        TestSupport.stop(backend);
    }

    /** Each tab lists its kind; type, style and keyword filters narrow the list; the end of the list loads the next page. */
    @Test
    public void tabsListTheirKindFilterAndPage() {
        SUActivity su = Robolectric.buildActivity(SUActivity.class).setup().get();
        View screen = su.getWindow().getDecorView();
        // 20 rows on the first page; after the far scroll and a 2 s idle the list holds 22.
        RecyclerView list = awaitList(screen, R.id.recycler_view, 20);
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        awaitList(screen, R.id.recycler_view, 22);

        // Each filter narrows the list left by the one before: the type filter leaves 6 rows, the
        // style filter 2 and the keyword filter 1.
        pick(screen, R.id.ll_jzlx, 1, "办公建筑");
        awaitList(screen, R.id.recycler_view, 6);
        assertEquals("办公建筑", text(screen, R.id.tv_jzlx));
        pick(screen, R.id.ll_jzfg, 2, "中式");
        awaitList(screen, R.id.recycler_view, 2);
        pick(screen, R.id.ll_gjz, 3, "综合体");
        awaitList(screen, R.id.recycler_view, 1);

        int[] tabs = {R.id.tv_jzjz, R.id.tv_yljg, R.id.tv_ghzl, R.id.tv_snzx};
        // counts[i] is the row count that tabs[i] must show; for example, tv_ghzl lists 2.
        int[] counts = {4, 3, 2, 5};
        for (int i = 0; i < tabs.length; i++) {
            su.findViewById(tabs[i]).performClick();
            awaitList(screen, R.id.recycler_view, counts[i]);
        }
        // On the last tab, tv_snzx, the first filter offers different labels, and the one at
        // position 1 leaves 3 rows.
        pick(screen, R.id.ll_jzlx, 1, "客厅");
        awaitList(screen, R.id.recycler_view, 3);
    }

    /** The viewer opens at the model tapped and swipes; "view original" shows the progress; saving puts the image in the gallery once the permission is granted. */
    @Test
    public void viewerOpensAtTheModelShowsTheOriginalAndSaves() {
        // Position 1 is the second model, so the indicator reads 2 of 22.
        SuImgShowActivity viewer = open(1);
        View screen = viewer.getWindow().getDecorView();
        assertEquals("商业建筑SU模型02", text(screen, R.id.tv_name));
        assertEquals("2/22", text(screen, R.id.tv_indicator));
        assertEquals("SU002", text(screen, R.id.tv_zlbh));
        ViewPager pager = viewer.findViewById(R.id.viewPager);
        // Paging one picture on shows the next model's name and price.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        assertEquals("文教建筑SU模型03", text(screen, R.id.tv_name));
        assertEquals("￥20", text(screen, R.id.tv_sj));

        TextView origin = viewer.findViewById(R.id.tv_show_origin);
        List<String> shown = new ArrayList<>();
        // Records each text the origin view takes while the original loads.
        origin.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        origin.performClick();
        // Done once the progress has reached 100 % and the view shows its starting label again.
        await(() -> shown.contains("100 %") && shown.get(shown.size() - 1).equals("查看原图"));
        // The first recorded text is 0 %, so the progress starts from zero.
        assertEquals("0 %", shown.get(0));
        assertEquals(View.GONE, viewer.findViewById(R.id.fm_image).getVisibility());

        viewer.findViewById(R.id.ll_fenxiang).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.save_pic).performClick();
        // Reads the permissions the save asked for and grants exactly those.
        String[] asked = shadowOf(viewer).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // Robolectric records a permission request but does not answer it, so the result is
        // delivered by hand with both permissions granted.
        viewer.onRequestPermissionsResult(10, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        File gallery = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // A single file in the public pictures folder is the saved image.
        await(() -> gallery.list() != null && gallery.list().length == 1);
    }

    /** A logged-in user collects a model, which then counts among the user's collected models; uncollecting removes it. */
    @Test
    public void collectAndUncollectAModel() {
        logIn();
        // Position 2 is model SU003.
        SuImgShowActivity viewer = open(2);
        viewer.findViewById(R.id.ll_shoucang).performClick();
        // The toast is checked at once, while the table count is awaited because the server call
        // finishes later.
        assertEquals("成功收藏", ShadowToast.getTextOfLatestToast());
        // Two rows: the collection user 1 already had, SU002, plus SU003.
        await(() -> backend.store().table("suCollections").where("uname", "zhulong").size() == 2);
        assertEquals("SU003", backend.store().table("suCollections").where("uname", "zhulong").get(1).get("m_no"));
        // A viewer opened anew shows R.drawable.shoucang for SU003, so the collected state is read
        // back from the server.
        assertEquals(R.drawable.shoucang, shadowOf(((ImageView) open(2).findViewById(R.id.iv_shoucang)).getDrawable()).getCreatedFromResId());
        // The collections screen lists both models.
        awaitList(Robolectric.buildActivity(MySuScActivity.class).setup().get().getWindow().getDecorView(), R.id.rv_hxsc, 2);

        viewer.findViewById(R.id.ll_shoucang).performClick();
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        // Only the earlier collection is left.
        await(() -> backend.store().table("suCollections").where("uname", "zhulong").size() == 1);
    }

    /** A free model downloads with its progress; an unpaid one sends the pay request to the WeChat SDK and stays undownloaded, until it is paid. */
    @Test
    public void downloadFreeAndPaidModels() throws Exception {
        logIn();
        // Lets the pay path run as if the WeChat app were installed.
        TestSupport.weChatInstalled();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = new File(Environment.getExternalStorageDirectory(), "搜建筑/SU模型");
        SuImgShowActivity viewer = open(1);
        viewer.findViewById(R.id.ll_xiazai).performClick();
        // The free SU002 is done when its file holds 65536 bytes and the dialog holding the check
        // view is showing.
        await(() -> new File(dir, "SU002.skp").length() == 64 * 1024 && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.check) != null);
        // One download row for model 2 by user 1.
        assertEquals(1, downloads("2"));

        ViewPager pager = viewer.findViewById(R.id.viewPager);
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        viewer.findViewById(R.id.ll_xiazai).performClick();
        // SU003 has a price: the download places an order and waits for its prepay id instead of
        // fetching the file.
        await(() -> !backend.store().table("suOrders").where("m_id", "3").isEmpty()
                && backend.store().table("suOrders").where("m_id", "3").get(0).get("prepayid") != null);
        // While unpaid, there is no file and no download row.
        assertFalse(new File(dir, "SU003.skp").exists());
        assertEquals(0, downloads("3"));

        assertTrue(SuPart.markPaid(backend, "1", "3"));
        // Once the order is marked paid, the same click fetches the file and records one download.
        viewer.findViewById(R.id.ll_xiazai).performClick();
        await(() -> new File(dir, "SU003.skp").length() == 64 * 1024);
        assertEquals(1, downloads("3"));
    }

    /** A free model's download that gets no file (offline) closes its progress and saves no file, instead of killing the app. */
    @Test
    public void aFailedDownloadClosesItsProgress() {
        logIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SuImgShowActivity viewer = open(1);
        // Cut off only after the viewer has loaded, so only the download fails.
        TestSupport.unreachable();
        viewer.findViewById(R.id.ll_xiazai).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The download shows a ProgressDialog, which has to close without a file being written.
        assertTrue(progress instanceof ProgressDialog);
        await(() -> !progress.isShowing());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "搜建筑/SU模型/SU002.skp").exists());
    }

    /** A collect or uncollect the server doesn't take (offline) puts the model's mark back and says it failed. */
    @Test
    public void aFailedCollectPutsTheMarkBack() {
        logIn();
        SuImgShowActivity viewer = open(2);
        ImageView mark = viewer.findViewById(R.id.iv_shoucang);
        // Cut off after loading, so only the collect request fails.
        TestSupport.unreachable();
        viewer.findViewById(R.id.ll_shoucang).performClick();
        // The mark flips as soon as it is clicked, before any reply comes.
        assertEquals(R.drawable.shoucang, shadowOf(mark.getDrawable()).getCreatedFromResId());
        TestSupport.settle();
        assertEquals("收藏失败", ShadowToast.getTextOfLatestToast());
        // After the failed reply it returns to un_shoucang and a failure toast shows.
        assertEquals(R.drawable.un_shoucang, shadowOf(mark.getDrawable()).getCreatedFromResId());
        ViewPager pager = viewer.findViewById(R.id.viewPager);
        // Paging back to SU002 and forward again shows that each model keeps its own mark, and
        // SU003 keeps the restored one.
        pager.setCurrentItem(pager.getCurrentItem() - 1);
        assertEquals(R.drawable.shoucang, shadowOf(mark.getDrawable()).getCreatedFromResId()); // SU002, collected
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        assertEquals(R.drawable.un_shoucang, shadowOf(mark.getDrawable()).getCreatedFromResId());

        pager.setCurrentItem(pager.getCurrentItem() - 1);
        // Uncollecting SU002 while offline fails the same way, and its mark returns to
        // R.drawable.shoucang.
        viewer.findViewById(R.id.ll_shoucang).performClick();
        assertEquals(R.drawable.un_shoucang, shadowOf(mark.getDrawable()).getCreatedFromResId());
        TestSupport.settle();
        assertEquals("收藏失败", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.shoucang, shadowOf(mark.getDrawable()).getCreatedFromResId());
        // The backend still holds only the earlier collection.
        assertEquals(1, backend.store().table("suCollections").where("uname", "zhulong").size());
    }

    /** A collect the server answers with state false (here: no user name) puts the mark back and says it failed. */
    @Test
    public void aRefusedCollectPutsTheMarkBack() {
        SharedPreferenceUtil.SaveData("userId", "1");
        // The id is kept but the name is empty, so the request is sent and the server answers that
        // it failed.
        SharedPreferenceUtil.SaveData("userName", "");
        SuImgShowActivity viewer = open(2);
        ImageView mark = viewer.findViewById(R.id.iv_shoucang);
        viewer.findViewById(R.id.ll_shoucang).performClick();
        TestSupport.settle();
        assertEquals("收藏失败", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.un_shoucang, shadowOf(mark.getDrawable()).getCreatedFromResId());
    }

    /** Reaching the 20th model loads the next page once: back to the 19th and forward again doesn't append it a second time. */
    @Test
    public void theNextPageLoadsOnce() {
        SuImgShowActivity viewer = open(1);
        ViewPager pager = viewer.findViewById(R.id.viewPager);
        int pictures = pager.getAdapter().getCount();
        assertEquals(27, pictures); // 20 models, 7 of them with two pictures
        // The last of the 27 pictures belongs to the 20th model, and selecting it loads the next
        // page.
        int twentieth = pictures - 1;
        pager.setCurrentItem(twentieth);
        assertEquals("20/22", text(viewer.getWindow().getDecorView(), R.id.tv_indicator));
        TestSupport.settle();
        // 30 = 27 + 3 pictures for models 21 and 22.
        assertEquals(30, pager.getAdapter().getCount());
        pager.setCurrentItem(twentieth - 1);
        pager.setCurrentItem(twentieth);
        TestSupport.settle();
        // Moving back and forward to the same picture does not append again, so the count stays
        // 30.
        assertEquals(30, pager.getAdapter().getCount());
        // Index 29, the last picture, shows SU022.
        pager.setCurrentItem(29);
        assertEquals("SU022", text(viewer.getWindow().getDecorView(), R.id.tv_zlbh));
    }

    /** Logged out, collecting and downloading ask to log in; logged in without WeChat, a priced model places no order. */
    @Test
    public void collectAndDownloadNeedALoginAndWeChat() {
        SuImgShowActivity viewer = open(2);
        viewer.findViewById(R.id.ll_shoucang).performClick();
        // Confirming the log-in dialog starts LoginActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
        viewer.findViewById(R.id.ll_xiazai).performClick();
        // Downloading while logged out also asks the user to log in.
        assertEquals("请先登录！", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.content));

        logIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Opened again after logging in, so the viewer reads the kept user.
        viewer = open(2);
        viewer.findViewById(R.id.ll_xiazai).performClick();
        // WeChat is not set as installed in this test, so a toast stops the priced SU003 download
        // before any order.
        assertEquals("您还未安装微信客户端呢", ShadowToast.getTextOfLatestToast());
        // Only the earlier collection is there, and no order was placed.
        assertEquals(1, backend.store().table("suCollections").all().size());
        assertTrue(backend.store().table("suOrders").all().isEmpty());
    }

    /** Recreated with its saved state (as on a rotation), the screen shows one tab's list, not a second over the first. */
    @Test
    public void recreatingKeepsOneTabsList() {
        ActivityController<SUActivity> su = Robolectric.buildActivity(SUActivity.class).setup();
        // recreate hands the saved state to a new activity, which brings its restored fragments
        // back with it.
        su.recreate();
        // Exactly one fragment sits in the R.id.fragment container.
        assertEquals(1, su.get().getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.fragment).count());
    }

    /** Leaving a tab right after tapping its network error view, before its retry starts, doesn't crash the screen. */
    @Test
    public void leavingATabThatIsAboutToRetry() throws InterruptedException {
        // The backend is cut off, so each tab shows its network error view; the four tabs are
        // visited in turn.
        TestSupport.unreachable();
        SUActivity su = Robolectric.buildActivity(SUActivity.class).setup().get();
        for (int tab : new int[]{R.id.tv_jzjz, R.id.tv_yljg, R.id.tv_snzx, R.id.tv_ghzl}) {
            su.findViewById(tab).performClick();
            TestSupport.settle();
            su.findViewById(R.id.network_error_view).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // tv_ggjz moves away right after the error view was tapped.
            su.findViewById(R.id.tv_ggjz).performClick();
            TestSupport.settle();
            // The real sleep lets work on other threads run, and the 2 s idle then runs delayed
            // main-thread work, after the tab has been left.
            Thread.sleep(2000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
    }

    private int downloads(String mId) {
        // Counts user 1's download rows for the model; m_id goes through String.valueOf, so a row
        // matches whether its value is a number or a string.
        return backend.store().table("suDowns").filter(d -> "1".equals(d.get("uid")) && mId.equals(String.valueOf(d.get("m_id")))).size();
    }

    /** The viewer opened by tapping the model at position in the first tab. */
    private static SuImgShowActivity open(int position) {
        // Each call builds a new SUActivity and waits for its first 20 rows; position indexes
        // those rows.
        SUActivity su = Robolectric.buildActivity(SUActivity.class).setup().get();
        RecyclerView list = awaitList(su.getWindow().getDecorView(), R.id.recycler_view, 20);
        item(list, position).findViewById(R.id.iv_img).performClick();
        return follow(su, SuImgShowActivity.class);
    }

    /** Opens the filter at bar and picks the choice at position, which must read label. */
    private static void pick(View screen, int bar, int position, String label) {
        screen.findViewById(bar).performClick();
        // The choice's label is asserted before it is clicked, so a changed menu order fails here
        // instead of filtering by the wrong choice.
        View choice = item(screen.findViewById(R.id.rv_menu), position).findViewById(R.id.txt);
        assertEquals(label, ((TextView) choice).getText().toString());
        choice.performClick();
    }

    private static void logIn() {
        // User 1 with a name; the tests find this user's collections by uname.
        SharedPreferenceUtil.SaveData("userId", "1");
        SharedPreferenceUtil.SaveData("userName", "zhulong");
    }

}
