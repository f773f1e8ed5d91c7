package cn.torrabex.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.torrabex.R;
import cn.torrabex.TestSupport;
import cn.torrabex.backend.Backend;
import cn.torrabex.module.home.zhaopin.job.CitypickerActivity;
import cn.torrabex.module.home.zhaopin_new.RecruitmentDataActivity;
import cn.torrabex.module.home.zhaopin_new.RecruitmentHomeActivity;
import cn.torrabex.module.home.zhaopin_new.RecruitmentScreeningActivity;
import cn.torrabex.module.home.zhaopin_new.RecruitmentSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static cn.torrabex.TestSupport.awaitList;
import static cn.torrabex.TestSupport.item;
import static cn.torrabex.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecruitmentTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestSupport.server();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Job 5: the new recruitment home; the city, the field, the screening and the search change its list. */
    @Test
    public void cityFieldScreeningAndSearchChangeTheJobs() {
        RecruitmentHomeActivity home = Robolectric.buildActivity(RecruitmentHomeActivity.class, new Intent()).setup().get();
        View root = home.getWindow().getDecorView();
        assertEquals("正在定位...", text(root, R.id.tv_chengshi));

        home.findViewById(R.id.rl_chenghsi).performClick();
        CitypickerActivity cities = TestSupport.follow(home, CitypickerActivity.class);
        RecyclerView cityList = awaitList(cities.getWindow().getDecorView(), R.id.rv_city, 2);
        item(cityList, 0).findViewById(R.id.tv_menu_right).performClick();
        shadowOf(home).receiveResult(new Intent(home, CitypickerActivity.class), shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals("北京市", text(root, R.id.tv_chengshi));
        RecyclerView jobs = awaitList(root, R.id.recycler_view, 11);
        assertEquals("结构工程师", text(item(jobs, 0), R.id.tv_zhiwei));
        assertEquals("恒基建设集团", text(item(jobs, 0), R.id.tv_name));

        RecyclerView fields = awaitList(root, R.id.rv_lingyv, 5);
        item(fields, 3).findViewById(R.id.ll_all).performClick(); // 景观设计
        jobs = awaitList(root, R.id.recycler_view, 1);
        assertEquals("给排水工程师", text(item(jobs, 0), R.id.tv_zhiwei));
        item(fields, 4).findViewById(R.id.ll_all).performClick(); // 全部
        jobs = awaitList(root, R.id.recycler_view, 10);
        jobs.scrollBy(0, 100000);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        awaitList(root, R.id.recycler_view, 11);

        home.findViewById(R.id.iv_shaixuan).performClick();
        RecruitmentScreeningActivity screening = TestSupport.follow(home, RecruitmentScreeningActivity.class);
        View sroot = screening.getWindow().getDecorView();
        item(awaitList(sroot, R.id.rv_zhuanye, 2), 1).findViewById(R.id.ll_all).performClick(); // 工程
        RecyclerView details = awaitList(sroot, R.id.rv_zhuanye_mingxi, 3);
        assertEquals("施工员", text(item(details, 0), R.id.tv));
        screening.findViewById(R.id.tv_queding).performClick();
        shadowOf(home).receiveResult(new Intent(home, RecruitmentScreeningActivity.class), shadowOf(screening).getResultCode(), shadowOf(screening).getResultIntent());
        jobs = awaitList(root, R.id.recycler_view, 1);
        assertEquals("造价工程师", text(item(jobs, 0), R.id.tv_zhiwei));

        home.findViewById(R.id.iv_action_search).performClick();
        RecruitmentSearchActivity search = TestSupport.follow(home, RecruitmentSearchActivity.class);
        EditText input = search.findViewById(R.id.et_search);
        input.setText("设计");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = awaitList(search.getWindow().getDecorView(), R.id.recycler_view, 6);
        assertEquals("景观设计师", text(item(found, 4), R.id.tv_zhiwei));
        item(found, 4).findViewById(R.id.ll_item).performClick();
        RecruitmentDataActivity job = TestSupport.follow(search, RecruitmentDataActivity.class);
        TestSupport.await(() -> !text(job.getWindow().getDecorView(), R.id.tv_gzdy).isEmpty());
        assertEquals("远景造价咨询", text(job.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("保定市 | 3-5年 | 硕士", text(job.getWindow().getDecorView(), R.id.tv_yaoqiu));
    }
}
