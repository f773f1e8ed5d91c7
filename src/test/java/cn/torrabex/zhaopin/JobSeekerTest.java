/*
 * These Robolectric tests drive the job-seeker screens end to end against a local backend that is
 * started for each test. Each test builds activities, taps their views, follows the activities
 * those taps start, and hands picker results back by hand with receiveResult. Assertions check
 * both what the screens show (toasts, list rows, labels) and what the backend's store tables hold
 * afterwards. setUp stores user "1" and résumé number JL1001 in SharedPreferenceUtil, and some
 * tests switch userId to "2", a user whose résumé list starts empty. Work that finishes
 * asynchronously is waited for with TestSupport.await instead of being asserted at once, and the
 * private helpers at the end handle picking, opening dialogs and finding texts.
 */
package cn.torrabex.zhaopin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.torrabex.R;
import cn.torrabex.TestSupport;
import cn.torrabex.backend.Backend;
import cn.torrabex.backend.Table;
import cn.torrabex.module.home.zhaopin.job.AddEditEducationActivity;
import cn.torrabex.module.home.zhaopin.job.AddEditJobintentionActivity;
import cn.torrabex.module.home.zhaopin.job.AddEditSchoolHonorsActivity;
import cn.torrabex.module.home.zhaopin.job.AddEditWorkActivity;
import cn.torrabex.module.home.zhaopin.job.AddOtherActivity;
import cn.torrabex.module.home.zhaopin.job.AddSkillSpeechActivity;
import cn.torrabex.module.home.zhaopin.job.ApplyForRecordActivity;
import cn.torrabex.module.home.zhaopin.job.CameraActivity;
import cn.torrabex.module.home.zhaopin.job.CitypickerActivity;
import cn.torrabex.module.home.zhaopin.job.CompanyInfoActivity;
import cn.torrabex.module.home.zhaopin.job.CreateAResumeActivity;
import cn.torrabex.module.home.zhaopin.job.CreateNewResumeActivity;
import cn.torrabex.module.home.zhaopin.job.CreateResumeActivity;
import cn.torrabex.module.home.zhaopin.job.DetailsInterviewActivity;
import cn.torrabex.module.home.zhaopin.job.EducationExperienceActivity;
import cn.torrabex.module.home.zhaopin.job.EducationListActivity;
import cn.torrabex.module.home.zhaopin.job.FindWorkStateActivity;
import cn.torrabex.module.home.zhaopin.job.FunctionActivity;
import cn.torrabex.module.home.zhaopin.job.IndustryFieldActivity;
import cn.torrabex.module.home.zhaopin.job.InterviewInvitationActivity;
import cn.torrabex.module.home.zhaopin.job.JobSearchActivity;
import cn.torrabex.module.home.zhaopin.job.JobSelMenuActivity;
import cn.torrabex.module.home.zhaopin.job.MaritalStatusActivity;
import cn.torrabex.module.home.zhaopin.job.MoneySelectActivity;
import cn.torrabex.module.home.zhaopin.job.MyResumeActivity;
import cn.torrabex.module.home.zhaopin.job.MyResumeListActivity;
import cn.torrabex.module.home.zhaopin.job.OtherListActivity;
import cn.torrabex.module.home.zhaopin.job.PersonalInformationActivity;
import cn.torrabex.module.home.zhaopin.job.PositionInformationActivity;
import cn.torrabex.module.home.zhaopin.job.ResumePreviewActivity;
import cn.torrabex.module.home.zhaopin.job.SchoolDutiesListActivity;
import cn.torrabex.module.home.zhaopin.job.SchoolHonorsListActivity;
import cn.torrabex.module.home.zhaopin.job.SelfAssessmentActivity;
import cn.torrabex.module.home.zhaopin.job.SkillSpeechListActivity;
import cn.torrabex.module.home.zhaopin.job.TrainingExperienceListActivity;
import cn.torrabex.module.home.zhaopin.job.WhoHasSeenMeActivity;
import cn.torrabex.module.home.zhaopin.job.WorkExperienceListActivity;
import cn.torrabex.module.home.zhaopin.job.WorkIntentionActivity;
import cn.torrabex.module.home.zhaopin.job.WorkYearsActivity;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static cn.torrabex.TestSupport.await;
import static cn.torrabex.TestSupport.awaitList;
import static cn.torrabex.TestSupport.item;
import static cn.torrabex.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * RobolectricTestRunner runs the activities on the JVM with shadowed Android classes, which is
 * what makes shadowOf, ShadowToast and ShadowDialog available here.
 */
@RunWith(RobolectricTestRunner.class)
public class JobSeekerTest {
    /**
     * This is the server that TestSupport.server() starts for each test. Tests seed and read its
     * store tables directly through backend.store(), so they can check saved rows without going
     * through a screen.
     */
    private Backend backend;

    @Before
    public void setUp() {
        // A fresh backend is created before every test, and tearDown stops it, so rows that one
        // test adds do not carry over into the next.
        backend = TestSupport.server();
        // These preference keys are the logged-in user and résumé the screens work on. Tests that
        // need a user without a résumé overwrite userId after setUp has run.
        SharedPreferenceUtil.SaveData("userId", "1");
        SharedPreferenceUtil.SaveData("userPhone", "13800000001");
        // JL1001 is the résumé number that the later tests look up with find("jlbh", "JL1001") in
        // the resumes table.
        SharedPreferenceUtil.SaveData("jlbh", "JL1001");
    }

