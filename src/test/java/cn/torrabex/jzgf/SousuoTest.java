/*
 * Drives the search screens under Robolectric against a backend started before each test and
 * stopped after it. One test starts at the keyword entry screen and moves to the combined results.
 * There it switches between the kind tabs and pages one kind's list by scrolling. It then checks
 * that a freshly built entry screen shows the last keyword searched. The other tests cover the
 * codes-only search, an empty keyword, a keyword with no matches, and reloading a kind before
 * previewing its images. Views are looked up from each activity's decor view, and `follow` picks
 * up the activity that a tap started.
 */
package cn.torrabex.jzgf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cc.shinichi.library.ImagePreview;

import cn.torrabex.R;
import cn.torrabex.TestSupport;
import cn.torrabex.backend.Backend;
import cn.torrabex.module.home.jzgf.GfjianjieActivity;
import cn.torrabex.module.home.sousuo.HomeSousuoActivity;
import cn.torrabex.module.home.sousuo.SouSuoActivity;
import cn.torrabex.module.home.sousuo.SousuoTxtActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static cn.torrabex.TestSupport.awaitList;
import static cn.torrabex.TestSupport.follow;
import static cn.torrabex.TestSupport.item;
import static cn.torrabex.TestSupport.settle;
import static cn.torrabex.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SousuoTest {
    /**
     * Assigned anew in `setUp` before every test and stopped in `tearDown` after it.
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
    public void oneKeywordListsEachKindsMatchesAndAKindsListPages() {
        SousuoTxtActivity start = Robolectric.buildActivity(SousuoTxtActivity.class).setup().get();
        ((EditText) start.findViewById(R.id.et_sousuo)).setText("办公");
        // Tapping the search control passes the typed keyword on to `HomeSousuoActivity`, which
        // `follow` then returns.
        start.findViewById(R.id.tv_sousuo).performClick();

        HomeSousuoActivity all = follow(start, HomeSousuoActivity.class);
        View screen = all.getWindow().getDecorView();
        // The kind tabs must hold 5 entries, so index 0 and index 4 are the first and the last
        // kind.
        RecyclerView kinds = awaitList(screen, R.id.rv_type, 5);
        assertEquals("建筑表现", text(item(kinds, 0), R.id.tv_types));
        assertEquals("建筑规范", text(item(kinds, 4), R.id.tv_types));
        // The first 20 results must be loaded before a kind is tapped, so the tap on kind 4 starts
        // from a list that has finished loading.
        awaitList(screen, R.id.rv_content, 20);
        item(kinds, 4).performClick();
        // Choosing kind 4 narrows the content list to its single matching code.
        RecyclerView codes = awaitList(screen, R.id.rv_content, 1);
        assertEquals("办公建筑设计标准", text(item(codes, 0), R.id.tv_cygfname));
        item(codes, 0).performClick();
        // The chosen code reaches `GfjianjieActivity` as the string extra `gfid`, here 4.
        assertEquals("4", follow(all, GfjianjieActivity.class).getIntent().getStringExtra("gfid"));

        item(kinds, 0).performClick();
        RecyclerView content = awaitList(screen, R.id.rv_content, 20);
        // Scrolling far past the end asks for the next page, and idling the main looper for two
        // seconds lets that load run. The list then holds 21 entries: 20 from the first page plus
        // 1.
        content.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        awaitList(screen, R.id.rv_content, 21);
        // The image on the first entry of kind 0 opens the big image screen, which is checked by
        // its class name as a string.
        item(content, 0).findViewById(R.id.iv_img).performClick();
        assertEquals("cn.torrabex.module.home.jzbx.JzbxBigImgShowActivity", shadowOf(all).getNextStartedActivity().getComponent().getClassName());

        // a new keyword searched after paging is listed from its first page
        ((EditText) all.findViewById(R.id.et_sousuo)).setText("住宅");
        all.findViewById(R.id.tv_sousuo).performClick();
        awaitList(screen, R.id.rv_content, 1);

        // A new entry screen lists the keyword searched on the results screen, so the search is
        // recorded somewhere that outlives `HomeSousuoActivity`.
        SousuoTxtActivity again = Robolectric.buildActivity(SousuoTxtActivity.class).setup().get();
        assertEquals("住宅", text(again.findViewById(R.id.flow), R.id.flow_text));
    }

    @Test
    public void theCodesSearchListsMatchingCodes() {
        // `SouSuoActivity` is opened for the codes search with the `jzgf` extra, whose key and
        // value are the same string.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SouSuoActivity.class).putExtra("jzgf", "jzgf");
        SouSuoActivity search = Robolectric.buildActivity(SouSuoActivity.class, intent).setup().get();
        ((EditText) search.findViewById(R.id.et_sousuo)).setText("抗震");
        search.findViewById(R.id.tv_sousuo).performClick();
        RecyclerView found = awaitList(search.getWindow().getDecorView(), R.id.recycler_view, 1);
        item(found, 0).performClick();
        GfjianjieActivity code = follow(search, GfjianjieActivity.class);
        assertEquals("建筑抗震设计规范", text(code.getWindow().getDecorView(), R.id.tv_name));
    }

    @Test
    public void anEmptyKeywordIsRefusedAndOneWithoutMatchesShowsTheEmptyView() {
        SousuoTxtActivity start = Robolectric.buildActivity(SousuoTxtActivity.class).setup().get();
        // With the keyword field left empty, the tap shows a toast and starts no activity.
        start.findViewById(R.id.tv_sousuo).performClick();
        assertEquals("请输入要查找的条件", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(start).getNextStartedActivity());

        // The `keys` extra hands a keyword with no matches straight to `HomeSousuoActivity`,
        // without going through the entry screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeSousuoActivity.class).putExtra("keys", "没有这个");
        HomeSousuoActivity all = Robolectric.buildActivity(HomeSousuoActivity.class, intent).setup().get();
        // With no matches, the empty view is waited on until it is visible, and the kind tabs are
        // expected to be `GONE`.
        TestSupport.await(() -> all.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, all.findViewById(R.id.rv_type).getVisibility());
    }

    @Test
    public void aKindLoadedAgainPreviewsOnlyTheImagesItLists() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeSousuoActivity.class).putExtra("keys", "办公");
        HomeSousuoActivity all = Robolectric.buildActivity(HomeSousuoActivity.class, intent).setup().get();
        View screen = all.getWindow().getDecorView();
        // Kind 1's entries carry the `ll_hx_pic` image area that the preview is opened from below.
        RecyclerView kinds = awaitList(screen, R.id.rv_type, 5);
        assertEquals("户型", text(item(kinds, 1), R.id.tv_types));
        // The same kind is tapped twice, with `settle` after each tap, so the list shown comes
        // from a second load of that kind.
        item(kinds, 1).performClick();
        settle();
        item(kinds, 1).performClick();
        settle();
        RecyclerView plans = screen.findViewById(R.id.rv_content);
        item(plans, 0).findViewById(R.id.ll_hx_pic).performClick();
        // The preview's image list must be exactly as long as the adapter, so the second load must
        // not leave images from the first load in the preview.
        assertEquals(plans.getAdapter().getItemCount(), ImagePreview.getInstance().getImageInfoList().size());
    }
}
