/*
 * Fills in SectionListActivity for the résumé's project-experience section: its title,
 * DataManager.readProjectUrl as the read address, and AddEditProjectActivity as the edit screen.
 */
package cn.torrabex.module.home.zhaopin.job;

import android.support.v7.widget.RecyclerView;

import cn.torrabex.adapter.ProjectAdapter;
import cn.torrabex.bean.ProjectBean;
import cn.torrabex.http.DataManager;
import cn.torrabex.impl.IMyonclickListener;

import com.google.gson.Gson;

/**
 * 简历中的项目经验列表
 */
public class ProjectListActivity extends SectionListActivity {

    @Override
    String title() {
        return "项目经验";
    }

    @Override
    String readUrl() {
        return DataManager.readProjectUrl;
    }

    @Override
    Class<?> editActivity() {
        return AddEditProjectActivity.class;
    }

    @Override
    RecyclerView.Adapter adapter(String response, IMyonclickListener click) {
        // Parses the whole reply into ProjectBean with Gson and attaches the given click listener
        // before returning the adapter.
        ProjectAdapter adapter = new ProjectAdapter(this, new Gson().fromJson(response, ProjectBean.class));
        adapter.setonClick(click);
        return adapter;
    }
}