    @After
    public void tearDown() {
        // Stops the per-test server, so the next test's setUp starts from its own instance.
        TestSupport.stop(backend);
    }

    /** A new user creates a résumé from the list, opens it, fills the personal facts with a photo. */
    @Test
    public void createAResumeAndItsPersonalFacts() {
        // User "2" starts with no résumé, which is why the list below is awaited with 0 rows.
        SharedPreferenceUtil.SaveData("userId", "2");
        SharedPreferenceUtil.SaveData("userPhone", "13900000002");
        MyResumeListActivity list = Robolectric.buildActivity(MyResumeListActivity.class).setup().get();
        // Waiting for an empty list, and not just creating the screen, makes sure the first load
        // has finished before the tap on tv_right.
        awaitList(list.getWindow().getDecorView(), R.id.rv_resume, 0);
        list.findViewById(R.id.tv_right).performClick();
        CreateNewResumeActivity create = TestSupport.follow(list, CreateNewResumeActivity.class);
        // Submitting with every field empty must stop at the first check, which is the name, as
        // the toast below shows.
        create.findViewById(R.id.tv_creat_new_resume).performClick();
        assertEquals("请添加姓名", ShadowToast.getTextOfLatestToast());

        ((EditText) create.findViewById(R.id.et_name)).setText("张工");
        // The date dialog is confirmed with whatever date it opens on, since the test never sets
        // one.
        dialog(create, R.id.tv_csrq).findViewById(R.id.tv_confirm).performClick();
        click(dialog(create, R.id.tv_education), "确定");
        create.findViewById(R.id.tv_work_years).performClick();
        WorkYearsActivity years = TestSupport.follow(create, WorkYearsActivity.class);
        // The work-years picker has 5 rows, and position 2 (the third row) is chosen. answer
        // passes the picker's result back to the create screen.
        answer(create, years, awaitList(years.getWindow().getDecorView(), R.id.rv_politics_status, 5), 2);
        create.findViewById(R.id.tv_work_intent).performClick();
        FunctionActivity function = TestSupport.follow(create, FunctionActivity.class);
        View page = function.getWindow().getDecorView();
        item(awaitList(page, R.id.rv_zn_one, 2), 1).performClick();
        item(awaitList(page, R.id.rv_zn_item, 3), 0).findViewById(R.id.tv_item).performClick();
        function.findViewById(R.id.tv_right).performClick();
        // The result is handed back by hand because Robolectric does not deliver one activity's
        // result to another on its own.
        shadowOf(create).receiveResult(new Intent(create, FunctionActivity.class), shadowOf(function).getResultCode(), shadowOf(function).getResultIntent());
        create.findViewById(R.id.tv_creat_new_resume).performClick();
        // The save is asynchronous, so the test waits until a résumé row for uid "2" appears
        // before reading it.
        await(() -> !backend.store().table("resumes").where("uid", "2").isEmpty());
        // cv is read again in later awaits (tx, hyzk, xb), and those waits expect this map to show
        // saves made after this point.
        Map<String, Object> cv = backend.store().table("resumes").where("uid", "2").get(0);
        assertEquals("张工", cv.get("xm"));
        assertEquals("施工员", cv.get("qwcszw"));
        assertEquals(text(create.getWindow().getDecorView(), R.id.tv_education), cv.get("zgxl"));

        // Result code 100 is handed back to the list, which is expected to reload and show the new
        // résumé as its single row.
        shadowOf(list).receiveResult(new Intent(list, CreateNewResumeActivity.class), 100, new Intent());
        RecyclerView rv = awaitList(list.getWindow().getDecorView(), R.id.rv_resume, 1);
        assertEquals("施工员", text(item(rv, 0), R.id.tv_resume_name));
        item(rv, 0).findViewById(R.id.ll_edit).performClick();
        MyResumeActivity resume = TestSupport.follow(list, MyResumeActivity.class);
        // The name label is filled by an asynchronous load, so the test waits for it instead of
        // reading it straight away.
        await(() -> text(resume.getWindow().getDecorView(), R.id.tv_edit_name).equals("张工"));

        resume.findViewById(R.id.iv_edit).performClick();
        PersonalInformationActivity info = TestSupport.follow(resume, PersonalInformationActivity.class);
        await(() -> text(info.getWindow().getDecorView(), R.id.et_add_name).equals("张工"));
        // The first save attempt has no job-hunting state yet, so it must be refused with the
        // state toast.
        info.findViewById(R.id.tv_right).performClick();
        assertEquals("请填写求职状态！", ShadowToast.getTextOfLatestToast());
        info.findViewById(R.id.rl_qzzt).performClick();
        FindWorkStateActivity state = TestSupport.follow(info, FindWorkStateActivity.class);
        answer(info, state, awaitList(state.getWindow().getDecorView(), R.id.rv_find_work_state, 3), 0);
        info.findViewById(R.id.rl_hyzk).performClick();
        MaritalStatusActivity marital = TestSupport.follow(info, MaritalStatusActivity.class);
        answer(info, marital, awaitList(marital.getWindow().getDecorView(), R.id.rv_find_work_state, 4), 1);
        dialog(info, R.id.rl_start_work_time).findViewById(R.id.tv_confirm).performClick();
        click(dialog(info, R.id.rl_jzd), "确定");
        assertEquals("河北省保定市", text(info.getWindow().getDecorView(), R.id.tv_add_jzd));

        // The permissions are granted first so the photo option can go ahead without a runtime
        // permission prompt.
        shadowOf(RuntimeEnvironment.application).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA);
        dialog(info, R.id.iv_personal_head).findViewById(R.id.photograph).performClick();
        CameraActivity camera = TestSupport.follow(info, CameraActivity.class);
        // CameraActivity starts the system capture intent itself, and the test answers that intent
        // in place of a camera.
        Intent capture = shadowOf(camera).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The 40 by 40 bitmap is placed under the "data" extra, the key an ACTION_IMAGE_CAPTURE
        // result uses for its thumbnail.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
        // The camera screen must finish itself once it has the picture, so that its result exists
        // to pass on to info.
        assertTrue(camera.isFinishing());
        shadowOf(info).receiveResult(new Intent(info, CameraActivity.class), shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // The upload runs asynchronously, and a non-null tx on the stored row shows that it
        // reached the backend.
        await(() -> cv.get("tx") != null);

        info.findViewById(R.id.tv_right).performClick();
        await(() -> "已婚".equals(cv.get("hyzk")));
        assertEquals("目前正在找工作", cv.get("qzzt"));
        assertEquals("河北省,保定市", cv.get("xjd"));
        // The screen closes only after a successful save.
        await(info::isFinishing);
        // A newly built MyResumeActivity reads the data back from the backend, which checks that
        // the work-start date was stored and is shown as years of experience.
        View again = Robolectric.buildActivity(MyResumeActivity.class).setup().get().getWindow().getDecorView();
        await(() -> text(again, R.id.tv_gzjy).endsWith("年工作经验"));

        // The wizard is given the résumé number through the jlnum extra, taken from the stored
        // row's jlbh.
        Intent wizard = new Intent(RuntimeEnvironment.application, CreateResumeActivity.class).putExtra("jlnum", (String) cv.get("jlbh"));
        CreateResumeActivity basic = Robolectric.buildActivity(CreateResumeActivity.class, wizard).setup().get();
        ((EditText) basic.findViewById(R.id.et_name)).setText("张建工");
        click(dialog(basic, R.id.et_jzd), "确定");
        // Running the main looper's queued tasks lets the dialog's choice take effect before the
        // next tap.
        ShadowLooper.idleMainLooper();
        basic.findViewById(R.id.tv_next).performClick();
        // With a name and residence set but no birth date, the next step must be refused with the
        // birth-date toast.
        assertEquals("请填写出生日期!", ShadowToast.getTextOfLatestToast());
        dialog(basic, R.id.et_csrq).findViewById(R.id.tv_confirm).performClick();
        dialog(basic, R.id.et_work_years).findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        basic.findViewById(R.id.tv_next).performClick();
        // Moving on to the education step happens only after the save answers, so the test waits
        // for the next started activity.
        await(() -> shadowOf(basic).peekNextStartedActivity() != null);
        TestSupport.follow(basic, EducationExperienceActivity.class);
        // Rebuilding the résumé screen proves that the new name was stored, not just shown in the
        // wizard.
        View read = Robolectric.buildActivity(MyResumeActivity.class).setup().get().getWindow().getDecorView();
        await(() -> text(read, R.id.tv_edit_name).equals("张建工"));

        wizard = new Intent(RuntimeEnvironment.application, CreateAResumeActivity.class).putExtra("jlnum", (String) cv.get("jlbh"));
        CreateAResumeActivity steps = Robolectric.buildActivity(CreateAResumeActivity.class, wizard).setup().get();
        ((EditText) steps.findViewById(R.id.et_name)).setText("张工");
        steps.findViewById(R.id.tv_next_jyjl).performClick();
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        dialog(steps, R.id.tv_add_xb).findViewById(R.id.tv_down).performClick();
        click(dialog(steps, R.id.tv_jzd), "确定");
        dialog(steps, R.id.tv_add_csrq).findViewById(R.id.tv_confirm).performClick();
        dialog(steps, R.id.tv_add_gzsj).findViewById(R.id.tv_confirm).performClick();
        steps.findViewById(R.id.tv_next_jyjl).performClick();
        // Both fields are awaited together because the save may land after the tap returns.
        await(() -> "女".equals(cv.get("xb")) && "张工".equals(cv.get("xm")));
    }

