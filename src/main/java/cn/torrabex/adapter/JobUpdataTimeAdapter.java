/*
 * Update-time filter options, displayed exactly as JobMonthSalaryAdapter displays its list;
 * nothing is overridden.
 */
package cn.torrabex.adapter;

import android.content.Context;

import java.util.List;

/**
 * 求职 更新时间Adapter：同月薪的单选标签
 */
public class JobUpdataTimeAdapter extends JobMonthSalaryAdapter {

    public JobUpdataTimeAdapter(Context context, List<String> list) {
        super(context, list);
    }
}
