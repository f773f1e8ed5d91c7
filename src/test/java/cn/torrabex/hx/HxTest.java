/*
 * Exercises the floor-plan screens under Robolectric against a local backend that is restarted for
 * every test. Covered are the plan gallery's paging, filters and image viewer, search with its
 * history, the door-model library's drawer, keywords and sorting, and the error view. Also covered
 * are the collect-task form, the task list and accepting another user's task. Lists are awaited by
 * item count, and items are found by their label with pick and find. Results stored by the backend
 * are read back through backend.store(), and the stored userId decides which user the app acts
 * for.
 */
package cn.torrabex.hx;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.TestSupport;
import cn.torrabex.backend.Backend;
import cn.torrabex.module.home.hx.DoorModelActivity;
import cn.torrabex.module.home.hx.MyZhengjiActivity;
import cn.torrabex.module.home.hx.ZhengjiDataActivity;
import cn.torrabex.module.home.hxbd.HxSearchResultsActivity;
import cn.torrabex.module.home.hxbd.HxbdActivity;
import cn.torrabex.module.home.hxbd.HxbdSearchActivity;
import cn.torrabex.module.mine.MyCollectActivity;
import cn.torrabex.utils.FlowLayout;
import cn.torrabex.utils.SharedPreferenceUtil;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.ImagePreviewActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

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
public class HxTest {
    /**
     * Restarted for every test, which also gives each test a store without tasks or acceptances
     * left by another.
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

    /** The high-rise plans page on to the end, a filter narrows them, a plan opens its images and swipes. */
    @Test
    public void galleryPagesFiltersAndOpensImages() {
        HxbdActivity home = Robolectric.buildActivity(HxbdActivity.class).setup().get();
        View screen = home.getWindow().getDecorView();
        RecyclerView plans = awaitList(screen, R.id.rv_hx, 10);
        assertEquals("共14套", text(screen, R.id.tv_dc_all_num));
        // This class's own scrollToEnd, which lays the list out short before scrolling.
        scrollToEnd(plans);
        awaitList(screen, R.id.rv_hx, 14);
        // the next page also reloads the filters, and the filter bar waits for that spinner
        await(() -> screen.findViewById(R.id.prb_load).getVisibility() != View.VISIBLE);

        // The filter bar opens a drop-down of three options, the second being 塔楼.
        screen.findViewById(R.id.ll_tb).performClick();
        RecyclerView choices = awaitList(screen, R.id.rv_xiala, 3);
        assertEquals("塔楼", text(item(choices, 1), R.id.tv_cd));
        item(choices, 1).findViewById(R.id.tv_cd).performClick();
        plans = awaitList(screen, R.id.rv_hx, 5);
        assertEquals("共5套", text(screen, R.id.tv_dc_all_num));
        // The plan's text shows its floor count and building form after the filter.
        assertEquals("(6层  塔楼)", text(item(plans, 0), R.id.tv_first));

        item(plans, 1).performClick();
        ImagePreviewActivity images = follow(home, ImagePreviewActivity.class);
        // The viewer's pager has no id, so the first ViewPager in its view tree is taken.
        ViewPager pager = find(images.getWindow().getDecorView(), ViewPager.class);
        // The viewer opens on the tapped item's position, 1, and the pager holds one page per plan
        // in the filtered list.
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(2);
        assertEquals(5, pager.getAdapter().getCount());
    }

    /** A search from the gallery lists the matching plans; the word stays in the search history. */
    @Test
    public void searchListsMatchesAndKeepsHistory() {
        HxbdActivity home = Robolectric.buildActivity(HxbdActivity.class).setup().get();
        home.findViewById(R.id.iv_sousuo).performClick();
        HxbdSearchActivity search = follow(home, HxbdSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_sousuo)).setText("联排");
        search.findViewById(R.id.tv_sousuo).performClick();
        HxSearchResultsActivity results = follow(search, HxSearchResultsActivity.class);
        awaitList(results.getWindow().getDecorView(), R.id.recycler_view, 3);
        assertEquals("联排", text(results.getWindow().getDecorView(), R.id.tv_sousuoneirong));