    /** Sections are added to and edited from MyResumeActivity, which lists them, and the preview shows them. */
    @Test
    public void fillTheResumeSections() {
        ActivityController<MyResumeActivity> ctrl = Robolectric.buildActivity(MyResumeActivity.class).setup();
        MyResumeActivity resume = ctrl.get();
        View root = resume.getWindow().getDecorView();
        // The skills section starts with one seeded row, and waiting for it shows that the initial
        // load has completed.
        awaitList(root, R.id.rv_jnyy, 1);

        resume.findViewById(R.id.rl_add_jnyy).performClick();
        SkillSpeechListActivity skills = TestSupport.follow(resume, SkillSpeechListActivity.class);
        // skillList is taken before the add, so item 0 below is still the seeded entry and not the
        // new one.
        RecyclerView skillList = awaitList(skills.getWindow().getDecorView(), R.id.rv_skill, 1);
        skills.findViewById(R.id.tv_right).performClick();
        AddSkillSpeechActivity add = TestSupport.follow(skills, AddSkillSpeechActivity.class);
        // An empty form must be refused with the language toast.
        add.findViewById(R.id.tv_right).performClick();
        assertEquals("请填写语种", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_wyyz)).setText("日语");
        ((EditText) add.findViewById(R.id.et_wysp)).setText("一般");
        add.findViewById(R.id.tv_right).performClick();
        await(add::isFinishing);
        // Tapping a row reopens the add screen in edit mode, filled with that entry's current
        // level.
        item(skillList, 0).performClick();
        AddSkillSpeechActivity edit = TestSupport.follow(skills, AddSkillSpeechActivity.class);
        await(() -> text(edit.getWindow().getDecorView(), R.id.et_wysp).equals("熟练"));
        ((EditText) edit.findViewById(R.id.et_wysp)).setText("精通");
        edit.findViewById(R.id.tv_right).performClick();
        await(edit::isFinishing);

