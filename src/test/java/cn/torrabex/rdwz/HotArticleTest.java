/*
 * Tests the hot article screens under Robolectric against a backend set up and stopped around each
 * test. The main test starts from the category list. It collects an article and opens a design
 * unit's articles. It then uses the class picker, whose result is handed back to the list by hand,
 * and runs a keyword search from the picker. The other tests check that the later of two quick
 * category taps decides the list, and that collecting an unknown article shows a failure toast.
 * Saved collections are checked in the backend store's `articleCollections` table.
 */
package cn.torrabex.rdwz;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.TestSupport;
import cn.torrabex.backend.Backend;
import cn.torrabex.module.home.rdwz.DesignUnitsActivity;
import cn.torrabex.module.home.rdwz.HotArticleClassActivity;
import cn.torrabex.module.home.rdwz.HotArticleDataActivity;
import cn.torrabex.module.home.rdwz.HotArticleListActivity;
import cn.torrabex.module.home.rdwz.HotArticleSearchActivity;
import cn.torrabex.module.home.rdwz.HotArticleSousuoActivity;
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

import static cn.torrabex.TestSupport.await;
import static cn.torrabex.TestSupport.awaitList;
import static cn.torrabex.TestSupport.follow;
import static cn.torrabex.TestSupport.item;
import static cn.torrabex.TestSupport.settle;
import static cn.torrabex.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HotArticleTest {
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
    public void categoriesAndClassesFilterAnArticleIsCollectedSearchAndADesignUnitsArticles() {
        // User 1 is logged in so that the collect step below is saved under `userid` 1.
        SharedPreferenceUtil.SaveData("userId", "1");
        HotArticleListActivity list = Robolectric.buildActivity(HotArticleListActivity.class).setup().get();
        View screen = list.getWindow().getDecorView();
        // Both the 5 categories and the first 10 articles must load before a category is tapped.
        RecyclerView types = awaitList(screen, R.id.rv_fenlei, 5);
        awaitList(screen, R.id.rv_wenzhang_list, 10);
        item(types, 2).performClick();
        // Category 2 narrows the list to 8 articles.
        RecyclerView articles = awaitList(screen, R.id.rv_wenzhang_list, 8);

        item(articles, 1).performClick();
        HotArticleDataActivity article = follow(list, HotArticleDataActivity.class);
        await(() -> article.findViewById(R.id.progress_ggjz).getVisibility() == View.GONE);
        article.findViewById(R.id.iv_right).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.ll_shoucang).performClick();
        await(() -> "已收藏".equals(((TextView) share.findViewById(R.id.tv_shoucang)).getText().toString()));
        // User 1 then has two collection rows, and the one at index 1 is the article just
        // collected, id 6.
        assertEquals("6", backend.store().table("articleCollections").where("userid", "1").get(1).get("articleId"));

        // Tapping the source label of an entry opens `DesignUnitsActivity` instead of the article.
        item(articles, 0).findViewById(R.id.tv_item1_laiyuan).performClick();
        DesignUnitsActivity unit = follow(list, DesignUnitsActivity.class);
        awaitList(unit.getWindow().getDecorView(), R.id.rv_wenzhang_list, 10);
        assertEquals("中建设计", text(unit.getWindow().getDecorView(), R.id.tv_ly_name));

        list.findViewById(R.id.iv_right).performClick();
        HotArticleClassActivity classes = follow(list, HotArticleClassActivity.class);
        RecyclerView second = awaitList(classes.getWindow().getDecorView(), R.id.rv_fenlei_2, 2);
        item(item(second, 0).findViewById(R.id.rv_fenlei_3), 1).findViewById(R.id.tv_class_3).performClick();
        // Robolectric does not return the picker's result by itself, so it is handed to the list
        // with result code 100 and the picker's result intent.
        shadowOf(list).receiveResult(classes.getIntent(), 100, shadowOf(classes).getResultIntent());
        // After the class pick, the list holds six articles, led by article 1.
        assertEquals("热点文章1：医院设计", text(item(awaitList(screen, R.id.rv_wenzhang_list, 6), 0), R.id.tv_item2_tit));

        // The search entry is reached from the class picker screen.
        classes.findViewById(R.id.tv_su_all).performClick();
        HotArticleSousuoActivity search = follow(classes, HotArticleSousuoActivity.class);
        EditText input = search.findViewById(R.id.et_sousuo);
        input.setText("学校");
        // The search is started through the keyboard's search action rather than a button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        HotArticleSearchActivity found = follow(search, HotArticleSearchActivity.class);
        // The search lists six matches, with article 4 first.
        RecyclerView matches = awaitList(found.getWindow().getDecorView(), R.id.rv_wenzhang_list, 6);
        assertEquals("热点文章4：学校设计", text(item(matches, 0), R.id.tv_item2_tit));
    }

    @Test
    public void twoCategoriesTappedInQuickSuccessionListOnlyTheSecondsArticles() {
        HotArticleListActivity list = Robolectric.buildActivity(HotArticleListActivity.class).setup().get();
        View screen = list.getWindow().getDecorView();
        RecyclerView types = awaitList(screen, R.id.rv_fenlei, 5);
        awaitList(screen, R.id.rv_wenzhang_list, 10);
        item(types, 3).performClick();
        settle();
        // Category 3's count is recorded on its own first; then 2 and 3 are tapped with no
        // settling in between, and the list must end with category 3's count.
        int third = ((RecyclerView) screen.findViewById(R.id.rv_wenzhang_list)).getAdapter().getItemCount();
        item(types, 2).performClick();
        item(types, 3).performClick();
        settle();
        assertEquals(third, ((RecyclerView) screen.findViewById(R.id.rv_wenzhang_list)).getAdapter().getItemCount());
    }

    @Test
    public void collectingAnArticleTheServerDoesNotFindSaysItFailed() {
        // Id 999 is one the backend store is expected not to hold.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotArticleDataActivity.class).putExtra("id", "999");
        HotArticleDataActivity article = Robolectric.buildActivity(HotArticleDataActivity.class, intent).setup().get();
        settle();
        article.findViewById(R.id.iv_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_shoucang).performClick();
        settle();
        // Collecting the unknown article ends with the failure toast rather than a changed mark.
        assertEquals("收藏失败", ShadowToast.getTextOfLatestToast());
    }
}