        HxbdSearchActivity again = Robolectric.buildActivity(HxbdSearchActivity.class).setup().get();
        FlowLayout history = again.findViewById(R.id.flow);
        assertEquals("联排", ((TextView) history.getChildAt(0).findViewById(R.id.flow_text)).getText().toString());
    }

    /** The door-model library: a category, a keyword and a sort change the list and what an item opens. */
    @Test
    public void libraryCategoriesFiltersAndSorting() {
        // Picking 别墅联排 and then 联排 in the drawer gives three plans. Toggling the keyword 大面宽 on
        // narrows them to one, and toggling it off restores three. Sorting by 面宽 puts 联排别墅户型22
        // first.
        DoorModelActivity library = Robolectric.buildActivity(DoorModelActivity.class).setup().get();
        View screen = library.getWindow().getDecorView();
        awaitList(screen, R.id.recycler_view, 10);
        library.findViewById(R.id.iv_chouti).performClick();
        RecyclerView kinds = awaitList(screen, R.id.rv_fenlei_1, 2);
        pick(kinds, "别墅联排").performClick();
        RecyclerView types = awaitList(screen, R.id.rv_fenlei_2, 3);
        pick(types, "联排").performClick();
        assertEquals("联排别墅户型16", opened(library, awaitList(screen, R.id.recycler_view, 3), 0));

        pick(awaitList(screen, R.id.rv_gjz, 3), "大面宽").performClick();
        assertEquals("联排别墅户型22", opened(library, awaitList(screen, R.id.recycler_view, 1), 0));
        // A second tap on the same keyword removes it again.
        pick(awaitList(screen, R.id.rv_gjz, 3), "大面宽").performClick();
        RecyclerView plans = awaitList(screen, R.id.recycler_view, 3);

        library.findViewById(R.id.ll_paixv).performClick();
        // Held because sorting keeps the count at 3, so only a new adapter shows the sorted answer
        // has arrived.
        RecyclerView.Adapter<?> unsorted = plans.getAdapter();
        ((View) pick(awaitList(screen, R.id.rv_paixv, 7), "面宽").getParent()).performClick();
        assertEquals("面宽", text(screen, R.id.tv_paixv));
        await(() -> plans.getAdapter() != unsorted && plans.getAdapter().getItemCount() == 3);
        assertEquals("联排别墅户型22", opened(library, plans, 0));
    }

    /** With the network down the library shows its error view, not a spinner for ever; its retry then lists the plans. */
    @Test
    public void aFailedCountShowsTheErrorViewAndItsRetryLists() {
        // With the app pointed at a port where nothing listens, the first request fails.
        TestSupport.unreachable();
        DoorModelActivity library = Robolectric.buildActivity(DoorModelActivity.class).setup().get();
        View screen = library.getWindow().getDecorView();
        // The error view appears and the spinner goes away.
        await(() -> screen.findViewById(R.id.network_error_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.progress).getVisibility());
        // Points the app back at this test's backend, so the retry started from the error view
        // succeeds.
        System.setProperty(Backend.PROPERTY, "http://127.0.0.1:" + backend.port());
        screen.findViewById(R.id.network_error_view).performClick();
        awaitList(screen, R.id.recycler_view, 10);
        assertEquals(View.GONE, screen.findViewById(R.id.network_error_view).getVisibility());
    }

    /** A default category chip tapped after a drawer pick down to the third level lists that category's plans alone. */
    @Test
    public void aDefaultCategoryDropsAnEarlierThirdLevelPick() {
        DoorModelActivity library = Robolectric.buildActivity(DoorModelActivity.class).setup().get();
        View screen = library.getWindow().getDecorView();
        awaitList(screen, R.id.recycler_view, 10);
        pick(awaitList(screen, R.id.rv_fenlei_1, 2), "多层高层").performClick();
        pick(awaitList(screen, R.id.rv_fenlei_2, 5), "12层").performClick();
        pick(awaitList(screen, R.id.rv_fenlei_3, 2), "塔楼").performClick();
        awaitList(screen, R.id.recycler_view, 1);
        ((View) pick(awaitList(screen, R.id.rv_moren_fenlei, 5), "6层").getParent()).performClick();
        awaitList(screen, R.id.recycler_view, 3);
    }

    /** A task is filled in with picked images; an empty title gets the code's message; saved, it is the user's
     * newest task in the store and in MyCollectActivity, whose item shows the task's data and reference images. */
    @Test
    public void collectTaskIsSavedAndListed() throws Exception {
        SharedPreferenceUtil.SaveData("userId", "1");
        SharedPreferenceUtil.SaveData("userName", "zhulong");
        DoorModelActivity library = Robolectric.buildActivity(DoorModelActivity.class).setup().get();
        library.findViewById(R.id.ll_woyao_zhengji).performClick();
        MyZhengjiActivity form = follow(library, MyZhengjiActivity.class);
        View screen = form.getWindow().getDecorView();
        item(awaitList(screen, R.id.rv_wenjian_leixing, 3), 0).performClick();
        form.findViewById(R.id.but_add_pic).performClick();
        // Adding a picture starts an activity for a result; its intent is needed to answer it.
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("plan", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // A three-byte temporary file is returned as the picked image's Uri, and one thumbnail
        // must then appear.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        awaitList(screen, R.id.rv_pic, 1);

        form.findViewById(R.id.but_tjsh).performClick();
        await(() -> "请输入标题".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) form.findViewById(R.id.et_biaoti)).setText("求两梯四户户型");
        ((EditText) form.findViewById(R.id.et_hs)).setText("4");
        form.findViewById(R.id.but_tjsh).performClick();
        // A showing dialog marks the end of the submission; the store is read only after it.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Map<String, Object> saved = backend.store().table("task").find("bt", "求两梯四户户型");
        assertEquals("1", saved.get("uid"));
        assertEquals("hx", saved.get("zjlx"));
        assertEquals("DWG", saved.get("zjwj"));
        assertEquals("4", saved.get("hs"));
        // The stored image path ends with the picked file's name.
        assertTrue(String.valueOf(saved.get("ylt")).endsWith(photo.getName()));

        // The dialog's confirm button leads to the user's task list, where the new task is
        // expected first among three.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_queding).performClick();
        MyCollectActivity mine = follow(form, MyCollectActivity.class);
        RecyclerView tasks = awaitList(mine.getWindow().getDecorView(), R.id.rv_zhengji, 3);
        assertEquals("求两梯四户户型", text(item(tasks, 0), R.id.tv_mc));
        assertEquals("审核中", text(item(tasks, 0), R.id.tv_shzt));
        item(tasks, 0).performClick();
        ZhengjiDataActivity task = follow(mine, ZhengjiDataActivity.class);
        await(() -> "求两梯四户户型".equals(text(task.getWindow().getDecorView(), R.id.tv_biaoti)));
        assertEquals("4", text(task.getWindow().getDecorView(), R.id.tv_hs));
        RecyclerView references = awaitList(task.getWindow().getDecorView(), R.id.rv_renwu_image, 1);
        item(references, 0).findViewById(R.id.tv_xiazai).performClick();
        follow(task, ImagePreviewActivity.class);
    }

    /** The file type shown as chosen when the form opens is the one sent: an untouched form asks for the title next. */
    @Test
    public void theFileTypeShownChosenNeedsNoTap() throws Exception {
        SharedPreferenceUtil.SaveData("userId", "1");
        DoorModelActivity library = Robolectric.buildActivity(DoorModelActivity.class).setup().get();
        library.findViewById(R.id.ll_woyao_zhengji).performClick();
        MyZhengjiActivity form = follow(library, MyZhengjiActivity.class);
        awaitList(form.getWindow().getDecorView(), R.id.rv_wenjian_leixing, 3);
        form.findViewById(R.id.but_add_pic).performClick();
        File photo = File.createTempFile("plan", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        awaitList(form.getWindow().getDecorView(), R.id.rv_pic, 1);
        form.findViewById(R.id.but_tjsh).performClick();
        await(() -> "请输入标题".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Another user's open task, reached with the extras the image viewers send, is accepted once. */
    @Test
    public void anotherUsersTaskIsAcceptedOnce() {
        SharedPreferenceUtil.SaveData("userId", "1");
        Intent open = new Intent(RuntimeEnvironment.application, ZhengjiDataActivity.class)
                .putExtra("zlid", "107").putExtra("zlbh", "JG0007").putExtra("zjlx", "景观"); // a landscape that is a task
        ZhengjiDataActivity task = Robolectric.buildActivity(ZhengjiDataActivity.class, open).setup().get();
        Button accept = task.findViewById(R.id.but_baoming);
        // The button gets its text only after the task's details have loaded.
        await(() -> "接受任务".equals(accept.getText().toString()));
        assertEquals("需带施工节点", text(task.getWindow().getDecorView(), R.id.tv_zjyq));
        accept.performClick();
        await(() -> "已接受任务".equals(accept.getText().toString()));
        assertEquals("接受任务成功", ShadowToast.getTextOfLatestToast());
        assertFalse(accept.isEnabled());
        assertEquals(1, backend.store().table("taskAccept").where("uid", "1").size());
    }

    /** The title of the plan an item of the list opens in the image viewer. */
    private static String opened(Activity from, RecyclerView plans, int position) {
        // The image's click listener may be attached only after the list's answer is bound, so the
        // tap waits for it.
        TestSupport.await(() -> item(plans, position).findViewById(R.id.iv_img).hasOnClickListeners());
        item(plans, position).findViewById(R.id.iv_img).performClick();
        follow(from, ImagePreviewActivity.class);
        // The viewer's starting index picks the tapped plan's image out of the list the tap handed
        // to ImagePreview.
        return ImagePreview.getInstance().getImageInfoList().get(ImagePreview.getInstance().getIndex()).getTitle();
    }

    /** The text of a list's item that shows this label. */
    private static TextView pick(RecyclerView rv, String label) {
        // Compares the first TextView of each item, found depth-first, and fails with the label
        // when no item matches.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            TextView v = find(item(rv, i), TextView.class);
            if (label.equals(v.getText().toString())) return v;
        }
        throw new AssertionError("no item " + label);
    }

    /** Scrolls a list, shown in a short window, to its end, and waits out the load-more delay. */
    private static void scrollToEnd(RecyclerView rv) {
        // A list only 100 pixels high overflows with ten items, so the scroll reaches the end and
        // the screen asks for more.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 100);
        rv.scrollBy(0, 100000);
        // Runs the main looper 2 s ahead for the screen's load-more delay; the answer itself is
        // left to the caller's next awaitList.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /**
     * Searches depth-first with the view itself first and returns the first match of the type, or
     * null when the tree has none.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