        resume.findViewById(R.id.rl_add_xnry).performClick();
        SchoolHonorsListActivity honours = TestSupport.follow(resume, SchoolHonorsListActivity.class);
        honours.findViewById(R.id.tv_right).performClick();
        AddEditSchoolHonorsActivity honour = TestSupport.follow(honours, AddEditSchoolHonorsActivity.class);
        // The honour date is left at the dialog's default value.
        dialog(honour, R.id.rl_time).findViewById(R.id.tv_confirm).performClick();
        ((EditText) honour.findViewById(R.id.et_jx)).setText("三好学生");
        ((EditText) honour.findViewById(R.id.et_jb)).setText("省级");
        honour.findViewById(R.id.tv_right).performClick();

        resume.findViewById(R.id.rl_add_jyjl).performClick();
        EducationListActivity schools = TestSupport.follow(resume, EducationListActivity.class);
        // The education list opens its only row for editing, and the test waits until its major
        // has loaded before overwriting it.
        item(awaitList(schools.getWindow().getDecorView(), R.id.rv_work_list, 1), 0).performClick();
        AddEditEducationActivity school = TestSupport.follow(schools, AddEditEducationActivity.class);
        await(() -> text(school.getWindow().getDecorView(), R.id.et_zy).equals("建筑学"));
        ((EditText) school.findViewById(R.id.et_zy)).setText("城乡规划");
        school.findViewById(R.id.tv_right).performClick();

        resume.findViewById(R.id.rl_add_other).performClick();
        OtherListActivity others = TestSupport.follow(resume, OtherListActivity.class);
        others.findViewById(R.id.tv_right).performClick();
        AddOtherActivity other = TestSupport.follow(others, AddOtherActivity.class);
        ((EditText) other.findViewById(R.id.et_zt)).setText("驾照");
        ((EditText) other.findViewById(R.id.et_ms)).setText("C1");
        other.findViewById(R.id.tv_right).performClick();
        resume.findViewById(R.id.rl_add_qzyx).performClick();
        AddEditJobintentionActivity intention = TestSupport.follow(resume, AddEditJobintentionActivity.class);
        // The intention screen must first show the stored salary range before it is replaced.
        await(() -> text(intention.getWindow().getDecorView(), R.id.et_xz).equals("8000-10000"));
        intention.findViewById(R.id.rl_xz).performClick();
        MoneySelectActivity money = TestSupport.follow(intention, MoneySelectActivity.class);
        answer(intention, money, awaitList(money.getWindow().getDecorView(), R.id.rv_money, 6), 4);
        for (int i = 0; i < 6; i++) { // only the picked salary stays marked
            assertEquals(i == 4 ? View.VISIBLE : View.GONE, item(money.findViewById(R.id.rv_money), i).findViewById(R.id.iv_true).getVisibility());
        }
        intention.findViewById(R.id.tv_right).performClick();

        // Each count of 2 is the one seeded row plus the one added above. The education row and
        // the résumé's salary must hold the edited values.
        await(() -> backend.store().table("Other").all().size() == 2 && backend.store().table("SchoolHonors").all().size() == 2
                && "城乡规划".equals(backend.store().table("Education").all().get(0).get("zy"))
                && "10000-15000".equals(backend.store().table("resumes").find("jlbh", "JL1001").get("qwxz")));

        // The lists below are expected to show the new rows only after this pause and resume
        // cycle.
        ctrl.pause().resume();
        // The assertion text has the form language, two spaces, a bar, two spaces, level. shows
        // matches it as a substring of some row's text.
        shows(awaitList(root, R.id.rv_jnyy, 2), "日语", "英语  |  精通");
        shows(awaitList(root, R.id.rv_xnry, 2), "三好学生");
        shows(awaitList(root, R.id.rv_jyjl, 1), "城乡规划");
        shows(awaitList(root, R.id.rv_other, 2), "驾照");
        assertEquals("10000-15000", text(root, R.id.tv_add_qwxz));

        // iv_right opens the preview, which must list the same sections.
        resume.findViewById(R.id.iv_right).performClick();
        ResumePreviewActivity preview = TestSupport.follow(resume, ResumePreviewActivity.class);
        View page = preview.getWindow().getDecorView();
        shows(awaitList(page, R.id.rv_skill, 2), "日语");
        shows(awaitList(page, R.id.rv_xnry, 2), "三好学生");
        shows(awaitList(page, R.id.rv_jyjl, 1), "城乡规划");

