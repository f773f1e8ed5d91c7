/*
 * SU model filter menu on SuMenuAdapter, with its choice kept under preference key sujzjzJzlx.
 */
package cn.torrabex.adapter;

import android.content.Context;

import java.util.List;

/**
 * SU模型~居住建筑：建筑类型
 */
public class SuJzjzJzlxAdapter extends SuMenuAdapter {
    public SuJzjzJzlxAdapter(Context context, List<String> list) {
        super(context, list, "sujzjzJzlx");
    }
}
