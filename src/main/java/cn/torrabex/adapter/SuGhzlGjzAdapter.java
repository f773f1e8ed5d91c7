/*
 * SU model filter menu on SuMenuAdapter, with its choice kept under preference key sughzlGjz.
 */
package cn.torrabex.adapter;

import android.content.Context;

import java.util.List;

/**
 * SU模型~规划资料：关键字
 */
public class SuGhzlGjzAdapter extends SuMenuAdapter {
    public SuGhzlGjzAdapter(Context context, List<String> list) {
        super(context, list, "sughzlGjz");
    }
}
