/*
 * Work-years filter options, displayed exactly as JobMonthSalaryAdapter displays its list; nothing
 * is overridden.
 */
package cn.torrabex.adapter;

import android.content.Context;

import java.util.List;

/**
 * 求职 工作年限Adapter：同月薪的单选标签
 */
public class JobWorkYearsAdapter extends JobMonthSalaryAdapter {

    public JobWorkYearsAdapter(Context context, List<String> list) {
        super(context, list);
    }
}
