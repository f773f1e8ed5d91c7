/*
 * Covers the building-materials home, product, merchant and search screens against a fresh backend
 * for each test, checking what each list shows and which page a click opens. tab() returns the
 * view of the first attached fragment of a given class, so a tab can be read without selecting it
 * as long as its fragment already exists. scrollToEnd() lays out the view under R.id.refresh at a
 * fixed size, scrolls its first child to the end and then lets two seconds of looper time pass, so
 * that paged lists load their next page.
 */
package cn.torrabex.jc;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.TestSupport;
import cn.torrabex.backend.Backend;
import cn.torrabex.fragment.jc.CaseFragment;
import cn.torrabex.fragment.jc.GoodsFragment;
import cn.torrabex.fragment.jc.MerchantsFragment;
import cn.torrabex.fragment.jc.RecommendFragment;
import cn.torrabex.fragment.jc.sousuo.JcSearchCaseFragment;
import cn.torrabex.fragment.jc.sousuo.JcSearchGoodsFragment;
import cn.torrabex.fragment.jc.sousuo.JcSearchMerchantsFragment;
import cn.torrabex.module.home.jc.BuildingMaterialsActivity;
import cn.torrabex.module.home.jc.BuildingMaterialsCaseActivity;
import cn.torrabex.module.home.jc.BuildingMaterialsGoodsActivity;
import cn.torrabex.module.home.jc.BuildingMaterialsMerchantsActivity;
import cn.torrabex.module.home.jc.BuildingMaterialsSearchActivity;
import cn.torrabex.module.home.jc.BuildingMaterialsSearchResultsActivity;
import cn.torrabex.module.home.jc.MerchantsCaseListActivity;
import cn.torrabex.module.home.jc.MerchantsGoodsListActivity;
import cn.torrabex.module.home.xxm.PhotoBrowserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static cn.torrabex.TestSupport.await;
import static cn.torrabex.TestSupport.awaitList;
import static cn.torrabex.TestSupport.follow;
import static cn.torrabex.TestSupport.item;
import static cn.torrabex.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BuildingMaterialsTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestSupport.server();
    }

    @After
    public void tearDown() {
        TestSupport.stop(backend);
    }

    /** Each tab of the materials home lists its kind; the cases page; the drawer's position filters every tab. */
    @Test
    public void homeTabsListPageAndFilter() {
        BuildingMaterialsActivity home = Robolectric.buildActivity(BuildingMaterialsActivity.class).setup().get();
        RecyclerView recommend = awaitList(tab(home, RecommendFragment.class), R.id.rv_tuijian, 2);
        // Recommendation row 0 holds a nested list of four cases.
        assertEquals(4, ((RecyclerView) item(recommend, 0).findViewById(R.id.rv_anli)).getAdapter().getItemCount());
        RecyclerView goods = awaitList(tab(home, GoodsFragment.class), R.id.rv_goods_tuijian, 6);
        assertEquals("节能保温砌块", text(item(goods, 0), R.id.tv_name));
        awaitList(tab(home, MerchantsFragment.class), R.id.rv_changjai, 6);

        View cases = tab(home, CaseFragment.class);
        awaitList(cases, R.id.rv_anli, 6);
        // Cases show six at first; scrolling to the end must load six more, making twelve.
        scrollToEnd(cases);
        awaitList(cases, R.id.rv_anli, 12);

        // The drawer lists four positions. Tapping position 2 and confirming with tv_queding must
        // narrow every tab: two cases, two products, two merchants and one recommendation.
        RecyclerView positions = awaitList(home.getWindow().getDecorView(), R.id.rv_buwei, 4);
        item(positions, 2).findViewById(R.id.text).performClick();
        home.findViewById(R.id.tv_queding).performClick();
        RecyclerView roofs = awaitList(cases, R.id.rv_anli, 2);
        assertEquals("南京江北新区屋面防水", text(item(roofs, 0), R.id.tv_anli_name));
        awaitList(tab(home, GoodsFragment.class), R.id.rv_goods_tuijian, 2);
        awaitList(tab(home, MerchantsFragment.class), R.id.rv_changjai, 2);
        awaitList(tab(home, RecommendFragment.class), R.id.rv_tuijian, 1);
    }

    /** A product's page shows its details and banner; a banner photo opens among all of them in the browser. */
    @Test
    public void productDetailsAndPhotos() {
        // Product "103" is opened through its extra. The name is awaited because the details
        // arrive from the backend after setup.
        BuildingMaterialsGoodsActivity goods = Robolectric.buildActivity(BuildingMaterialsGoodsActivity.class,
                new Intent().putExtra("goods_id", "103")).setup().get();
        await(() -> text(goods.getWindow().getDecorView(), R.id.tv_goods_name).equals("断桥铝平开窗"));
        assertEquals("产品类型：门窗/幕墙铝合金门窗", text(goods.getWindow().getDecorView(), R.id.tv_chanpin_leixing));
        assertEquals("苏州恒筑新型建材有限公司", text(goods.getWindow().getDecorView(), R.id.tv_shangjia_name));
        ViewPager banner = (ViewPager) ((ViewGroup) goods.findViewById(R.id.cb)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());

        // The banner is moved to position 1 before its child is clicked. The browser must hold all
        // three photos and show "2/3", a one-based count: the second of three.
        banner.setCurrentItem(1);
        banner.getChildAt(1).performClick();
        PhotoBrowserActivity photos = follow(goods, PhotoBrowserActivity.class);
        assertEquals(3, ((ViewPager) photos.findViewById(R.id.vp_photo)).getAdapter().getCount());
        assertEquals("2/3", text(photos.getWindow().getDecorView(), R.id.tv_index));
    }

    /** A merchant's page with four of its cases and products; all its products and cases page; a case opens. */
    @Test
    public void merchantProductsAndCases() {
        // Merchant "1" is expected to show four products and four cases, plus a phone line built
        // as the label followed by the number.
        BuildingMaterialsMerchantsActivity merchant = Robolectric.buildActivity(BuildingMaterialsMerchantsActivity.class,
                new Intent().putExtra("cid", "1")).setup().get();
        awaitList(merchant.getWindow().getDecorView(), R.id.rv_chanpin, 4);
        awaitList(merchant.getWindow().getDecorView(), R.id.rv_anli, 4);
        assertEquals("厂家电话：0512-66880001", text(merchant.getWindow().getDecorView(), R.id.tv_dianhuahao));

        merchant.findViewById(R.id.ll_chanpin_gengduo).performClick();
        MerchantsGoodsListActivity goods = follow(merchant, MerchantsGoodsListActivity.class);
        awaitList(goods.getWindow().getDecorView(), R.id.rv_goods_list, 10);
        // Products go from 10 to 12 after a scroll; cases go from 6 to 8.
        scrollToEnd(goods.getWindow().getDecorView());
        awaitList(goods.getWindow().getDecorView(), R.id.rv_goods_list, 12);

        merchant.findViewById(R.id.ll_anli_gengduo).performClick();
        MerchantsCaseListActivity cases = follow(merchant, MerchantsCaseListActivity.class);
        awaitList(cases.getWindow().getDecorView(), R.id.rv_case_list, 6);
        scrollToEnd(cases.getWindow().getDecorView());
        RecyclerView all = awaitList(cases.getWindow().getDecorView(), R.id.rv_case_list, 8);
        // Case 7, the last one, must carry this name, and its page's WebView must load the content
        // path with id=208.
        assertEquals("苏州北站综合楼隔墙", text(item(all, 7), R.id.tv_name));
        item(all, 7).performClick();
        BuildingMaterialsCaseActivity page = follow(cases, BuildingMaterialsCaseActivity.class);
        WebView web = page.findViewById(R.id.wb_neirong);
        await(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).endsWith("/app/newdata/NewsProject/content.aspx?id=208"));
    }

    /** A search lists the matching cases, products and merchants in their tabs, and stays in the history. */
    @Test
    public void searchListsEachKindAndKeepsHistory() {
        BuildingMaterialsSearchActivity search = Robolectric.buildActivity(BuildingMaterialsSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_sousuo)).setText("幕墙");
        search.findViewById(R.id.tv_sousuo).performClick();
        BuildingMaterialsSearchResultsActivity results = follow(search, BuildingMaterialsSearchResultsActivity.class);
        TabLayout tabs = results.findViewById(R.id.tab_layout);
        // The result tabs are awaited until there are three, with the merchant tab at index 2.
        await(() -> tabs.getTabCount() == 3);
        assertEquals("商家", tabs.getTabAt(2).getText().toString());
        RecyclerView cases = awaitList(tab(results, JcSearchCaseFragment.class), R.id.rv_anli_sousuo, 3);
        assertEquals("昆山科技园办公楼幕墙", text(item(cases, 0), R.id.tv_anli_name));
        awaitList(tab(results, JcSearchGoodsFragment.class), R.id.rv_goods_sousuo, 3);
        // The merchant tab is selected before its list is read; with a ViewPager's default page
        // limit, the third page's fragment may not exist until its tab is chosen.
        tabs.getTabAt(2).select();
        RecyclerView merchants = awaitList(tab(results, JcSearchMerchantsFragment.class), R.id.rv_changjia_sousuo, 1);
        assertEquals("无锡蓝盾幕墙工程有限公司", text(item(merchants, 0), R.id.tv_name));

        // A fresh search activity must show "幕墙" as the first history entry.
        BuildingMaterialsSearchActivity again = Robolectric.buildActivity(BuildingMaterialsSearchActivity.class).setup().get();
        assertEquals("幕墙", ((TextView) ((ViewGroup) again.findViewById(R.id.flow)).getChildAt(0).findViewById(R.id.flow_text)).getText().toString());
    }

    private static View tab(AppCompatActivity activity, Class<? extends Fragment> type) {
        // Returns getView() of the first fragment of the type. If no such fragment is attached, it
        // throws and names the fragment class.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Scrolls the list under parent to its end, as a user's swipe does, and lets the load-more delay pass. */
    private static void scrollToEnd(View parent) {
        View refresh = parent.findViewById(R.id.refresh);
        // Measuring at 480 by 200 and laying out gives the refresh view's content a height. Its
        // first child is taken to be the list that scrolls.
        refresh.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        refresh.layout(0, 0, 480, 200);
        ((ViewGroup) refresh).getChildAt(0).scrollBy(0, 100000);
        // Two seconds of main looper time let delayed load-more work run before the list is
        // awaited again.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }
}
