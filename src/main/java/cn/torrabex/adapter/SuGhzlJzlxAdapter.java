/*
 * SU model filter menu on SuMenuAdapter, with its choice kept under preference key sughzlJzlx.
 */
package cn.torrabex.adapter;

import android.content.Context;

import java.util.List;

/**
 * SU模型~规划资料：建筑类型
 */
public class SuGhzlJzlxAdapter extends SuMenuAdapter {
    public SuGhzlJzlxAdapter(Context context, List<String> list) {
        super(context, list, "sughzlJzlx");
    }
}
