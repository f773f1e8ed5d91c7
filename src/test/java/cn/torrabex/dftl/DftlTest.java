/*
 * Exercises the regulation screens under Robolectric against a per-test backend. The first test
 * walks the area list to a city's regulations, then a regulation's chapters, then a chapter's text
 * in a WebView. The second collects a regulation through a menu dialog and checks the collected
 * tab and the tlsc table. The last two search, then check the matches, the kept history and the
 * empty view. Screens are chained with TestSupport.follow, lists are waited for by item count with
 * awaitList, and texts are read with TestSupport.text.
 */
package cn.torrabex.dftl;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.TestSupport;
import cn.torrabex.backend.Backend;
import cn.torrabex.fragment.dftl.DftlScFragment;
import cn.torrabex.module.home.dftl.CstlActivity;
import cn.torrabex.module.home.dftl.CstlitemActicity;
import cn.torrabex.module.home.dftl.DftlSearchActivity;
import cn.torrabex.module.home.dftl.DftlSearchResultsActivity;
import cn.torrabex.module.home.dftl.NewDftlActivity;
import cn.torrabex.module.home.dftl.TlxqActivity;
import cn.torrabex.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static cn.torrabex.TestSupport.awaitList;
import static cn.torrabex.TestSupport.follow;
import static cn.torrabex.TestSupport.item;
import static cn.torrabex.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DftlTest {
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
    public void areasThenACitysRegulationsThenItsContents() {
        NewDftlActivity home = Robolectric.buildActivity(NewDftlActivity.class).setup().get();
        // Six areas are listed, and the first opens its city's regulations.
        RecyclerView areas = awaitList(home.getWindow().getDecorView(), R.id.rv_dftl, 6);
        item(areas, 0).performClick();

        CstlActivity city = follow(home, CstlActivity.class);
        RecyclerView rules = awaitList(city.getWindow().getDecorView(), R.id.rv_cstl, 3);
        assertEquals("北京市建筑节能管理规定", text(item(rules, 0), R.id.tv_type));
        item(rules, 0).performClick();

        CstlitemActicity rule = follow(city, CstlitemActicity.class);
        RecyclerView toc = awaitList(rule.getWindow().getDecorView(), R.id.rv_cstl, 3);
        assertEquals("第二章 新建建筑节能", text(item(toc, 1), R.id.tv_cygfname));
        // rl_cygf_wan in the second chapter row opens that chapter's text.
        item(toc, 1).findViewById(R.id.rl_cygf_wan).performClick();

        TlxqActivity contents = follow(rule, TlxqActivity.class);
        assertEquals("北京市建筑节能管理规定", ((TextView) contents.findViewById(R.id.tv_name)).getText().toString());
        WebView page = contents.findViewById(R.id.webview);
        // The chapter is loaded into the WebView as data with a base URL, so the check reads the
        // last such load from the shadow.
        TestSupport.await(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("新建建筑应当执行本市建筑节能设计标准"));
    }

    @Test
    public void aCollectedRegulationShowsInTheCollectedTabUntilUncollected() {
        // A different user, so the collected list and the tlsc rows checked below are
        // jianzhushi's.
        SharedPreferenceUtil.SaveData("userId", "2");
        SharedPreferenceUtil.SaveData("userName", "jianzhushi");
        // Built directly with the title and tlid extras that the chapter screen reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CstlitemActicity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", "上海市建筑市场管理条例");
        bundle.putString("tlid", "4");
        intent.putExtras(bundle);
        CstlitemActicity rule = Robolectric.buildActivity(CstlitemActicity.class, intent).setup().get();
        awaitList(rule.getWindow().getDecorView(), R.id.rv_cstl, 2);
        // iv_right opens the menu dialog that holds the collect item, and the menu is kept for
        // both toggles.
        rule.findViewById(R.id.iv_right).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();

        toggle(rule, menu, "已收藏");
        // A new home screen is built so that its collected tab loads after the change.
        RecyclerView collected = awaitList(Robolectric.buildActivity(NewDftlActivity.class).setup().get().getWindow().getDecorView(), R.id.rv_sc_tl, 1);
        assertEquals("上海市建筑市场管理条例", text(item(collected, 0), R.id.tv_type));

        toggle(rule, menu, "收藏");
        NewDftlActivity home = Robolectric.buildActivity(NewDftlActivity.class).setup().get();
        // After uncollecting, a new home screen's collected tab shows its empty view, and tlsc has
        // no row left for the user.
        TestSupport.await(() -> collectedTab(home).findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(0, backend.store().table("tlsc").where("username", "jianzhushi").size());
    }

    @Test
    public void searchListsMatchesAndKeepsHistoryUntilCleared() {
        DftlSearchActivity search = Robolectric.buildActivity(DftlSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_sousuo)).setText("城乡规划");
        search.findViewById(R.id.tv_sousuo).performClick();
        DftlSearchResultsActivity results = follow(search, DftlSearchResultsActivity.class);
        RecyclerView found = awaitList(results.getWindow().getDecorView(), R.id.recycler_view, 2);
        assertEquals("北京市城乡规划条例", text(item(found, 0), R.id.tv_type));
        assertEquals("广东省城乡规划条例", text(item(found, 1), R.id.tv_type));

        DftlSearchActivity again = Robolectric.buildActivity(DftlSearchActivity.class).setup().get();
        // History shows on a new search screen, so the keyword outlived the screen that searched
        // it.
        assertEquals(View.VISIBLE, again.findViewById(R.id.rl_lishi).getVisibility());
        assertEquals("城乡规划", text(again.findViewById(R.id.flow), R.id.flow_text));
        again.findViewById(R.id.iv_del).performClick();
        // iv_del hides history at once, and a later screen still shows none, so clearing was
        // stored.
        assertEquals(View.GONE, again.findViewById(R.id.rl_lishi).getVisibility());
        DftlSearchActivity cleared = Robolectric.buildActivity(DftlSearchActivity.class).setup().get();
        assertEquals(View.GONE, cleared.findViewById(R.id.rl_lishi).getVisibility());
    }

    @Test
    public void aSearchWithoutMatchesShowsTheEmptyView() {
        // The keys extra carries the search keyword straight to the results screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DftlSearchResultsActivity.class).putExtra("keys", "没有这个条例");
        DftlSearchResultsActivity results = Robolectric.buildActivity(DftlSearchResultsActivity.class, intent).setup().get();
        TestSupport.await(() -> results.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
    }

    /** Clicks 收藏 in the open menu (once the screen has loaded and no answer is pending) until it reads state. */
    private static void toggle(CstlitemActicity rule, Dialog menu, String state) {
        TextView label = menu.findViewById(R.id.tv_shoucang);
        TestSupport.await(() -> {
            // A click is made only when the label differs and the loading view is hidden, so each
            // click waits for the previous answer. The await repeats until the label reads state.
            if (!state.contentEquals(label.getText()) && rule.findViewById(R.id.pr_myloading).getVisibility() != View.VISIBLE) {
                menu.findViewById(R.id.ll_shoucang).performClick();
            }
            return state.contentEquals(label.getText());
        });
    }

    /**
     * Returns the view of the first attached DftlScFragment that has one, and fails the test if
     * there is none.
     */
    private static View collectedTab(AppCompatActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DftlScFragment && f.getView() != null) return f.getView();
        }
        throw new AssertionError("no collected tab");
    }
}
