/*
 * Tests the building-code catalogue screens. The newer catalogue has server-supplied tabs, with a
 * collected/common fragment and per-profession fragments; a code's outline has chapters that
 * expand into clauses, and each clause loads its text into a WebView as data. The older catalogue,
 * collecting a code from a dialog menu with and without a login, and search with its history and
 * an empty result are also covered. Helpers open a code screen as the lists would, toggle the
 * collect label, and find a tab's fragment view once it exists.
 */
package cn.torrabex.jzgf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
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
import cn.torrabex.fragment.jzgf.ScGfFragment;
import cn.torrabex.fragment.jzgf.ZyGfFragment;
import cn.torrabex.module.home.jzgf.GfjianjieActivity;
import cn.torrabex.module.home.jzgf.GfnrWebActivity;
import cn.torrabex.module.home.jzgf.JianzhuGfActivity;
import cn.torrabex.module.home.jzgf.JzgfSearchActivity;
import cn.torrabex.module.home.jzgf.JzgfSearchResultsActivity;
import cn.torrabex.module.home.jzgf.NewJzgfActivity;
import cn.torrabex.module.home.jzgf.SomeGfActivity;
import cn.torrabex.module.login.LoginActivity;
import cn.torrabex.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static cn.torrabex.TestSupport.awaitList;
import static cn.torrabex.TestSupport.follow;
import static cn.torrabex.TestSupport.item;
import static cn.torrabex.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JzgfTest {
    /**
     * Started by setUp and stopped by tearDown, so stored collect rows belong to one test.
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
    public void catalogueOpensAProfessionsCodesThenAChaptersText() {
        NewJzgfActivity home = Robolectric.buildActivity(NewJzgfActivity.class).setup().get();
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        // The tabs come from the server, so the test waits until all six are added before reading
        // their titles.
        TestSupport.await(() -> tabs.getTabCount() == 6);
        assertEquals("收藏/常用", tabs.getTabAt(0).getText().toString());
        assertEquals("结构", tabs.getTabAt(2).getText().toString());
        // The collected/common fragment lists three common codes while no user has collected any.
        RecyclerView common = awaitList(tab(home, ScGfFragment.class), R.id.rv_sc_gf, 3);
        assertEquals("混凝土结构设计规范", text(item(common, 2), R.id.tv_cygfname));

        // The first profession's fragment lists five codes; tapping the first opens its outline
        // screen.
        RecyclerView codes = awaitList(tab(home, ZyGfFragment.class), R.id.rvgf, 5);
        assertEquals("GB 50763-2012", text(item(codes, 2), R.id.tv_bh));
        item(codes, 0).performClick();

        GfjianjieActivity code = follow(home, GfjianjieActivity.class);
        assertEquals("建筑设计防火规范", text(code.getWindow().getDecorView(), R.id.tv_name));
        RecyclerView toc = awaitList(code.getWindow().getDecorView(), R.id.rvgfjianjie, 3);
        // Tapping rl_cygf_wan expands the second chapter, whose nested rv_zi lists two clauses.
        item(toc, 1).findViewById(R.id.rl_cygf_wan).performClick();
        RecyclerView terms = item(toc, 1).findViewById(R.id.rv_zi);
        assertEquals(2, terms.getAdapter().getItemCount());
        item(terms, 0).performClick();

        GfnrWebActivity chapter = follow(code, GfnrWebActivity.class);
        assertEquals("建筑设计防火规范", text(chapter.getWindow().getDecorView(), R.id.tv_name));
        WebView page = chapter.findViewById(R.id.webview);
        // The clause text is loaded with loadDataWithBaseURL, so the test waits for that call and
        // then searches its data.
        TestSupport.await(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("建筑高度大于27m的住宅建筑"));
    }

    @Test
    public void aSecondChapterOpensOnItsFirstTapAndTheFirstKeepsItsOwnClauses() {
        GfjianjieActivity code = open("建筑设计防火规范", "1");
        RecyclerView toc = awaitList(code.getWindow().getDecorView(), R.id.rvgfjianjie, 3);
        item(toc, 1).findViewById(R.id.rl_cygf_wan).performClick();
        // A second chapter expands on its first tap while the first stays open.
        item(toc, 2).findViewById(R.id.rl_cygf_wan).performClick();
        assertEquals(View.VISIBLE, item(toc, 2).findViewById(R.id.rv_zi).getVisibility());

        // A clause of the first chapter still opens that chapter's own text, not the one expanded
        // last.
        item(item(toc, 1).findViewById(R.id.rv_zi), 1).performClick();
        GfnrWebActivity clause = follow(code, GfnrWebActivity.class);
        WebView page = clause.findViewById(R.id.webview);
        TestSupport.await(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("在高层建筑主体投影范围外"));
    }

    @Test
    public void theOlderCatalogueListsCommonCodesAndProfessionsThenAProfessionsCodes() {
        JianzhuGfActivity catalogue = Robolectric.buildActivity(JianzhuGfActivity.class).setup().get();
        View old = catalogue.getWindow().getDecorView();
        // The older catalogue lists three common codes and five professions; the second profession
        // opens a screen named 结构 that lists two codes.
        RecyclerView common = awaitList(old, R.id.rv_cygf, 3);
        assertEquals("民用建筑设计统一标准", text(item(common, 1), R.id.tv_cygfname));
        RecyclerView professions = awaitList(old, R.id.rv_zygf, 5);
        item(professions, 1).performClick();

        SomeGfActivity some = follow(catalogue, SomeGfActivity.class);
        assertEquals("结构", text(some.getWindow().getDecorView(), R.id.tv_name));
        RecyclerView codes = awaitList(some.getWindow().getDecorView(), R.id.rvgf, 2);
        assertEquals("建筑抗震设计规范", text(item(codes, 1), R.id.tv_cygfname));
    }

    @Test
    public void aCollectedCodeShowsInTheCollectedTabUntilUncollected() {
        // Logged in as user 1, so the collect tap stores a row instead of asking to log in.
        SharedPreferenceUtil.SaveData("userId", "1");
        SharedPreferenceUtil.SaveData("userName", "zhulong");
        SharedPreferenceUtil.SaveData("userPhone", "13800000001");
        GfjianjieActivity code = open("办公建筑设计标准", "4");
        // iv_right opens the dialog menu reused by both toggles below.
        code.findViewById(R.id.iv_right).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();

        toggle(code, menu, "已收藏");
        // Collected, the code joins the three common codes as the first of four rows.
        RecyclerView collected = awaitList(collectedTab(), R.id.rv_sc_gf, 4);
        assertEquals("办公建筑设计标准", text(item(collected, 0), R.id.tv_cygfname));

        toggle(code, menu, "收藏");
        // Uncollected, the tab is back to its three common codes and the gfsc table is empty.
        RecyclerView common = awaitList(collectedTab(), R.id.rv_sc_gf, 3);
        assertEquals("建筑设计防火规范", text(item(common, 0), R.id.tv_cygfname));
        assertEquals(0, backend.store().table("gfsc").all().size());
    }

    @Test
    public void collectingWhileLoggedOutAsksToLogIn() {
        GfjianjieActivity code = open("办公建筑设计标准", "4");
        code.findViewById(R.id.iv_right).performClick();
        // Logged out, the collect tap opens a dialog asking to log in, and its submit button
        // starts LoginActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_shoucang).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("请先登录！", text(ask.getWindow().getDecorView(), R.id.content));
        ask.findViewById(R.id.submit).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(code).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, backend.store().table("gfsc").all().size());
    }

    @Test
    public void searchListsMatchesKeepsHistoryAndRefusesAnEmptyKeyword() {
        JzgfSearchActivity search = Robolectric.buildActivity(JzgfSearchActivity.class).setup().get();
        // An empty keyword gives a toast and starts no activity.
        search.findViewById(R.id.tv_sousuo).performClick();
        assertEquals("请输入要查找的条件", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle(); // butterknife takes one click a frame

        ((EditText) search.findViewById(R.id.et_sousuo)).setText("防火");
        search.findViewById(R.id.tv_sousuo).performClick();
        JzgfSearchResultsActivity results = follow(search, JzgfSearchResultsActivity.class);
        // 防火 matches two codes, shown in this order.
        RecyclerView found = awaitList(results.getWindow().getDecorView(), R.id.recycler_view, 2);
        assertEquals("建筑设计防火规范", text(item(found, 0), R.id.tv_cygfname));
        assertEquals("建筑内部装修设计防火规范", text(item(found, 1), R.id.tv_cygfname));

        JzgfSearchActivity again = Robolectric.buildActivity(JzgfSearchActivity.class).setup().get();
        // A new search screen shows its history area with the keyword just used.
        assertEquals(View.VISIBLE, again.findViewById(R.id.rl_lishi).getVisibility());
        assertEquals("防火", text(again.findViewById(R.id.flow), R.id.flow_text));
    }

    @Test
    public void aSearchWithoutMatchesShowsTheEmptyView() {
        // Starting the results screen with a keys extra nothing matches makes it show its empty
        // view.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JzgfSearchResultsActivity.class).putExtra("keys", "没有这本规范");
        JzgfSearchResultsActivity results = Robolectric.buildActivity(JzgfSearchResultsActivity.class, intent).setup().get();
        TestSupport.await(() -> results.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
    }

    /** GfjianjieActivity as the code lists open it, once its chapters have loaded. */
    private static GfjianjieActivity open(String name, String gfid) {
        // The gfname and gfid keys match the extras this screen is started with in
        // catalogueOpensAProfessionsCodesThenAChaptersText, where a list row opens it.
        Bundle bundle = new Bundle();
        bundle.putString("gfname", name);
        bundle.putString("gfid", gfid);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GfjianjieActivity.class).putExtras(bundle);
        GfjianjieActivity code = Robolectric.buildActivity(GfjianjieActivity.class, intent).setup().get();
        // The outline list becomes visible once its chapters have loaded, so callers can tap rows
        // at once.
        TestSupport.await(() -> code.findViewById(R.id.rvgfjianjie).getVisibility() == View.VISIBLE);
        return code;
    }

    /** Clicks 收藏 in the open menu (no answer pending) until it reads state. */
    private static void toggle(Activity code, Dialog menu, String state) {
        TextView label = menu.findViewById(R.id.tv_shoucang);
        TestSupport.await(() -> {
            // Taps only while the label differs and the loading indicator is hidden, so no second
            // request is sent while one is pending.
            if (!state.contentEquals(label.getText()) && code.findViewById(R.id.pr_myloading).getVisibility() != View.VISIBLE) {
                menu.findViewById(R.id.ll_shoucang).performClick();
            }
            return state.contentEquals(label.getText());
        });
    }

    private static View collectedTab() {
        // A fresh catalogue each call makes the fragment load the collected list anew from the
        // server.
        return tab(Robolectric.buildActivity(NewJzgfActivity.class).setup().get(), ScGfFragment.class);
    }

    private static View tab(AppCompatActivity home, Class<? extends Fragment> type) {
        // Fragments are added after setup and their views inflate later, so the test waits for one
        // of the given type with a view.
        TestSupport.await(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError();
    }
}
