/*
 * Tests the recruiting company's side of the job screens under Robolectric against a backend that
 * setUp starts with TestSupport.server before each test and tearDown stops after it. setUp signs
 * in as user 2, whose jobCompanies row (筑城建设集团) the tests use; tests that need another user
 * overwrite userId. The picker helpers answer, click and dialog come from JobSeekerTest. back
 * passes a finished child screen's result to its caller by hand, because the shadow does not do
 * it. Results are checked on screen and in the store tables jobCompanies, jobCertifications,
 * positions and jobInterviews.
 */
package cn.torrabex.zhaopin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.torrabex.R;
import cn.torrabex.TestSupport;
import cn.torrabex.backend.Backend;
import cn.torrabex.module.home.zhaopin.company.AuditActivity;
import cn.torrabex.module.home.zhaopin.company.BusinessCenterActivity;
import cn.torrabex.module.home.zhaopin.company.CompanyCenterActivity;
import cn.torrabex.module.home.zhaopin.company.CompanyCenterLookActivity;
import cn.torrabex.module.home.zhaopin.company.CompanyCertificationActivity;
import cn.torrabex.module.home.zhaopin.company.CompanyCreateMsgActivity;
import cn.torrabex.module.home.zhaopin.company.CompanyDescribeActivity;
import cn.torrabex.module.home.zhaopin.company.CompanyFatureActivity;
import cn.torrabex.module.home.zhaopin.company.CompanyFunctionActivity;
import cn.torrabex.module.home.zhaopin.company.JobDetailsActivity;
import cn.torrabex.module.home.zhaopin.company.PostAJobActivity;
import cn.torrabex.module.home.zhaopin.company.CompanyScaleActivity;
import cn.torrabex.module.home.zhaopin.company.ResumeMangerActivity;
import cn.torrabex.module.home.zhaopin.company.ResumePositionActivity;
import cn.torrabex.module.home.zhaopin.company.RzCompanyInfoActivity;
import cn.torrabex.module.home.zhaopin.company.SearchResumeActivity;
import cn.torrabex.module.home.zhaopin.company.SelectJobTypeActivity;
import cn.torrabex.module.home.zhaopin.company.SendInvitationActivity;
import cn.torrabex.module.home.zhaopin.company.WelfareActivity;
import cn.torrabex.module.home.zhaopin.company.WorkManagementActivity;
import cn.torrabex.module.home.zhaopin.job.InterviewInvitationActivity;
import cn.torrabex.module.home.zhaopin.job.JobSearchActivity;
import cn.torrabex.module.home.zhaopin.job.MoneySelectActivity;
import cn.torrabex.module.home.zhaopin.job.WorkDescriptionActivity;
import cn.torrabex.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

