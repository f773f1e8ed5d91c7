/*
 * SU model filter menu on SuMenuAdapter, with its choice kept under preference key suggjzJzfg.
 */
package cn.torrabex.adapter;

import android.content.Context;

import java.util.List;

/**
 * SU模型~公共建筑：建筑风格
 */
public class SuGgjzJzfgRvAdapter extends SuMenuAdapter {
    public SuGgjzJzfgRvAdapter(Context context, List<String> list) {
        super(context, list, "suggjzJzfg");
    }
}
