/*
 * Drives the recruitment screens end to end under Robolectric against a backend started fresh for
 * each test in setUp and stopped in tearDown. Each test picks the acting user by saving "userId"
 * in shared preferences before it builds an activity. It then clicks views and follows the next
 * started activity from screen to screen. Assertions check both what the lists show and what the
 * backend's tables hold. Nothing sleeps for a fixed time: await, awaitList and settle poll until
 * the asynchronous loads have filled the views, so checks only run on loaded data.
 */
package cn.torrabex.zhaopin;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.torrabex.MainActivity;
import cn.torrabex.R;
import cn.torrabex.TestSupport;
import cn.torrabex.backend.Backend;
import cn.torrabex.backend.Table;
import cn.torrabex.module.home.zhaopin.SelectStateActivity;
import cn.torrabex.module.home.zhaopin.company.BossHomeActivity;
import cn.torrabex.module.home.zhaopin.company.ResumeMangerActivity;
import cn.torrabex.module.home.zhaopin.company.ResumePositionActivity;
import cn.torrabex.module.home.zhaopin.company.SendInvitationActivity;
import cn.torrabex.module.home.zhaopin.job.CitypickerActivity;
import cn.torrabex.module.home.zhaopin.job.InterviewInvitationActivity;
import cn.torrabex.module.home.zhaopin.job.ZPhomeActivity;
import cn.torrabex.module.home.zhaopin_new.RecruitmentDataActivity;
import cn.torrabex.module.home.zhaopin_new.RecruitmentHomeActivity;
import cn.torrabex.module.home.zhaopin_new.RecruitmentScreeningActivity;
import cn.torrabex.module.home.zhaopin_new.RecruitmentSearchActivity;
import cn.torrabex.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static cn.torrabex.TestSupport.await;
import static cn.torrabex.TestSupport.awaitList;
import static cn.torrabex.TestSupport.item;
import static cn.torrabex.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecruitmentTest {
    /**
     * One backend per test, so rows one test inserts or removes (companies, users, interviews)
     * never reach the next.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestSupport.server();
    }

    @After
    public void tearDown() {
        // Runs in @After, so the server is stopped even when an assertion fails.
        TestSupport.stop(backend);
    }

    /** The home grid's 招聘 entry, as the logged-in user taps it. */
    private static MainActivity recruitment(String uid) {
        // Saved before MainActivity is built so the launched screens run as this user.
        SharedPreferenceUtil.SaveData("userId", uid);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // Waits for six section rows so that index 5, whose inner grid holds the recruitment entry
        // at position 1, exists before it is clicked.
        RecyclerView sections = awaitList(main.getWindow().getDecorView(), R.id.rv, 6);
        item(item(sections, 5).findViewById(R.id.rv_item), 1).performClick();
        // peekNextStartedActivity leaves the intent queued, so the caller's TestSupport.follow can
        // still take it.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        return main;
    }

    /** The view of the fragment the tab at index shows, once shown. */
    private static View tab(android.support.v7.app.AppCompatActivity a, int bar, int index) {
        ((ViewGroup) ((ViewGroup) a.findViewById(bar)).getChildAt(2)).getChildAt(index).performClick();
        // getFragments lists fragments in the order they were added, so this wait only finds the
        // tab's own fragment if tabs are opened in rising index order, as every test here does.
        await(() -> a.getSupportFragmentManager().getFragments().size() > index);
        return a.getSupportFragmentManager().getFragments().get(index).getView();
    }

    /** Each side lists its data and messages (an invitation the company sends shows on the seeker's); back to home. */
    @Test
    public void bothSidesListTheirDataAndMessages() {
        // User "2" takes the company side in this first half.
        SelectStateActivity select = TestSupport.follow(recruitment("2"), SelectStateActivity.class);
        select.findViewById(R.id.tv_zhaopin).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null);
        // The dialog is closed with cancel, yet the next line expects the choice already stored as
        // sf "1" on uid 2's zpIdentities row.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertEquals("1", backend.store().table("zpIdentities").find("uid", "2").get("sf"));
        BossHomeActivity boss = TestSupport.follow(select, BossHomeActivity.class);
        RecyclerView resumes = awaitList(boss.getWindow().getDecorView(), R.id.rv_resume_list, 10);
        assertEquals("求职者9", text(item(resumes, 0), R.id.tv_name));
        item(resumes, 0).performClick();
        ResumePositionActivity resume = TestSupport.follow(boss, ResumePositionActivity.class);
        await(() -> text(resume.getWindow().getDecorView(), R.id.tv_resume_name).equals("求职者9"));
        resume.findViewById(R.id.tv_invite).performClick();
        SendInvitationActivity invite = TestSupport.follow(resume, SendInvitationActivity.class);
        // Pending work runs first, so the position dialog opened next has rows to pick from.
        TestSupport.settle();
        // The dialog helper is shared with JobSeekerTest; row 0's tv_cd picks the first position.
        item(JobSeekerTest.dialog(invite, R.id.tv_add_mszw).findViewById(R.id.rv_dialog), 0).findViewById(R.id.tv_cd).performClick();
        ((EditText) invite.findViewById(R.id.tv_msdd)).setText("竞秀区朝阳大街1号");
        ((EditText) invite.findViewById(R.id.et_lxr)).setText("李先生");
        ((EditText) invite.findViewById(R.id.et_lxdh)).setText("13912345678");
        // The time dialog's tv_jiu_shi confirms the chosen interview time.
        JobSeekerTest.dialog(invite, R.id.tv_ms_time).findViewById(R.id.tv_jiu_shi).performClick();
        invite.findViewById(R.id.tv_send_ms).performClick();
        // The invitation lands under uid "3", the seeker who logs in in the second half and must
        // see it.
        await(() -> backend.store().table("jobInterviews").find("uid", "3") != null);

        // Boss tab 1 is the message list; its first row is the resume-delivery reminder.
        RecyclerView msgs = awaitList(tab(boss, R.id.boss_bottom_tab_bar, 1), R.id.recycler_view, 10);
        assertEquals("简历投递提醒", text(item(msgs, 0), R.id.tv_type));
        assertEquals("求职者投递了施工员职位", text(item(msgs, 0), R.id.tv_data));
        item(msgs, 0).performClick();
        // getNextStartedActivity takes the intent off the queue, unlike the peek used in
        // recruitment.
        assertEquals(ResumeMangerActivity.class.getName(), shadowOf(boss).getNextStartedActivity().getComponent().getClassName());
        // Opening the message must both hide its unread dot and set isRead to 1 in zpMessages.
        await(() -> item(msgs, 0).findViewById(R.id.v_weidu).getVisibility() == View.GONE);
        assertEquals(1, backend.store().table("zpMessages").find("content", "求职者投递了施工员职位").get("isRead"));
        // Tab 2's back-home row returns to MainActivity, which the next line follows.
        tab(boss, R.id.boss_bottom_tab_bar, 2).findViewById(R.id.rl_back_home).performClick();
        TestSupport.follow(boss, MainActivity.class);

        // Same entry path, now as uid "3" choosing the job-seeker side.
        select = TestSupport.follow(recruitment("3"), SelectStateActivity.class);
        select.findViewById(R.id.tv_qiuzhi).performClick();
        // isShowing is needed here because getLatestDialog still returns the company-side dialog
        // from the first half, which is not null but already closed.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        ZPhomeActivity seeker = TestSupport.follow(select, ZPhomeActivity.class);
        awaitList(seeker.getWindow().getDecorView(), R.id.recycler_view, 10);
        // The seeker's companies tab holds four rows; the fourth is checked by name.
        assertEquals("筑城建设集团", text(item(awaitList(tab(seeker, R.id.bottom_tab_bar, 1), R.id.recycler_view, 4), 3), R.id.tv_company_name));
        RecyclerView news = awaitList(tab(seeker, R.id.bottom_tab_bar, 2), R.id.recycler_view, 1);
        assertEquals("面试邀请", text(item(news, 0), R.id.tv_type));
        item(news, 0).performClick();
        TestSupport.follow(seeker, InterviewInvitationActivity.class);
        await(() -> item(news, 0).findViewById(R.id.v_weidu).getVisibility() == View.GONE);
        tab(seeker, R.id.bottom_tab_bar, 3).findViewById(R.id.rl_back_home).performClick();
        TestSupport.follow(seeker, MainActivity.class);
    }

    /** The companies past the seeker's first page are listed once each. */
    @Test
    public void theCompaniesNextPageOnce() {
        // Eight companies with qyuid 201 to 208 join the four the companies tab shows in the first
        // test.
        for (int i = 1; i <= 8; i++) {
            backend.store().table("jobCompanies").insert(Table.map("qyuid", 200 + i, "gsmc", "公司" + i));
        }
        SharedPreferenceUtil.SaveData("userId", "3");
        ZPhomeActivity seeker = Robolectric.buildActivity(ZPhomeActivity.class).setup().get();
        View companies = tab(seeker, R.id.bottom_tab_bar, 1);
        // The first page shows ten; scrolling to the end asks for the next page.
        TestSupport.scrollToEnd(awaitList(companies, R.id.recycler_view, 10));
        // 4 + 8 = 12, so any company listed twice would push the count past 12.
        assertEquals(12, ((RecyclerView) companies.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    /** A refresh of the talent list that the server refuses keeps the rows; a load more after it ends instead of crashing. */
    @Test
    public void loadMoreAfterARefusedRefresh() {
        SharedPreferenceUtil.SaveData("userId", "2");
        View root = Robolectric.buildActivity(BossHomeActivity.class).setup().get().getWindow().getDecorView();
        RecyclerView resumes = awaitList(root, R.id.rv_resume_list, 10);
        // With user 2 gone, the server refuses the refresh that follows.
        backend.store().table("users").remove("id", "2");
        // Dragging down from y 200 to 1500 starts a refresh; the reverse drag below starts a load
        // more.
        TestSupport.pull(root.findViewById(R.id.smart_refresh), 200, 1500);
        TestSupport.settle();
        TestSupport.pull(root.findViewById(R.id.smart_refresh), 1500, 200);
        TestSupport.settle();
        // The ten rows loaded before the refusal are still there after both requests.
        assertEquals(10, resumes.getAdapter().getItemCount());
    }

    /** A company user who taps 公司中心 and leaves before it answers is not taken anywhere. */
    @Test
    public void leavingBeforeTheCompanyCenterAnswers() {
        SharedPreferenceUtil.SaveData("userId", "2");
        ActivityController<BossHomeActivity> boss = Robolectric.buildActivity(BossHomeActivity.class).setup();
        // Opening tab 1 first puts the mine fragment at index 2, as tab needs.
        tab(boss.get(), R.id.boss_bottom_tab_bar, 1);
        View mine = tab(boss.get(), R.id.boss_bottom_tab_bar, 2);
        TestSupport.settle();
        mine.findViewById(R.id.rl_company_center).performClick();
        // The activity is destroyed while the company-center request is still pending.
        boss.pause().stop().destroy();
        TestSupport.settle();
        // After the late answer is handled, no activity has been started.
        assertNull(shadowOf(boss.get()).getNextStartedActivity());
    }

    /** The new recruitment home; the city, the field, the screening and the search change its list. */
    @Test
    public void cityFieldScreeningAndSearchChangeTheJobs() {
        RecruitmentHomeActivity home = Robolectric.buildActivity(RecruitmentHomeActivity.class, new Intent()).setup().get();
        View root = home.getWindow().getDecorView();
        // Before any city is chosen the label shows the locating text.
        assertEquals("正在定位...", text(root, R.id.tv_chengshi));

        home.findViewById(R.id.rl_chenghsi).performClick();
        CitypickerActivity cities = TestSupport.follow(home, CitypickerActivity.class);
        RecyclerView cityList = awaitList(cities.getWindow().getDecorView(), R.id.rv_city, 2);
        item(cityList, 0).findViewById(R.id.tv_menu_right).performClick();
        // Robolectric does not deliver results by itself, so the picker's result code and intent
        // are handed to home by hand.
        shadowOf(home).receiveResult(new Intent(home, CitypickerActivity.class), shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals("北京市", text(root, R.id.tv_chengshi));
        // Choosing the first city loads eleven jobs.
        RecyclerView jobs = awaitList(root, R.id.recycler_view, 11);
        assertEquals("结构工程师", text(item(jobs, 0), R.id.tv_zhiwei));
        assertEquals("恒基建设集团", text(item(jobs, 0), R.id.tv_name));

        RecyclerView fields = awaitList(root, R.id.rv_lingyv, 5);
        // Field 3 narrows the list to one job; field 4 brings back the full list.
        item(fields, 3).performClick(); // 景观设计
        jobs = awaitList(root, R.id.recycler_view, 1);
        assertEquals("给排水工程师", text(item(jobs, 0), R.id.tv_zhiwei));
        item(fields, 4).performClick(); // 全部
        jobs = awaitList(root, R.id.recycler_view, 10);
        // Scrolling far past the end asks for more rows; idling the main looper two seconds lets
        // the delayed load finish, growing the list from 10 to 11.
        jobs.scrollBy(0, 100000);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        awaitList(root, R.id.recycler_view, 11);

        home.findViewById(R.id.iv_shaixuan).performClick();
        RecruitmentScreeningActivity screening = TestSupport.follow(home, RecruitmentScreeningActivity.class);
        View sroot = screening.getWindow().getDecorView();
        // Picking the second major fills the detail list with three entries.
        item(awaitList(sroot, R.id.rv_zhuanye, 2), 1).performClick(); // 工程
        RecyclerView details = awaitList(sroot, R.id.rv_zhuanye_mingxi, 3);
        assertEquals("施工员", text(item(details, 0), R.id.tv));
        screening.findViewById(R.id.tv_queding).performClick();
        // As with the city picker, the screening result is handed to home by hand; the filter
        // leaves one job.
        shadowOf(home).receiveResult(new Intent(home, RecruitmentScreeningActivity.class), shadowOf(screening).getResultCode(), shadowOf(screening).getResultIntent());
        jobs = awaitList(root, R.id.recycler_view, 1);
        assertEquals("造价工程师", text(item(jobs, 0), R.id.tv_zhiwei));

        home.findViewById(R.id.iv_action_search).performClick();
        RecruitmentSearchActivity search = TestSupport.follow(home, RecruitmentSearchActivity.class);
        EditText input = search.findViewById(R.id.et_search);
        input.setText("设计");
        // The search starts from the keyboard's search action, not from a button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The query matches seven jobs; the sixth is opened.
        RecyclerView found = awaitList(search.getWindow().getDecorView(), R.id.recycler_view, 7);
        assertEquals("景观设计师", text(item(found, 5), R.id.tv_zhiwei));
        item(found, 5).performClick();
        RecruitmentDataActivity job = TestSupport.follow(search, RecruitmentDataActivity.class);
        // tv_gzdy filling in is the sign that the job detail has loaded before its title and
        // requirements are checked.
        TestSupport.await(() -> !text(job.getWindow().getDecorView(), R.id.tv_gzdy).isEmpty());
        assertEquals("远景造价咨询", text(job.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("保定市 | 3-5年 | 硕士", text(job.getWindow().getDecorView(), R.id.tv_yaoqiu));
    }

    /** Reopened, the screening keeps the saved field details when confirmed. */
    @Test
    public void screeningKeepsTheSavedDetails() {
        // A saved major and detail stand for a screening confirmed earlier.
        SharedPreferenceUtil.SaveData("zp_list_zy", "工程");
        SharedPreferenceUtil.SaveData("zp_list_zy2", "施工员");
        RecruitmentScreeningActivity screening = Robolectric.buildActivity(RecruitmentScreeningActivity.class).setup().get();
        awaitList(screening.getWindow().getDecorView(), R.id.rv_zhuanye_mingxi, 3);
        screening.findViewById(R.id.tv_queding).performClick();
        // Confirming without touching the list leaves the saved detail as it was.
        assertEquals("施工员", SharedPreferenceUtil.getStringData("zp_list_zy2"));
    }
}