import static cn.torrabex.TestSupport.await;
import static cn.torrabex.TestSupport.awaitList;
import static cn.torrabex.TestSupport.item;
import static cn.torrabex.TestSupport.text;
import static cn.torrabex.zhaopin.JobSeekerTest.answer;
import static cn.torrabex.zhaopin.JobSeekerTest.click;
import static cn.torrabex.zhaopin.JobSeekerTest.dialog;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CompanyTest {
    /**
     * Backend for the current test; assertions read rows written by the screens from its store.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestSupport.server();
        // User 2 is the default company user; tests switch userId when they need a user without a
        // company or a job seeker.
        SharedPreferenceUtil.SaveData("userId", "2");
    }

    @After
    public void tearDown() {
        TestSupport.stop(backend);
    }

    /** A user without a company enters its facts, then certifies it; both are stored and shown again. */
    @Test
    public void companyProfileAndCertification() {
        // Switches to user 1, who has no jobCompanies row yet, so the form starts empty.
        SharedPreferenceUtil.SaveData("userId", "1");
        CompanyCertificationActivity form = Robolectric.buildActivity(CompanyCertificationActivity.class).setup().get();
        View page = form.getWindow().getDecorView();
        // The industry options (4 of them) must load before one can be picked.
        RecyclerView fields = awaitList(page, R.id.rv_hyly, 4);
        ((EditText) form.findViewById(R.id.et_yyzzmc)).setText("宏图建筑工程有限公司");
        // With only the full name filled, next stops at the short name: 请填入企业名称简称.
        form.findViewById(R.id.tv_next).performClick();
        assertEquals("请填入企业名称简称", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_qyjc)).setText("宏图建筑");
        item(fields, 1).findViewById(R.id.flow_text).performClick();
        form.findViewById(R.id.tv_add_qyxz).performClick();
        // The nature picker opens as its own activity; answer receives the form, the picker, the
        // picker's list of 3 and the row to choose, 1.
        CompanyFatureActivity fature = TestSupport.follow(form, CompanyFatureActivity.class);
        answer(form, fature, awaitList(fature.getWindow().getDecorView(), R.id.rv_gsxz, 3), 1);
        form.findViewById(R.id.tv_add_qygm).performClick();
        CompanyScaleActivity scale = TestSupport.follow(form, CompanyScaleActivity.class);
        answer(form, scale, awaitList(scale.getWindow().getDecorView(), R.id.rv_gsgm, 3), 2);
        // Opens the address dialog and confirms its default choice with 确定.
        click(dialog(form, R.id.tv_add_qydz), "确定");
        ((EditText) form.findViewById(R.id.tv_add_xxdz)).setText("莲池区东风路9号");
        ((EditText) form.findViewById(R.id.et_zplxr)).setText("赵经理");
        ((EditText) form.findViewById(R.id.et_lxr_phone)).setText("13912345678");
        ((EditText) form.findViewById(R.id.et_lxr_email)).setText("hr@hongtu.example");
        form.findViewById(R.id.tv_add_qyms).performClick();
        CompanyDescribeActivity describe = TestSupport.follow(form, CompanyDescribeActivity.class);
        ((EditText) describe.findViewById(R.id.et_work_descrip)).setText("宏图建筑承接房建工程。");
        describe.findViewById(R.id.tv_right).performClick();
        // The description is saved with tv_right, then handed back to the form through back.
        back(form, describe);
        form.findViewById(R.id.tv_next).performClick();
        // Next saves the facts and starts RzCompanyInfoActivity; the save is asynchronous, so the
        // test waits for the jobCompanies row with qyuid 1.
        await(() -> shadowOf(form).peekNextStartedActivity() != null);
        RzCompanyInfoActivity rz = TestSupport.follow(form, RzCompanyInfoActivity.class);
        await(() -> backend.store().table("jobCompanies").find("qyuid", 1) != null);
        Map<String, Object> c = backend.store().table("jobCompanies").find("qyuid", 1);
        assertEquals("宏图建筑", c.get("gsbc"));
        // Stored fields are compared with what the form showed, so the test does not depend on the
        // label of the row that was picked.
        assertEquals(text(page, R.id.tv_add_qyxz), c.get("qyxz"));

        CompanyCenterLookActivity look = Robolectric.buildActivity(CompanyCenterLookActivity.class).setup().get();
        await(() -> text(look.getWindow().getDecorView(), R.id.et_yyzzmc).equals("宏图建筑工程有限公司"));
        assertEquals(text(page, R.id.tv_add_qygm), text(look.getWindow().getDecorView(), R.id.tv_add_qygm));
        // The description 宏图建筑承接房建工程。 has 10 characters plus the full stop, so the look screen
        // reports 已填写11个字.
        assertEquals("已填写11个字", text(look.getWindow().getDecorView(), R.id.tv_add_qyms));
        assertEquals("宏图建筑承接房建工程。", c.get("gsjj"));
        // CompanyCenterActivity reloads the saved facts; changing the contact and pressing next
        // must update lxr on the server.
        CompanyCenterActivity center = Robolectric.buildActivity(CompanyCenterActivity.class).setup().get();
        await(() -> text(center.getWindow().getDecorView(), R.id.et_yyzzmc).equals("宏图建筑工程有限公司"));
        assertEquals(text(page, R.id.tv_add_qyxz), text(center.getWindow().getDecorView(), R.id.tv_add_qyxz));
        ((EditText) center.findViewById(R.id.et_zplxr)).setText("钱经理");
        center.findViewById(R.id.tv_next).performClick();
        // The wait reads the map c fetched earlier, so it passes only if the save updates that
        // same row map rather than replacing it.
        await(() -> "钱经理".equals(c.get("lxr")));

        // The certification screen started by next is prefilled with the saved full company name.
        assertEquals("宏图建筑工程有限公司", text(rz.getWindow().getDecorView(), R.id.et_qymc));
        ((EditText) rz.findViewById(R.id.et_boss_name)).setText("赵宏图");
        // Submitting with the legal person's name but no ID number stops with 请填入法人身份证号.
        rz.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填入法人身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) rz.findViewById(R.id.et_boss_name_id)).setText("130602198001010011");
        ((EditText) rz.findViewById(R.id.et_boss_xy_id)).setText("91130600MA0000001X");
        rz.findViewById(R.id.tv_submit).performClick();
        // A full submission shows 审核中 and stores a jobCertifications row for uid "1" with state 0.
        await(() -> text(rz.getWindow().getDecorView(), R.id.tv_sh_state).equals("审核中"));
        Map<String, Object> a = backend.store().table("jobCertifications").find("uid", "1");
        assertEquals("赵宏图", a.get("frname"));
        assertEquals(0, a.get("state"));
        // AuditActivity, opened with act set to CompanyCenterActivity, must show the pending text
        // and the stored legal person's name.
        Intent audit = new Intent(form, AuditActivity.class).putExtra("act", "CompanyCenterActivity");
        View state = Robolectric.buildActivity(AuditActivity.class, audit).setup().get().getWindow().getDecorView();
        await(() -> text(state, R.id.tv_type).equals("审核中，请等待..."));
        assertEquals("赵宏图", text(state, R.id.et_boss_name));
    }

    /** The industry list could not load: next asks for the industry instead of crashing. */
    @Test
    public void nextWithoutTheIndustryList() {
        SharedPreferenceUtil.SaveData("userId", "1");
        // The backend is made unreachable before the form is built, so the industry list never
        // loads.
        TestSupport.unreachable();
        CompanyCertificationActivity form = Robolectric.buildActivity(CompanyCertificationActivity.class).setup().get();
        // Lets the failed load be handled before tapping next.
        TestSupport.settle();
        // With every field empty and no industry options, next must toast 请选择行业领域 rather than
        // throw.
        form.findViewById(R.id.tv_next).performClick();
        assertEquals("请选择行业领域", ShadowToast.getTextOfLatestToast());
    }

    /** The company saves its facts again on both its screens without picking the city anew: province and city stay. */
    @Test
    public void savingAgainKeepsProvinceAndCity() {
        // c is user 2's seeded row; it is fetched before the saves and read after them.
        Map<String, Object> c = backend.store().table("jobCompanies").find("qyuid", 2);
        CompanyCenterActivity center = Robolectric.buildActivity(CompanyCenterActivity.class).setup().get();
        await(() -> text(center.getWindow().getDecorView(), R.id.et_yyzzmc).equals("筑城建设集团"));
        // Saving on CompanyCenterActivity without touching the city picker must leave city at 保定市.
        center.findViewById(R.id.tv_next).performClick();
        TestSupport.settle();
        assertEquals("保定市", c.get("city"));
        BusinessCenterActivity business = Robolectric.buildActivity(BusinessCenterActivity.class).setup().get();
        // BusinessCenterActivity is ready once its button reads 编辑; the button is tapped twice
        // with the main looper idled in between, and province and city must still hold 河北省 and
        // 保定市.
        await(() -> text(business.getWindow().getDecorView(), R.id.tv_next_zjxx).equals("编辑"));
        business.findViewById(R.id.tv_next_zjxx).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        business.findViewById(R.id.tv_next_zjxx).performClick();
        TestSupport.settle();
        assertEquals("河北省", c.get("province"));
        assertEquals("保定市", c.get("city"));
    }

    /** In 企业中心's editing screen 下一步 saves the facts and opens the certificate under the saved name; the step marks switch between the two; a picked industry fills its field. */
    @Test
    public void theStepMarksSwitchTheEditingStep() {
        backend.store().table("jobCertifications").remove("uid", "2"); // facts saved, no certificate yet
        // The screen gets topName 企业中心 and an empty state through its intent.
        Intent steps = new Intent().putExtra("topName", "企业中心").putExtra("state", "");
        CompanyCreateMsgActivity edit = Robolectric.buildActivity(CompanyCreateMsgActivity.class, steps).setup().get();
        await(() -> text(edit.getWindow().getDecorView(), R.id.et_yyzzmc).equals("筑城建设集团"));
        // 下一步 must show the ll_zjxx step, already filled with the saved name 筑城建设集团.
        edit.findViewById(R.id.tv_next_zjxx).performClick();
        await(() -> edit.findViewById(R.id.ll_zjxx).getVisibility() == View.VISIBLE);
        assertEquals("筑城建设集团", text(edit.getWindow().getDecorView(), R.id.et_zjxx_yyzzmc));
        // ll_left shows ll_wyzr and hides ll_zjxx; ll_center brings ll_zjxx back.
        edit.findViewById(R.id.ll_left).performClick();
        assertEquals(View.VISIBLE, edit.findViewById(R.id.ll_wyzr).getVisibility());
        assertEquals(View.GONE, edit.findViewById(R.id.ll_zjxx).getVisibility());
        edit.findViewById(R.id.ll_center).performClick();
        assertEquals(View.VISIBLE, edit.findViewById(R.id.ll_zjxx).getVisibility());
        // The industry tap starts a picker; its result is delivered by hand with request code 101
        // and a hyly extra, which the screen must copy into tv_add_hyly.
        edit.findViewById(R.id.tv_add_hyly).performClick();
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), 101, new Intent().putExtra("hyly", "建筑设计"));
        assertEquals("建筑设计", text(edit.getWindow().getDecorView(), R.id.tv_add_hyly));
    }

    /** The company posts a full-time job; it heads its job list, its details show it, job seekers find it. */
    @Test
    public void postAJob() {
        // Choosing full time opens PostAJobActivity, and releasing an empty post asks first for
        // the job name.
        SelectJobTypeActivity type = Robolectric.buildActivity(SelectJobTypeActivity.class).setup().get();
        type.findViewById(R.id.tv_full_time).performClick();
        PostAJobActivity post = TestSupport.follow(type, PostAJobActivity.class);
        post.findViewById(R.id.tv_release).performClick();
        assertEquals("请添加职位名称", ShadowToast.getTextOfLatestToast());
        ((EditText) post.findViewById(R.id.et_job_name)).setText("钢筋翻样师");
        post.findViewById(R.id.tv_job_zn).performClick();
        CompanyFunctionActivity function = TestSupport.follow(post, CompanyFunctionActivity.class);
        View page = function.getWindow().getDecorView();
        // Picks the second top-level function, then the first sub-item; the stored zwfl1 must then
        // be 工程.
        item(awaitList(page, R.id.rv_zn_one, 2), 1).performClick();
        answer(post, function, awaitList(page, R.id.rv_zn_item, 3), 0);
        // The city dialog is confirmed with its default choice, which must be stored as 北京市.
        click(dialog(post, R.id.tv_job_city), "确定");
        ((EditText) post.findViewById(R.id.et_job_adress)).setText("竞秀区朝阳大街1号");
        post.findViewById(R.id.tv_job_money).performClick();
        MoneySelectActivity money = TestSupport.follow(post, MoneySelectActivity.class);
        // Picks row 2 of the 6 salary options.
        answer(post, money, awaitList(money.getWindow().getDecorView(), R.id.rv_money, 6), 2);
        post.findViewById(R.id.tv_job_describe).performClick();
        WorkDescriptionActivity describe = TestSupport.follow(post, WorkDescriptionActivity.class);
        ((EditText) describe.findViewById(R.id.et_work_descrip)).setText("负责钢筋下料单。");
        describe.findViewById(R.id.tv_right).performClick();
        back(post, describe);
        post.findViewById(R.id.tv_welfare).performClick();
        WelfareActivity welfare = TestSupport.follow(post, WelfareActivity.class);
        // Welfare item 1 is stored as zwld 包吃住, which shows the picked welfare reached the post.
        item(awaitList(welfare.getWindow().getDecorView(), R.id.rv_welfare, 6), 1).findViewById(R.id.flow_text).performClick();
        welfare.findViewById(R.id.tv_right).performClick();
        back(post, welfare);
        ((EditText) post.findViewById(R.id.et_job_people)).setText("2");
        ((EditText) post.findViewById(R.id.et_contact)).setText("李先生");
        ((EditText) post.findViewById(R.id.et_phone)).setText("13912345678");
        ((EditText) post.findViewById(R.id.et_email)).setText("hr@zhucheng.example");
        ((EditText) post.findViewById(R.id.et_show_time)).setText("30");
        post.findViewById(R.id.tv_release).performClick();
        // Release is asynchronous; the test waits for the positions row named 钢筋翻样师.
        await(() -> backend.store().table("positions").find("zwmc", "钢筋翻样师") != null);
        Map<String, Object> p = backend.store().table("positions").find("zwmc", "钢筋翻样师");
        assertEquals("包吃住", p.get("zwld"));
        assertEquals("工程", p.get("zwfl1"));
        assertEquals("北京市", p.get("city"));

        WorkManagementActivity jobs = Robolectric.buildActivity(WorkManagementActivity.class).setup().get();
        // The job list's first page holds 10 rows, with the new job at the top.
        RecyclerView rv = awaitList(jobs.getWindow().getDecorView(), R.id.rv_resume, 10);
        assertEquals("钢筋翻样师", text(item(rv, 0), R.id.tv_jon_name));
        item(rv, 0).performClick();
        JobDetailsActivity details = TestSupport.follow(jobs, JobDetailsActivity.class);
        await(() -> text(details.getWindow().getDecorView(), R.id.tv_job_name).equals("钢筋翻样师"));
        TestSupport.scrollToEnd(rv); // a row of the second page taken offline
        awaitList(jobs.getWindow().getDecorView(), R.id.rv_resume, 12);
        rv.scrollToPosition(11);
        item(rv, 11).findViewById(R.id.tv_operation).performClick();
        // After the second page brings the list to 12 rows, tv_operation on the last row must
        // remove it, leaving 11.
        assertEquals(11, rv.getAdapter().getItemCount());

        // As job seeker user 1, the IME search action for 翻样 must find exactly the new job.
        SharedPreferenceUtil.SaveData("userId", "1");
        JobSearchActivity search = Robolectric.buildActivity(JobSearchActivity.class).setup().get();
        EditText input = search.findViewById(R.id.et_content);
        input.setText("翻样");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = awaitList(search.getWindow().getDecorView(), R.id.rv_content, 1);
        assertEquals("钢筋翻样师", text(item(found, 0), R.id.tv_resume_name));

        SharedPreferenceUtil.SaveData("userId", "2"); // an edit that can't reach the server is not reported saved
        // Reopens the post for editing by its zwbh; the shown time of 30 proves the saved post
        // loaded.
        Intent edit = new Intent(post, PostAJobActivity.class).putExtra("zwbh", (String) p.get("zwbh"));
        PostAJobActivity again = Robolectric.buildActivity(PostAJobActivity.class, edit).setup().get();
        await(() -> text(again.getWindow().getDecorView(), R.id.et_show_time).equals("30"));
        // The latest dialog is noted before the backend goes away; after the failed release it
        // must be the same one, so no new dialog follows the failure toast.
        Dialog saved = ShadowDialog.getLatestDialog();
        // The backend is cut only after the post has loaded, so only the save fails.
        TestSupport.unreachable();
        again.findViewById(R.id.tv_release).performClick();
        await(() -> "提交失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(saved, ShadowDialog.getLatestDialog());
    }

    /** The company sees the résumés received and opens one; it searches résumés, opens one and invites its
     *  owner, who then sees the invitation; the search is kept in the history. */
    @Test
    public void searchAResumeAndInvite() {
        ResumeMangerActivity received = Robolectric.buildActivity(ResumeMangerActivity.class).setup().get();
        // Received résumés are split into today and earlier, with 2 each.
        RecyclerView today = awaitList(received.getWindow().getDecorView(), R.id.rv_data_jintian, 2);
        awaitList(received.getWindow().getDecorView(), R.id.rv_data_gengzao, 2);
        assertEquals("求职者2", text(item(today, 1), R.id.tv_name));
        // The age is the current year minus 1991, so the assertion holds in any year.
        assertEquals((Calendar.getInstance().get(Calendar.YEAR) - 1991) + "岁", text(item(today, 1), R.id.tv_age));
        item(today, 1).performClick();
        ResumePositionActivity applied = TestSupport.follow(received, ResumePositionActivity.class);
        await(() -> text(applied.getWindow().getDecorView(), R.id.tv_resume_name).equals("求职者2"));

        // Searching 施工员 gives 4 résumés; the second is 求职者4, whose invitation is stored under jlbh
        // JL2004.
        SearchResumeActivity search = Robolectric.buildActivity(SearchResumeActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_sousuo)).setText("施工员");
        search.findViewById(R.id.tv_sousuo).performClick();
        RecyclerView rv = awaitList(search.getWindow().getDecorView(), R.id.rv_resume, 4);
        assertEquals("求职者4", text(item(rv, 1), R.id.tv_name));
        item(rv, 1).performClick();
        ResumePositionActivity resume = TestSupport.follow(search, ResumePositionActivity.class);
        await(() -> text(resume.getWindow().getDecorView(), R.id.tv_resume_name).equals("求职者4"));
        resume.findViewById(R.id.tv_invite).performClick();
        SendInvitationActivity invite = TestSupport.follow(resume, SendInvitationActivity.class);
        // Lets the invitation screen finish its loads before the position dialog is opened.
        TestSupport.settle();
        // Row 1 of the position dialog is picked; the stored invitation must carry zwbh ZC010.
        item(((Dialog) dialog(invite, R.id.tv_add_mszw)).findViewById(R.id.rv_dialog), 1).findViewById(R.id.tv_cd).performClick();
        invite.findViewById(R.id.tv_send_ms).performClick();
        // Validation asks for the place first, then the time, even after the contact fields are
        // filled.
        assertEquals("请先填写面试地点", ShadowToast.getTextOfLatestToast());
        ((EditText) invite.findViewById(R.id.tv_msdd)).setText("竞秀区朝阳大街1号");
        ((EditText) invite.findViewById(R.id.et_lxr)).setText("李先生");
        ((EditText) invite.findViewById(R.id.et_lxdh)).setText("13912345678");
        invite.findViewById(R.id.tv_send_ms).performClick();
        assertEquals("请先选择面试时间", ShadowToast.getTextOfLatestToast());
        // tv_jiu_shi in the time dialog must be stored as jidian 9:00 - 10:00.
        dialog(invite, R.id.tv_ms_time).findViewById(R.id.tv_jiu_shi).performClick();
        invite.findViewById(R.id.tv_send_ms).performClick();
        await(() -> backend.store().table("jobInterviews").find("jlbh", "JL2004") != null);
        Map<String, Object> i = backend.store().table("jobInterviews").find("jlbh", "JL2004");
        assertEquals("ZC010", i.get("zwbh"));
        assertEquals("9:00 - 10:00", i.get("jidian"));

        // As user 3, the owner of the invited résumé, the invitation list must show the 材料员 job.
        SharedPreferenceUtil.SaveData("userId", "3");
        InterviewInvitationActivity seen = Robolectric.buildActivity(InterviewInvitationActivity.class).setup().get();
        RecyclerView list = awaitList(seen.getWindow().getDecorView(), R.id.rv_msyq, 1);
        assertEquals("材料员", text(item(list, 0), R.id.tv_resume_name));

        // Back as user 2, a new search screen must list 施工员 exactly once in its history.
        SharedPreferenceUtil.SaveData("userId", "2");
        SearchResumeActivity again = Robolectric.buildActivity(SearchResumeActivity.class).setup().get();
        ArrayList<View> history = new ArrayList<>();
        again.findViewById(R.id.flow).findViewsWithText(history, "施工员", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, history.size());
    }

    /**
     * Robolectric does not pass a finished activity's result back to its caller, so this hands
     * callee's result code and intent to caller through receiveResult; call it only after callee
     * has set its result, for example after its tv_right tap.
     */
    private static void back(Activity caller, Activity callee) {
        shadowOf(caller).receiveResult(new Intent(caller, callee.getClass()), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }
}