        Intent in = new Intent(RuntimeEnvironment.application, WorkIntentionActivity.class).putExtra("jlbh", "JL1001");
        WorkIntentionActivity wish = Robolectric.buildActivity(WorkIntentionActivity.class, in).setup().get();
        // Finishing with nothing filled in must be refused first on the work place.
        wish.findViewById(R.id.tv_finish).performClick();
        assertEquals("请填写期望工作地", ShadowToast.getTextOfLatestToast());
        click(dialog(wish, R.id.et_qwgzd), "确定");
        wish.findViewById(R.id.et_zwfl).performClick();
        FunctionActivity function = TestSupport.follow(wish, FunctionActivity.class);
        item(awaitList(function.getWindow().getDecorView(), R.id.rv_zn_one, 2), 1).performClick();
        item(awaitList(function.getWindow().getDecorView(), R.id.rv_zn_item, 3), 0).findViewById(R.id.tv_item).performClick();
        function.findViewById(R.id.tv_right).performClick();
        // The category comes back from the same two-level picker used in the first test.
        shadowOf(wish).receiveResult(new Intent(wish, FunctionActivity.class), shadowOf(function).getResultCode(), shadowOf(function).getResultIntent());
        ((EditText) wish.findViewById(R.id.et_zwmc)).setText("施工员");
        wish.findViewById(R.id.et_qwyx).performClick();
        MoneySelectActivity pay = TestSupport.follow(wish, MoneySelectActivity.class);
        // The salary picker's row 2 is taken here.
        answer(wish, pay, awaitList(pay.getWindow().getDecorView(), R.id.rv_money, 6), 2);
        wish.findViewById(R.id.et_qz_hyly).performClick();
        IndustryFieldActivity field = TestSupport.follow(wish, IndustryFieldActivity.class);
        // The industry picker lists 4 rows, and row 1 is picked.
        answer(wish, field, awaitList(field.getWindow().getDecorView(), R.id.rv_hyly, 4), 1);
        wish.findViewById(R.id.et_zwpj).performClick();
        SelfAssessmentActivity self = TestSupport.follow(wish, SelfAssessmentActivity.class);
        ((EditText) self.findViewById(R.id.et_pj)).setText("吃苦耐劳");
        self.findViewById(R.id.tv_right).performClick();
        // The self-assessment text comes back as an activity result, which has to be passed on by
        // hand like the others.
        shadowOf(wish).receiveResult(new Intent(wish, SelfAssessmentActivity.class), shadowOf(self).getResultCode(), shadowOf(self).getResultIntent());
        wish.findViewById(R.id.tv_finish).performClick();
        // zwpj holding the entered text shows that the whole form was saved.
        await(() -> "吃苦耐劳".equals(backend.store().table("resumes").find("jlbh", "JL1001").get("zwpj")));
        resume.findViewById(R.id.rl_add_qzyx).performClick();
        AddEditJobintentionActivity shown = TestSupport.follow(resume, AddEditJobintentionActivity.class);
        // The label counts the stored assessment's characters: the four-character text entered
        // above gives the count 4.
        await(() -> text(shown.getWindow().getDecorView(), R.id.tv_add_zwpj).equals("已填写4字"));
        backend.store().table("resumes").remove("jlbh", "JL1001"); // deleted meanwhile: a refused save is not reported done
        shown.findViewById(R.id.tv_right).performClick();
        // The toast arrives asynchronously after the server refuses the save, so it is awaited
        // rather than read at once.
        await(() -> "保存失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        // A refused save must leave the editor open.
        assertFalse(shown.isFinishing());
    }

