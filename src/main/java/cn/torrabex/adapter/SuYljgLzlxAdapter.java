/*
 * SU model filter menu on SuMenuAdapter, with its choice kept under preference key suyljgJzlx.
 */
package cn.torrabex.adapter;

import android.content.Context;

import java.util.List;

/**
 * SU模型~园林景观：建筑类型
 */
public class SuYljgLzlxAdapter extends SuMenuAdapter {
    public SuYljgLzlxAdapter(Context context, List<String> list) {
        super(context, list, "suyljgJzlx");
    }
}
