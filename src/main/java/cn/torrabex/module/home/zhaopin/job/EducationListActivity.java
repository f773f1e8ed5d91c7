/*
 * Supplies the education-history section to SectionListActivity: its title, its read address,
 * AddEditEducationActivity as the editor, and an adapter built from the response.
 */
package cn.torrabex.module.home.zhaopin.job;

import android.support.v7.widget.RecyclerView;

import cn.torrabex.adapter.EducationListAdapter;
import cn.torrabex.bean.EducationExperienceBean;
import cn.torrabex.http.DataManager;
import cn.torrabex.impl.IMyonclickListener;

import com.google.gson.Gson;

/**
 * 简历中的教育经历列表
 */
public class EducationListActivity extends SectionListActivity {

    @Override
    String title() {
        return "教育经历";
    }

    @Override
    String readUrl() {
        return DataManager.readEducationUrl;
    }

    @Override
    Class<?> editActivity() {
        return AddEditEducationActivity.class;
    }

    @Override
    RecyclerView.Adapter adapter(String response, IMyonclickListener click) {
        // Parses the whole response as an EducationExperienceBean and attaches the click handler,
        // so tapping a row opens the editor with that row's position.
        EducationListAdapter adapter = new EducationListAdapter(this, new Gson().fromJson(response, EducationExperienceBean.class));
        adapter.setonClick(click);
        return adapter;
    }
}
