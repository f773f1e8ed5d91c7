/*
 * Fills in SectionListActivity for the résumé's "other" section: its title,
 * DataManager.readOtherUrl as the read address, and AddOtherActivity as the edit screen.
 */
package cn.torrabex.module.home.zhaopin.job;

import android.support.v7.widget.RecyclerView;

import cn.torrabex.adapter.OtherListAdapter;
import cn.torrabex.bean.OtherBean;
import cn.torrabex.http.DataManager;
import cn.torrabex.impl.IMyonclickListener;

import com.google.gson.Gson;

/**
 * 简历中的其他列表
 */
public class OtherListActivity extends SectionListActivity {

    @Override
    String title() {
        return "其他";
    }

    @Override
    String readUrl() {
        return DataManager.readOtherUrl;
    }

    @Override
    Class<?> editActivity() {
        return AddOtherActivity.class;
    }

    @Override
    RecyclerView.Adapter adapter(String response, IMyonclickListener click) {
        // Parses the whole reply into OtherBean with Gson and attaches the given click listener
        // before returning the adapter.
        OtherListAdapter adapter = new OtherListAdapter(this, new Gson().fromJson(response, OtherBean.class));
        adapter.setonClick(click);
        return adapter;
    }
}
