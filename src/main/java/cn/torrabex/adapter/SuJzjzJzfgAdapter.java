/*
 * SU model filter menu on SuMenuAdapter, with its choice kept under preference key sujzjzJzfg.
 */
package cn.torrabex.adapter;

import android.content.Context;

import java.util.List;

/**
 * SU模型~居住建筑：建筑风格
 */
public class SuJzjzJzfgAdapter extends SuMenuAdapter {
    public SuJzjzJzfgAdapter(Context context, List<String> list) {
        super(context, list, "sujzjzJzfg");
    }
}
