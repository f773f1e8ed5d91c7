/*
 * Tests the brand list with its industry and region filters, the brand detail screen with its
 * tabs, and following a brand, under Robolectric against a backend that setUp starts with
 * TestSupport.server before each test and tearDown stops after it. One test signs in as user 1 and
 * taps follow directly; the other starts signed out, so follow first shows a log-in prompt, goes
 * through LoginActivity, and only then stores the follow.
 */
package cn.torrabex.yxpp;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.TestSupport;
import cn.torrabex.backend.Backend;
import cn.torrabex.module.home.yxpp.BrandDataActivity;
import cn.torrabex.module.home.yxpp.GoodBrandActivity;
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

import static cn.torrabex.TestSupport.await;
import static cn.torrabex.TestSupport.awaitList;
import static cn.torrabex.TestSupport.follow;
import static cn.torrabex.TestSupport.item;
import static cn.torrabex.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrandTest {
    /**
     * Backend for the current test; its follows table shows whether a follow reached the server.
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
    public void industryAndRegionFilterTheBrandsABrandsTabsShowAndItIsFollowed() {
        // Signed in as user 1, so following later needs no log-in prompt.
        SharedPreferenceUtil.SaveData("userId", "1");
        GoodBrandActivity brands = Robolectric.buildActivity(GoodBrandActivity.class).setup().get();
        View screen = brands.getWindow().getDecorView();
        // The first load shows 10 brands while tv_list_num reads 14, so the count shown is a total
        // and not the number of rows on screen.
        awaitList(screen, R.id.rv_pinpai_type_1, 10);
        assertEquals("14", text(screen, R.id.tv_list_num));
        ViewGroup industries = brands.findViewById(R.id.fl_hangye), regions = brands.findViewById(R.id.fl_diqv);
        // The filter chips arrive asynchronously; both groups must be filled before the clicks
        // below can find their children.
        await(() -> industries.getChildCount() > 1 && regions.getChildCount() > 0);
        // The second industry chip cuts the list to 5, and the first region chip then cuts it to
        // 2, with 华东建筑设计院 first.
        industries.getChildAt(1).findViewById(R.id.tv_name).performClick();
        awaitList(screen, R.id.rv_pinpai_type_1, 5);
        regions.getChildAt(0).findViewById(R.id.tv_name).performClick();
        RecyclerView found = awaitList(screen, R.id.rv_pinpai_type_1, 2);
        assertEquals("华东建筑设计院", text(item(found, 0), R.id.tv_name));
        item(found, 0).performClick();

        BrandDataActivity brand = follow(brands, BrandDataActivity.class);
        View page = brand.getWindow().getDecorView();
        await(() -> "华东建筑设计院".equals(text(page, R.id.tv_name)));
        awaitList(page, R.id.rv_xiangmu_list, 4);
        awaitList(page, R.id.rv_tuandui, 3);
        // The recruitment tab loads its web view with an article URL ending in id=501.
        await(() -> shadowOf((WebView) page.findViewById(R.id.wv_zhaopin)).getLastLoadedUrl().endsWith("wap_article_1.aspx?id=501"));
        ((ViewPager) brand.findViewById(R.id.view_pager)).setCurrentItem(4);
        awaitList(page, R.id.rv_zixun, 2);
        ((ViewPager) brand.findViewById(R.id.view_pager)).setCurrentItem(6);
        await(() -> page.findViewById(R.id.wv_qiyerongyv) != null);

        // Following must turn the label to 已关注 and store a follows row for uid 1 with gsid 1.
        brand.findViewById(R.id.rl_guanzhu).performClick();
        await(() -> "已关注".equals(text(page, R.id.tv_guanzhu)));
        assertEquals("1", String.valueOf(backend.store().table("follows").find("uid", "1").get("gsid")));
    }

    @Test
    public void withoutLoggingInFollowingAsksToLogInFirstThenFollows() {
        // The detail screen is built straight from an intent carrying id and gsmc, with no userId
        // saved, so the user is signed out.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandDataActivity.class).putExtra("id", "1").putExtra("gsmc", "华东建筑设计院");
        ActivityController<BrandDataActivity> shown = Robolectric.buildActivity(BrandDataActivity.class, intent).setup();
        BrandDataActivity brand = shown.get();
        await(() -> "华东建筑设计院".equals(text(brand.getWindow().getDecorView(), R.id.tv_name)));
        brand.findViewById(R.id.rl_guanzhu).performClick();
        // Tapping follow while signed out must show the 请先登录！ dialog; its submit button opens
        // LoginActivity, and no follow is stored yet.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("请先登录！", ((TextView) ask.findViewById(R.id.content)).getText().toString());
        ask.findViewById(R.id.submit).performClick();
        LoginActivity login = follow(brand, LoginActivity.class);
        assertEquals(0, backend.store().table("follows").all().size());
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_psw)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // A successful log-in finishes LoginActivity.
        await(login::isFinishing);
        shown.pause().resume(); // back from the log-in
        // After the pause and resume, the same follow tap must succeed without a prompt, which
        // means the screen saw the new log-in on resume.
        brand.findViewById(R.id.rl_guanzhu).performClick();
        await(() -> "已关注".equals(text(brand.getWindow().getDecorView(), R.id.tv_guanzhu)));
    }
}
