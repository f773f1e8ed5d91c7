/*
 * Starts the app from a launcher intent under Robolectric against a local backend and walks its
 * main paths. These are the home banner and grid entries, logging in and out from home, choosing
 * the recruiter side, and the teamwork tab. Screens rebuilt by TestSupport.follow from each
 * started intent stand in for navigation, and the app's answers are awaited on the main looper.
 * The last test closes several pages before their answers arrive and lets those answers land
 * afterwards.
 */
package cn.torrabex.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.torrabex.MainActivity;
import cn.torrabex.R;
import cn.torrabex.TestSupport;
import cn.torrabex.backend.Backend;
import cn.torrabex.module.home.dftl.NewDftlActivity;
import cn.torrabex.module.home.gh.PlanningActivity;
import cn.torrabex.module.home.gjpm.NewGongjianActivity;
import cn.torrabex.module.home.hx.DoorModelActivity;
import cn.torrabex.module.home.jc.BuildingMaterialsActivity;
import cn.torrabex.module.home.jc.BuildingMaterialsGoodsActivity;
import cn.torrabex.module.home.jc.BuildingMaterialsMerchantsActivity;
import cn.torrabex.module.home.jgxp.NewJingGuanActivity;
import cn.torrabex.module.home.jzbx.JianzhuBxActivity;
import cn.torrabex.module.home.jzdjt.KcItemActivity;
import cn.torrabex.module.home.jzdjt.ZaixktActivity;
import cn.torrabex.module.home.jzgf.NewJzgfActivity;
import cn.torrabex.module.home.rdwz.HotArticleListActivity;
import cn.torrabex.module.home.rwzf.FigureInterviewHomeActivity;
import cn.torrabex.module.home.su.SUActivity;
import cn.torrabex.module.home.wg.FacadeActivity;
import cn.torrabex.module.home.xwzx.NewsConsultingActivity;
import cn.torrabex.module.home.xwzx.SubjectNewsDataActivity;
import cn.torrabex.module.home.xxm.NewProjectDataActivity;
import cn.torrabex.module.home.xxm.NewProjectListActivity;
import cn.torrabex.module.home.yxpp.BrandDataActivity;
import cn.torrabex.module.home.yxpp.GoodBrandActivity;
import cn.torrabex.module.home.zhaopin.SelectStateActivity;
import cn.torrabex.module.home.zhaopin_new.RecruitmentHomeActivity;
import cn.torrabex.module.login.LoginActivity;
import cn.torrabex.module.teamwork.TeamworkErActivity;
import cn.torrabex.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static cn.torrabex.TestSupport.await;
import static cn.torrabex.TestSupport.awaitList;
import static cn.torrabex.TestSupport.item;
import static cn.torrabex.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Started fresh before each test and stopped after it, so that calls still under way are
     * cancelled before the next test.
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

    /**
     * Kept so that a test can later pause and resume the same MainActivity, as it does on
     * returning from the login.
     */
    private ActivityController<MainActivity> app;

    private MainActivity start() {
        // An ACTION_MAIN intent with CATEGORY_LAUNCHER makes this look like a launcher start;
        // setup runs create, start and resume.
        app = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        return app.setup().get();
    }

    /**
     * The bottom bar's third child is the group that holds the tab buttons; in these tests index 0
     * is home, 1 teamwork and 2 the user page.
     */
    private static View tab(View root, int index) {
        return ((ViewGroup) ((ViewGroup) root.findViewById(R.id.bottom_tab_bar)).getChildAt(2)).getChildAt(index);
    }

    /** The entry of the home grid with this name. */
    private static View entry(View root, String name) {
        // Waits until the home list has its six sections; each section holds its own grid of
        // entries in rv_item.
        RecyclerView sections = awaitList(root, R.id.rv, 6);
        for (int i = 0; i < 6; i++) {
            // item() lays out the list before each lookup, so each section's grid exists to be
            // searched.
            RecyclerView grid = item(sections, i).findViewById(R.id.rv_item);
            for (int j = 0; j < grid.getAdapter().getItemCount(); j++) {
                // The clickable view is the entry's ll container, not its label.
                if (text(item(grid, j), R.id.tv_item).equals(name)) return item(grid, j).findViewById(R.id.ll);
            }
        }
        throw new AssertionError("no entry " + name);
    }

    /** The launcher opens the home tab with the banner and the home list; each entry opens its part. */
    @Test
    public void homeShowsTheBannerAndEachEntryOpensItsPart() {
        MainActivity main = start();
        View root = main.getWindow().getDecorView();
        RecyclerView sections = awaitList(root, R.id.rv, 6);
        assertEquals("资料", text(item(sections, 1), R.id.tv_tit_leixing));
        // The banner view has no id for its pager, so its first child is taken as the ViewPager.
        ViewPager banner = (ViewPager) ((ViewGroup) root.findViewById(R.id.cb)).getChildAt(0);
        // The banner is filled from a server answer, so its adapter appears only after the answer
        // has been handled.
        await(() -> banner.getAdapter() != null);
        assertEquals(3, banner.getAdapter().getCount());
        banner.getChildAt(0).performClick();
        KcItemActivity course = TestSupport.follow(main, KcItemActivity.class);
        assertEquals("101", course.getIntent().getExtras().getString("cid"));

        // Each pair is an entry label and the activity its tap must start.
        List<Object[]> parts = new ArrayList<>(Arrays.asList(new Object[][]{{"建筑大讲堂", ZaixktActivity.class},
                {"建筑规范", NewJzgfActivity.class}, {"地方条例", NewDftlActivity.class}, {"SU模型", SUActivity.class},
                {"户型宝典", DoorModelActivity.class}, {"公建平面", NewGongjianActivity.class}, {"建筑表现", JianzhuBxActivity.class},
                {"景观小品", NewJingGuanActivity.class}, {"外观", FacadeActivity.class}, {"规划", PlanningActivity.class},
                {"新项目", NewProjectListActivity.class}, {"热点文章", HotArticleListActivity.class},
                {"人物专访", FigureInterviewHomeActivity.class}, {"新闻资讯", NewsConsultingActivity.class},
                {"建材", BuildingMaterialsActivity.class}, {"优秀品牌", GoodBrandActivity.class}, {"求职招聘", RecruitmentHomeActivity.class}}));
        // follow consumes the started intent, and each opened activity is finished, so the next
        // tap's intent is the one checked.
        for (Object[] part : parts) {
            entry(root, (String) part[0]).performClick();
            @SuppressWarnings("unchecked")
            Activity opened = TestSupport.follow(main, (Class<? extends Activity>) part[1]);
            opened.finish();
        }
    }

    /**
     * Completes a login started from the given screen with credentials the backend accepts, and
     * returns once the login screen finishes itself.
     */
    private static LoginActivity logIn(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13900000002");
        ((EditText) login.findViewById(R.id.et_psw)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // Finishing is taken as the sign of a successful login; a rejected login would leave the
        // wait to fail after about 10 s.
        await(login::isFinishing);
        return login;
    }

    /** Logged out, the login entry leads to LoginActivity; logged in, home shows it, and logging out works. */
    @Test
    public void logInShowsTheUserAndTheDialogLogsOut() {
        MainActivity main = start();
        View root = main.getWindow().getDecorView();
        root.findViewById(R.id.rl_login).performClick();
        logIn(main);
        app.pause().resume(); // back from the login
        // The login state is read from the drawable the icon was created from.
        assertEquals(R.mipmap.home_login_tc, shadowOf(((android.widget.ImageView) root.findViewById(R.id.iv_login)).getDrawable()).getCreatedFromResId());
        tab(root, 2).performClick();
        // The nickname is loaded by a server call, so it is awaited rather than read at once.
        await(() -> text(root, R.id.tv_nicheng).equals("jianzhushi"));
        tab(root, 0).performClick();

        root.findViewById(R.id.rl_login).performClick();
        // While a user is logged in, the login entry opens a confirm dialog whose submit logs out.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        assertEquals("", SharedPreferenceUtil.getStringData("userId"));

        // a recruiter logs in from the recruitment entry and goes on to choose a side
        entry(root, "招聘").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        // Peeks instead of consuming, so that logIn still finds the same login intent and can
        // follow it.
        Intent next = shadowOf(main).peekNextStartedActivity();
        assertEquals(1, next.getIntExtra("type", 0));
        TestSupport.follow(logIn(main), SelectStateActivity.class);
    }

    /** The teamwork tab lists the kinds; one opens TeamworkErActivity with its items. */
    @Test
    public void teamworkTabListsKindsAndOneOpensItsItems() {
        // Switches to the teamwork tab, where three kinds are listed and the second is 施工单位.
        // Tapping it opens TeamworkErActivity, whose two items end with 装饰装修.
        MainActivity main = start();
        View root = main.getWindow().getDecorView();
        tab(root, 1).performClick();
        RecyclerView kinds = awaitList(root, R.id.team_rv, 3);
        assertEquals("施工单位", text(item(kinds, 1), R.id.tv_type));
        item(kinds, 1).performClick();
        TeamworkErActivity er = TestSupport.follow(main, TeamworkErActivity.class);
        RecyclerView items = awaitList(er.getWindow().getDecorView(), R.id.rv, 2);
        assertEquals("装饰装修", text(item(items, 1), R.id.tv_type));
    }

    /** Leaving a page that shows a picture from its answer before the answer comes: the late answer is dropped, nothing crashes. */
    @Test
    public void leavingAPageBeforeItAnswers() {
        // Each page gets the extras it reads, so its request can be sent and later answered.
        List<ActivityController<? extends Activity>> pages = Arrays.asList(
                Robolectric.buildActivity(SubjectNewsDataActivity.class, new Intent().putExtra("ztid", "1")),
                Robolectric.buildActivity(BuildingMaterialsGoodsActivity.class, new Intent().putExtra("goods_id", "103")),
                Robolectric.buildActivity(BuildingMaterialsMerchantsActivity.class, new Intent().putExtra("cid", "1")),
                Robolectric.buildActivity(BrandDataActivity.class, new Intent().putExtra("id", "1").putExtra("gsmc", "华东建筑设计院")),
                Robolectric.buildActivity(FigureInterviewHomeActivity.class),
                Robolectric.buildActivity(NewProjectDataActivity.class, new Intent().putExtra("id", "8")));
        for (ActivityController<? extends Activity> page : pages) {
            page.create().start().resume().pause().stop().destroy();
        }
        TestSupport.settle();
    }
}
