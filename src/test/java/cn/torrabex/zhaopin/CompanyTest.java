package cn.torrabex.zhaopin;

import android.view.View;
import android.widget.EditText;

import cn.torrabex.R;
import cn.torrabex.TestSupport;
import cn.torrabex.backend.Backend;
import cn.torrabex.module.home.zhaopin.company.CompanyCenterLookActivity;
import cn.torrabex.module.home.zhaopin.company.CompanyCertificationActivity;
import cn.torrabex.module.home.zhaopin.company.CompanyDescribeActivity;
import cn.torrabex.module.home.zhaopin.company.CompanyFatureActivity;
import cn.torrabex.module.home.zhaopin.company.CompanyScaleActivity;
import cn.torrabex.module.home.zhaopin.company.RzCompanyInfoActivity;
import cn.torrabex.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestSupport.server();
        SharedPreferenceUtil.SaveData("userId", "2");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Jobs 1 and 2: a user without a company enters its facts, then certifies it; both are stored and shown again. */
    @Test
    public void companyProfileAndCertification() {
        SharedPreferenceUtil.SaveData("userId", "1");
        CompanyCertificationActivity form = Robolectric.buildActivity(CompanyCertificationActivity.class).setup().get();
        View page = form.getWindow().getDecorView();
        ((EditText) form.findViewById(R.id.et_yyzzmc)).setText("宏图建筑工程有限公司");
        form.findViewById(R.id.tv_next).performClick();
        assertEquals("请填入企业名称简称", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_qyjc)).setText("宏图建筑");
        item(awaitList(page, R.id.rv_hyly, 4), 1).findViewById(R.id.flow_text).performClick();
        form.findViewById(R.id.tv_add_qyxz).performClick();
        CompanyFatureActivity fature = TestSupport.follow(form, CompanyFatureActivity.class);
        answer(form, fature, awaitList(fature.getWindow().getDecorView(), R.id.rv_gsxz, 3), 1);
        form.findViewById(R.id.tv_add_qygm).performClick();
        CompanyScaleActivity scale = TestSupport.follow(form, CompanyScaleActivity.class);
        answer(form, scale, awaitList(scale.getWindow().getDecorView(), R.id.rv_gsgm, 3), 2);
        click(dialog(form, R.id.tv_add_qydz), "确定");
        ((EditText) form.findViewById(R.id.tv_add_xxdz)).setText("莲池区东风路9号");
        ((EditText) form.findViewById(R.id.et_zplxr)).setText("赵经理");
        ((EditText) form.findViewById(R.id.et_lxr_phone)).setText("13912345678");
        ((EditText) form.findViewById(R.id.et_lxr_email)).setText("hr@hongtu.example");
        form.findViewById(R.id.tv_add_qyms).performClick();
        CompanyDescribeActivity describe = TestSupport.follow(form, CompanyDescribeActivity.class);
        ((EditText) describe.findViewById(R.id.et_work_descrip)).setText("宏图建筑承接房建工程。");
        describe.findViewById(R.id.tv_right).performClick();
        shadowOf(form).receiveResult(new android.content.Intent(form, CompanyDescribeActivity.class), shadowOf(describe).getResultCode(), shadowOf(describe).getResultIntent());
        form.findViewById(R.id.tv_next).performClick();
        RzCompanyInfoActivity rz = TestSupport.follow(form, RzCompanyInfoActivity.class);
        await(() -> backend.store().table("jobCompanies").find("qyuid", 1) != null);
        Map<String, Object> c = backend.store().table("jobCompanies").find("qyuid", 1);
        assertEquals("宏图建筑", c.get("gsbc"));
        assertEquals(text(page, R.id.tv_add_qyxz), c.get("qyxz"));

        CompanyCenterLookActivity look = Robolectric.buildActivity(CompanyCenterLookActivity.class).setup().get();
        await(() -> text(look.getWindow().getDecorView(), R.id.et_yyzzmc).equals("宏图建筑工程有限公司"));
        assertEquals(text(page, R.id.tv_add_qygm), text(look.getWindow().getDecorView(), R.id.tv_add_qygm));
        assertEquals("已填写11个字", text(look.getWindow().getDecorView(), R.id.tv_add_qyms));
        assertEquals("宏图建筑承接房建工程。", c.get("gsjj"));

        assertEquals("宏图建筑工程有限公司", text(rz.getWindow().getDecorView(), R.id.et_qymc));
        ((EditText) rz.findViewById(R.id.et_boss_name)).setText("赵宏图");
        rz.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填入法人身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) rz.findViewById(R.id.et_boss_name_id)).setText("130602198001010011");
        ((EditText) rz.findViewById(R.id.et_boss_xy_id)).setText("91130600MA0000001X");
        rz.findViewById(R.id.tv_submit).performClick();
        await(() -> text(rz.getWindow().getDecorView(), R.id.tv_sh_state).equals("审核中"));
        Map<String, Object> a = backend.store().table("jobCertifications").find("uid", "1");
        assertEquals("赵宏图", a.get("frname"));
        assertEquals(0, a.get("state"));
    }
}