    /** A search (kept in the history) pages, the city and the filter menu narrow it, a job's and its company's page. */
    @Test
    public void findJobs() {
        JobSearchActivity search = Robolectric.buildActivity(JobSearchActivity.class).setup().get();
        View root = search.getWindow().getDecorView();
        // After this call the result list shows 11 rows, which is the first page plus the next
        // one.
        searchAndPage(search);

        search.findViewById(R.id.ll_city).performClick();
        CitypickerActivity cities = TestSupport.follow(search, CitypickerActivity.class);
        // The city list has 2 rows, and the first one is expected to be the city that is tapped.
        RecyclerView cityList = awaitList(cities.getWindow().getDecorView(), R.id.rv_city, 2);
        assertEquals("北京市", text(item(cityList, 0), R.id.tv_menu_right));
        item(cityList, 0).findViewById(R.id.tv_menu_right).performClick();
        // Handing the city back re-runs the search, which the test expects to yield 9 rows.
        shadowOf(search).receiveResult(new Intent(search, CitypickerActivity.class), shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        awaitList(root, R.id.rv_content, 9);

        search.findViewById(R.id.rl_screen).performClick();
        JobSelMenuActivity menu = TestSupport.follow(search, JobSelMenuActivity.class);
        // The filter menu's education list has 4 rows. The third is chosen, and tv_ok returns the
        // filter.
        RecyclerView xl = awaitList(menu.getWindow().getDecorView(), R.id.rv_xlyq, 4);
        item(xl, 2).findViewById(R.id.tv_menu).performClick();
        menu.findViewById(R.id.tv_ok).performClick();
        shadowOf(search).receiveResult(new Intent(search, JobSelMenuActivity.class), shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());
        // The filtered search has 5 rows, and the fifth one is opened below.
        RecyclerView rv = awaitList(root, R.id.rv_content, 5);
        assertEquals("岩土工程师", text(item(rv, 4), R.id.tv_resume_name));

        item(rv, 4).performClick();
        PositionInformationActivity job = TestSupport.follow(search, PositionInformationActivity.class);
        await(() -> text(job.getWindow().getDecorView(), R.id.tv_job_name).equals("岩土工程师"));
        // The job page's education label matches the filter chosen from the menu.
        assertEquals("本科", text(job.getWindow().getDecorView(), R.id.tv_xl));
        job.findViewById(R.id.rl_opean_company).performClick();
        CompanyInfoActivity company = TestSupport.follow(job, CompanyInfoActivity.class);
        await(() -> text(company.getWindow().getDecorView(), R.id.yv_company_name).equals("恒基建设集团"));
        // The company page lists its 11 jobs.
        awaitList(company.getWindow().getDecorView(), R.id.rv_all_job, 11);

        // A new search screen shows the history of earlier keywords in the flow view.
        JobSearchActivity again = Robolectric.buildActivity(JobSearchActivity.class).setup().get();
        ArrayList<View> history = new ArrayList<>();
        again.findViewById(R.id.flow).findViewsWithText(history, "工程师", View.FIND_VIEWS_WITH_TEXT);
        // Exactly one history view contains the keyword, so a single search is kept once.
        assertEquals(1, history.size());
    }

    /** After some pages, a new search shows its first page again, not more of the old list. */
    @Test
    public void aNewSearchAfterPagingStartsAtTheFirstPage() {
        JobSearchActivity search = Robolectric.buildActivity(JobSearchActivity.class).setup().get();
        View root = search.getWindow().getDecorView();
        EditText input = searchAndPage(search);
        // Searching again after paging must start a fresh first page.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // settle lets the new search's response arrive before the count is checked.
        TestSupport.settle();
        // 10 rows is one page. A list that appended to the 11 already shown would hold more.
        awaitList(root, R.id.rv_content, 10);
    }

    /** A mobile number starting with 14, 16 or 19 is a valid one for a new résumé. */
    @Test
    public void newerMobileNumbersAreAccepted() {
        // Each number has 11 digits and differs only in its leading prefix: 147, 166 and 199.
        assertTrue(CreateNewResumeActivity.isMobileNum("14700000001"));
        assertTrue(CreateNewResumeActivity.isMobileNum("16600000001"));
        assertTrue(CreateNewResumeActivity.isMobileNum("19900000001"));
    }

    /** With the server unreachable, taps that need the lists do not crash: add a section, clear the filters, leave. */
    @Test
    public void tapsWhenTheListsCouldNotLoad() {
        // After this call the backend cannot be reached, so the three screens below fail to load
        // their lists.
        TestSupport.unreachable();
        MyResumeActivity resume = Robolectric.buildActivity(MyResumeActivity.class).setup().get();
        JobSelMenuActivity menu = Robolectric.buildActivity(JobSelMenuActivity.class).setup().get();
        FunctionActivity function = Robolectric.buildActivity(FunctionActivity.class).setup().get();
        // settle lets the failed loads finish before the taps below.
        TestSupport.settle();
        resume.findViewById(R.id.rl_add_gzjy).performClick();
        // Adding a work section must still start the work editor even though no list data came
        // back.
        assertEquals(AddEditWorkActivity.class.getName(), shadowOf(resume).getNextStartedActivity().getComponent().getClassName());
        // Clearing the filters with empty option lists must not throw.
        menu.findViewById(R.id.tv_del).performClick();
        function.findViewById(R.id.tv_right).performClick();
        // Confirming the function picker with nothing loaded must still close it.
        assertTrue(function.isFinishing());
    }

    /** An application shows in the records; an invitation is accepted, another's details cancel it; who has seen the résumé. */
    @Test
    public void applyAndAnswerInterviews() {
        Intent intent = new Intent(RuntimeEnvironment.application, PositionInformationActivity.class);
        // bh picks the job and qyuid its company. These are the extras the job page is built from.
        intent.putExtra("bh", "ZW005").putExtra("qyuid", "102");
        PositionInformationActivity job = Robolectric.buildActivity(PositionInformationActivity.class, intent).setup().get();
        await(() -> text(job.getWindow().getDecorView(), R.id.tv_job_name).equals("造价工程师"));
        job.findViewById(R.id.tv_td).performClick();
        // After applying, the button's label changes once the backend answers.
        await(() -> text(job.getWindow().getDecorView(), R.id.tv_td).equals("已投递"));

        ApplyForRecordActivity records = Robolectric.buildActivity(ApplyForRecordActivity.class).setup().get();
        View root = records.getWindow().getDecorView();
        // The records list holds 3 rows, including the application just made.
        shows(awaitList(root, R.id.rv_sqjl, 3), "造价工程师");
        // ll_ycy switches the records to a tab that lists a single row.
        records.findViewById(R.id.ll_ycy).performClick();
        shows(awaitList(root, R.id.rv_sqjl, 1), "结构工程师");

        InterviewInvitationActivity invitations = Robolectric.buildActivity(InterviewInvitationActivity.class).setup().get();
        root = invitations.getWindow().getDecorView();
        // There are 3 invitations, and the first one starts unhandled.
        RecyclerView rv = awaitList(root, R.id.rv_msyq, 3);
        assertEquals("未处理", text(item(rv, 0), R.id.tv_clzt));
        item(rv, 0).findViewById(R.id.tv_js).performClick();
        // The row is looked up again from the screen on each poll, so the check reads what the
        // list shows after it refreshes.
        await(() -> text(item(invitations.findViewById(R.id.rv_msyq), 0), R.id.tv_clzt).equals("已接受"));

        item(rv, 1).findViewById(R.id.tv_msxq).performClick();
        DetailsInterviewActivity details = TestSupport.follow(invitations, DetailsInterviewActivity.class);
        View page = details.getWindow().getDecorView();
        await(() -> text(page, R.id.tv_mianshi_zhuangtai).equals("待处理"));
        assertEquals("结构工程师", text(page, R.id.tv_add_mszw));
        details.findViewById(R.id.tv_qvxiao_mianshi).performClick();
        // Cancelling asks for confirmation in a dialog, and submit confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        await(() -> text(page, R.id.tv_mianshi_zhuangtai).equals("已取消面试"));

        WhoHasSeenMeActivity seen = Robolectric.buildActivity(WhoHasSeenMeActivity.class).setup().get();
        // The list of who has seen the résumé has 2 rows.
        shows(awaitList(seen.getWindow().getDecorView(), R.id.rv_skgw, 2), "华筑建筑设计院");
    }

    /** Applying with no résumé offers to write one; the résumé list sets who may see a résumé. */
    @Test
    public void applyWithoutAResumeAndSetAResumesVisibility() {
        // User "2" has no résumé, so applying must offer to write one instead of applying.
        SharedPreferenceUtil.SaveData("userId", "2");
        Intent intent = new Intent(RuntimeEnvironment.application, PositionInformationActivity.class);
        PositionInformationActivity job = Robolectric.buildActivity(PositionInformationActivity.class,
                intent.putExtra("bh", "ZW005").putExtra("qyuid", "102")).setup().get();
        await(() -> text(job.getWindow().getDecorView(), R.id.tv_job_name).equals("造价工程师"));
        // The dialogs already shown are counted so the wait can spot the new one.
        int shown = ShadowDialog.getShownDialogs().size();
        job.findViewById(R.id.tv_td).performClick();
        await(() -> ShadowDialog.getShownDialogs().size() > shown);
        // Accepting the offer leads to the résumé list.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        TestSupport.follow(job, MyResumeListActivity.class);
        // No application row may be stored for the user without a résumé.
        assertTrue(backend.store().table("applies").where("uid", "2").isEmpty());

        // The test switches back to the user whose résumé JL1001 has a visibility setting to
        // change.
        SharedPreferenceUtil.SaveData("userId", "1");
        MyResumeListActivity list = Robolectric.buildActivity(MyResumeListActivity.class).setup().get();
        RecyclerView rv = awaitList(list.getWindow().getDecorView(), R.id.rv_resume, 1);
        assertEquals("对所有公开", text(item(rv, 0), R.id.tv_resume_for_type));
        item(rv, 0).findViewById(R.id.ll_resume_state).performClick();
        // The visibility choices are the AlertDialog's list items, and item 0 is tapped.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        await(() -> text(item(list.findViewById(R.id.rv_resume), 0), R.id.tv_resume_for_type).equals("完全保密"));
        // The stored gkzt must equal the integer 0 for the visibility chosen above.
        assertEquals(0, backend.store().table("resumes").find("jlbh", "JL1001").get("gkzt"));
    }

    /** With the network down a résumé editor's save says so and keeps the screen; the work place's city list loads on a later tap. */
    @Test
    public void aSaveOrCityListThatFailsIsToldAndRetried() {
        // With the backend unreachable, both the honour save and the work editor's first load
        // fail.
        TestSupport.unreachable();
        AddEditSchoolHonorsActivity honour = Robolectric.buildActivity(AddEditSchoolHonorsActivity.class).setup().get();
        dialog(honour, R.id.rl_time).findViewById(R.id.tv_confirm).performClick();
        ((EditText) honour.findViewById(R.id.et_jx)).setText("三好学生");
        ((EditText) honour.findViewById(R.id.et_jb)).setText("省级");
        honour.findViewById(R.id.tv_right).performClick();
        await(() -> "保存失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // A failed save sets no result and leaves the editor open, so the list behind it is not
        // told of an entry.
        assertTrue(!honour.isFinishing() && shadowOf(honour).getResultIntent() == null);

        AddEditWorkActivity work = Robolectric.buildActivity(AddEditWorkActivity.class).setup().get();
        // The work editor's load on create fails and shows the network toast.
        await(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        // The backend address is taken from this system property, so pointing it back at the
        // running server brings the network back for the next tap.
        System.setProperty(Backend.PROPERTY, "http://127.0.0.1:" + backend.port());
        // dialog keeps tapping until the dialog opens, which gives the city list a chance to load
        // on a later tap.
        click(dialog(work, R.id.rl_gzdd), "确定");
        // A confirmed choice fills the work place label.
        assertTrue(!text(work.getWindow().getDecorView(), R.id.tv_add_gzdd).isEmpty());
    }

    /** Pulling the empty list of a user with no applications down to refresh it doesn't crash the screen. */
    @Test
    public void refreshAnEmptyApplyList() {
        SharedPreferenceUtil.SaveData("userId", "2");
        ApplyForRecordActivity records = Robolectric.buildActivity(ApplyForRecordActivity.class).setup().get();
        View root = records.getWindow().getDecorView();
        // User "2" has no applications, so the empty view is shown once loading has finished.
        await(() -> root.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        // The two numbers are passed to TestSupport.pull as they stand for the drag on the refresh
        // layout.
        TestSupport.pull(root.findViewById(R.id.smart_refresh), 500, 1500);
        TestSupport.settle();
        // After the refresh settles, the list is still empty and the empty view stays visible.
        assertEquals(View.VISIBLE, root.findViewById(R.id.empty_view).getVisibility());
    }

    /** The applications past the first page are listed once each. */
    @Test
    public void theApplyListsNextPageOnce() {
        // The loop runs for i from 6 to 15 and adds 10 rows for user "1"; %03d gives numbers such
        // as ZW006 and ZW015.
        for (int i = 6; i <= 15; i++) {
            backend.store().table("applies").insert(Table.map("uid", "1", "jlbh", "JL1001", "zwbh", String.format("ZW%03d", i),
                    "gsuid", "102", "zwmc", "职位" + i, "qymc", "恒基建设集团", "gzdy", "5000-8000", "time", "2026-12-01 09:00", "tdcl", 0));
        }
        ApplyForRecordActivity records = Robolectric.buildActivity(ApplyForRecordActivity.class).setup().get();
        View root = records.getWindow().getDecorView();
        // The first page shows 10 rows, and scrolling to the end asks for the next one.
        TestSupport.scrollToEnd(awaitList(root, R.id.rv_sqjl, 10));
        // 12 rows are the 10 added plus the user's 2 seeded applications. A page loaded twice
        // would give more.
        assertEquals(12, ((RecyclerView) root.findViewById(R.id.rv_sqjl)).getAdapter().getItemCount());
    }

    /** A section's list takes the add screen's answer before its own list has loaded. */
    @Test
    public void aSectionListTakesAnAnswerBeforeItHasLoaded() {
        for (Class<? extends Activity> c : Arrays.asList(SchoolDutiesListActivity.class, SchoolHonorsListActivity.class,
                SkillSpeechListActivity.class, TrainingExperienceListActivity.class, WorkExperienceListActivity.class)) {
            // Only create() is called, so the list's load has not run or returned when the answer
            // arrives.
            Activity list = Robolectric.buildActivity(c).create().get();
            list.findViewById(R.id.tv_right).performClick();
            // Receiving RESULT_OK with a "data" extra must not throw before the list has data.
            // There is nothing further to assert.
            shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("data", "ok"));
        }
    }

    /** Leaving the category picker without a choice puts the placeholder back, and finishing asks for a category. */
    @Test
    public void workIntentionAsksForACategoryLeftUnchosen() {
        // The screen is built without a jlbh extra.
        WorkIntentionActivity wish = Robolectric.buildActivity(WorkIntentionActivity.class).setup().get();
        click(dialog(wish, R.id.et_qwgzd), "确定");
        wish.findViewById(R.id.et_zwfl).performClick();
        // The picker answers OK but carries no category in its intent.
        shadowOf(wish).receiveResult(shadowOf(wish).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        wish.findViewById(R.id.tv_finish).performClick();
        // Finishing then stops on the category, which is left unchosen.
        assertEquals("请填写职位分类", ShadowToast.getTextOfLatestToast());
    }

    /** Searches 工程师 and pages to its second page (11 rows); the search box, for a search anew. */
    private static EditText searchAndPage(JobSearchActivity search) {
        EditText input = search.findViewById(R.id.et_content);
        input.setText("工程师");
        // Passing the search action to the editor runs the search the same way the keyboard's
        // search key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The first page holds 10 rows.
        RecyclerView rv = awaitList(search.getWindow().getDecorView(), R.id.rv_content, 10);
        // Scrolling far past the end reaches the last row, which asks for the next page.
        rv.scrollBy(0, 100000);
        // Moving the main looper's clock on by 2 seconds runs delayed tasks such as the load-more
        // callback.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // 11 rows are the first page of 10 plus a second page with 1 row.
        awaitList(search.getWindow().getDecorView(), R.id.rv_content, 11);
        return input;
    }

    /** Each text shows in some item of the list. */
    private static void shows(RecyclerView rv, String... texts) {
        for (String t : texts) {
            // found is OR-ed over every item, so one matching row is enough for the text.
            boolean found = false;
            for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
                ArrayList<View> views = new ArrayList<>();
                // findViewsWithText matches any view whose text contains t, ignoring case, so part
                // of a row's text is enough.
                item(rv, i).findViewsWithText(views, t, View.FIND_VIEWS_WITH_TEXT);
                found |= !views.isEmpty();
            }
            // The missing text is used as the failure message.
            assertTrue(t, found);
        }
    }

    /** Taps the list's item at position in the picker screen and hands its result back to the screen that opened it. */
    static void answer(Activity caller, Activity picker, RecyclerView rv, int position) {
        // The row must already be laid out at that position, which is why callers pass a list that
        // awaitList has returned.
        View row = item(rv, position);
        (row.findViewById(R.id.tv_item) != null ? row.findViewById(R.id.tv_item) : row).performClick();
        // A picker must finish itself as soon as an item is tapped, or its result would not be
        // final.
        assertTrue(picker.isFinishing());
        // The request intent names the picker class, so receiveResult can match it to the one the
        // caller started and deliver the picker's result code and intent.
        shadowOf(caller).receiveResult(new Intent(caller, picker.getClass()), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Clicks the view (again, while the screen still waits for its data) until it opens a dialog; that dialog. */
    static Dialog dialog(Activity a, int id) {
        // The count taken before the first tap is what marks a dialog as new.
        int shown = ShadowDialog.getShownDialogs().size();
        await(() -> {
            // The tap is repeated on each poll, so a screen that ignores taps until its data
            // arrives opens the dialog on a later try.
            a.findViewById(id).performClick();
            return ShadowDialog.getShownDialogs().size() > shown;
        });
        // The latest dialog is the one opened by the tap.
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Clicks the first view in the dialog whose text contains label, ignoring case. If no view
     * matches, get(0) throws and the test fails.
     */
    static void click(Dialog dialog, String label) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }
}
